package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.NetworkIdProvider;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class DeviceInfo {

    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= 19;
    private static boolean userAgentRequested = false;
    private static String webViewUserAgent =  null;
    private static String systemUserAgent =  null;
    private static String androidId = null;
    private static String imei = null;
    private static long firstInstallTime = 0;
    private static double[] location = null;
    private static String macAddress = null;

    public static boolean isSecureFlagEnabled(Context context) {
        long startTime=System.currentTimeMillis();
        boolean enabled=Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{},new byte[]{}),0)!=0;
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return enabled;
    }

    private static boolean screenLarge = false;
    private static boolean screenLargeCached = false;

    private static boolean isLargeScreen(Context context) {
        long startTime=System.currentTimeMillis();
        boolean largeScreen=((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return largeScreen;
    }

    public static boolean isOpAllowed(Context context){
        long startTime=System.currentTimeMillis();
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return true;
        }
        try{
            ApplicationInfo ai=context.getPackageManager().getApplicationInfo(context.getPackageName(),0);
            AppOpsManager appOpsManager=(AppOpsManager)context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
            int result=appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{},new byte[]{}),ai.uid,ai.packageName);
            result=appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{},new byte[]{}),ai.uid,ai.packageName);
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return result==AppOpsManager.MODE_ALLOWED;
        }catch(Exception e){
            e.printStackTrace();
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return false;
    }

    public static boolean isLargeScreenCached(Context context) {
        long startTime=System.currentTimeMillis();
        if (screenLargeCached) {
            boolean largeScreen=screenLarge;
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return largeScreen;
        }
        screenLargeCached = true;
        screenLarge = isLargeScreen(context);
        boolean largeScreen=screenLarge;
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return largeScreen;
    }

    public static boolean isWifiConnected(Context context) {
        long startTime=System.currentTimeMillis();
        boolean wifiConnected = false;
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
                if (cm != null) {
                    NetworkInfo activeNetwork;
                    if ((activeNetwork = cm.getActiveNetworkInfo()) != null && activeNetwork.isConnected() && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                        wifiConnected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return wifiConnected;
    }


    public static String getLocaleCountry(Context context) {
        long startTime=System.currentTimeMillis();
        String strCountry = null;
        Locale locale = Locale.getDefault();
        try{
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
            if (tm != null){
                strCountry = tm.getSimCountryIso();
                if (strCountry != null && !strCountry.equals("")) {
                    strCountry = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), locale.getLanguage().toLowerCase(), strCountry.toLowerCase());
                }
            }

        }catch (Throwable exception){

        }
        if (strCountry == null || strCountry.equals("")) {
            strCountry = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (strCountry == null) {
            strCountry = StringDecoder.decode(new byte[]{},new byte[]{});
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return strCountry;
    }

    public static String getSimCountry(Context context) {
        long startTime=System.currentTimeMillis();
        String strCountry = null;
        try{
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
            if (tm != null){
                strCountry = tm.getSimCountryIso();
            }

        }catch (Throwable exception){

        }

        if (strCountry == null || strCountry.equals("")) {
            strCountry = Locale.getDefault().getCountry().toLowerCase();
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return strCountry;
    }

    public static boolean checkLastCharParityDefault(){
        long startTime=System.currentTimeMillis();
        boolean aBoolean= checkLastCharParity(true);
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return aBoolean;
    }

    public static boolean checkLastCharParity(boolean defaultValue){
        long startTime=System.currentTimeMillis();
        IModuleSceneAdService adService = ServiceLocator.get(IModuleSceneAdService.class);
        Application context = adService.getApplication();
        String androidId = "";
        if(context != null){
            androidId = NetworkIdProvider.getId(context);
        }
        if (TextUtils.isEmpty(androidId)) {
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return false;
        }
        char c = androidId.charAt(androidId.length() - 1);
        // A last character whose code is not odd inverts the default
        if (c % 2 != 1) {
            defaultValue = !defaultValue;
        }
        LogUtil.debug(null, StringDecoder.decode(new byte[]{},new byte[]{}) + c + StringDecoder.decode(new byte[]{},new byte[]{}));
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return defaultValue;
    }



    public static String getNetworkType(Context context) {
        long startTime=System.currentTimeMillis();
        String netType = "";
        try {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}))).getActiveNetworkInfo();
            if (info == null) {
                long elapsed=System.currentTimeMillis()-startTime;
                if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                return "";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{},new byte[]{});
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                int subType = info.getSubtype();
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        netType = StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                    default:
                        netType = StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                }
            } else {
                netType = StringDecoder.decode(new byte[]{},new byte[]{});
            }
        } catch (Exception e) {
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return netType;
    }

    public static String getVersionName(Context context) {
        long startTime=System.currentTimeMillis();
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return versionName;
    }

    public static int getVersionCode(Context context) {
        long startTime=System.currentTimeMillis();
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return versionCode;
    }

    public static String getUniqueId(Context context) {
        long startTime=System.currentTimeMillis();
        IModuleSceneAdService service = ServiceLocator.get(IModuleSceneAdService.class);
        if(service!=null&&service.isDebug()){
            String id= PersistentIdStore.loadOrCreateId(context,service.getPrdId());
            if(!TextUtils.isEmpty(id)){
                long elapsed=System.currentTimeMillis()-startTime;
                if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                return id;
            }
        }
        if(androidId != null){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return androidId;
        }
        if(service.isDisableAndroidId()){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return "";
        }
        String _androidId = readAndroidId(context);
        if(!TextUtils.isEmpty(_androidId)){
            androidId = _androidId;
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return _androidId;
    }

    public static String getSimOperator(Context context){
        long startTime=System.currentTimeMillis();
        String simOperator = StringDecoder.decode(new byte[]{},new byte[]{});
        if (context != null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
                simOperator = tm.getSimOperator();
            } catch (Throwable e) {

            }
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return simOperator;
    }

    public static String readAndroidId(Context context){
        long startTime=System.currentTimeMillis();
        if(androidId != null){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return androidId;
        }
        IModuleSceneAdService service = ServiceLocator.get(IModuleSceneAdService.class);
        if(service.isDisableAndroidId()){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return "";
        }
        String android_id = null;
        if (context != null) {
            android_id = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{},new byte[]{}));
            androidId = android_id;
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return android_id;
    }

    public static String getScreenResolution(Context context) {
        long startTime=System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        String sign =  screenWidth+StringDecoder.decode(new byte[]{},new byte[]{}) + screenHeight;
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return sign;
    }

    public static int getScreenHeight(Context context) {
        long startTime=System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return screenHeight;
    }
    public static int getScreenWidth(Context context) {
        long startTime=System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return screenWidth;
    }

    @SuppressLint("HardwareIds")
    public static String getImei(Context context){
        long startTime=System.currentTimeMillis();
        if(imei != null){
            if(!TextUtils.isEmpty(imei)){
                LogUtil.info(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+imei);
            }
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return imei;
        }
        String _imei = null;
        IModuleSceneAdService service = ServiceLocator.get(IModuleSceneAdService.class);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            _imei = "";
            LogUtil.warn(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
        }else if(!service.isOnlyPreInit() && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{},new byte[]{})) == PackageManager.PERMISSION_GRANTED){
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
            if(android.os.Build.VERSION.SDK_INT >= 26)
                _imei = tm.getImei();
            else
                _imei = tm.getDeviceId();
            if(_imei == null){
                imei = "";
                LogUtil.warn(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
            }else{
                LogUtil.info(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+_imei);
            }
        }else{
            LogUtil.warn(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        imei = _imei;
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return _imei;
    }

    public static String getSubscriberId(Context context) {
        long startTime=System.currentTimeMillis();
        if(ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{},new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
            String imsi = tm.getSubscriberId();

            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return imsi;
        }
        String imsi = StringDecoder.decode(new byte[]{},new byte[]{});
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return imsi;
    }

    public static long getFirstInstallTime(Context context){
        long startTime=System.currentTimeMillis();
        if(firstInstallTime > 0){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return firstInstallTime;
        }
        long time = 0;
        PackageManager pm = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(context.getPackageName(),0);
            time = info.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        firstInstallTime = time;
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return time;
    }

    public static double[] getLocation(Context context){
        long startTime=System.currentTimeMillis();
        if(location != null){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return location;
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{},new byte[]{})) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{},new byte[]{})) != PackageManager.PERMISSION_GRANTED){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return null;
        }
        if(!isLocationEnabled(context)){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return null;
        }
        double[] result = null;
        double tempLongitude = 0.0D;
        double tempLatitude = 0.0D;
        LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        List<String> providers = lm.getProviders(true);
        Location geoLocationInfo = null;
        // Keep the most accurate last known location across enabled providers
        for (String item : providers) {
            Location rvGeoInfo = lm.getLastKnownLocation(item);

            if (rvGeoInfo == null)
                continue;
            if (geoLocationInfo == null
                    || rvGeoInfo.getAccuracy() < geoLocationInfo.getAccuracy()) {
                geoLocationInfo = rvGeoInfo;
            }
        }

        if (geoLocationInfo != null) {
            tempLongitude = geoLocationInfo.getLongitude();
            tempLatitude = geoLocationInfo.getLatitude();
            location = result = new double[]{tempLongitude,tempLatitude};
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return result;
        }

        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public static String getMacAddress(final Context context){
        long startTime=System.currentTimeMillis();
        if(macAddress != null){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return macAddress;
        }
        // The source of the address depends on the API level
        String _macAddress;
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            _macAddress = getWifiMacAddress(context);
        }else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
            _macAddress = getMacFromShell();
        }else{
            _macAddress = getMacFromInterface();
        }
        if(_macAddress != null){
            macAddress = _macAddress;
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return _macAddress;
    }



    private static String getMacFromShell(){
        long startTime=System.currentTimeMillis();
        String mac = null;
        try {
            Process pp = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{},new byte[]{}));
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            for (String line = ""; line!=null; ){
                line = input.readLine();
                if(line != null) {
                    mac = line.trim();
                    break;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return mac;
    }



    private static String getWifiMacAddress(Context context){
        long startTime=System.currentTimeMillis();
        if(context == null){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return "";
        }
        WifiInfo info = null;
        WifiManager wifi = null;
        String mac;
        wifi = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        try {
            info = wifi.getConnectionInfo();
        }catch (Exception e){
            e.printStackTrace();
        }
        if (info == null){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return null;
        }

        mac = info.getMacAddress();
        if(!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return mac;
    }

    private static String getMacFromInterface(){
        long startTime=System.currentTimeMillis();
        try
        {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all)
            {
                if (!nif.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{},new byte[]{}))) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if(macBytes == null){
                    long elapsed=System.currentTimeMillis()-startTime;
                    if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (Byte b : macBytes)
                {
                    res1.append(String.format(StringDecoder.decode(new byte[]{},new byte[]{}), b));
                }

                if(!TextUtils.isEmpty(res1)) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                long elapsed=System.currentTimeMillis()-startTime;
                if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                return res1.toString();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return "";

    }

    public static int getCpuCount(){
        long startTime=System.currentTimeMillis();
        int cpuCount = Runtime.getRuntime().availableProcessors();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return cpuCount;
    }

    public static String getSystemUserAgent(){
        long startTime=System.currentTimeMillis();
        String agent=systemUserAgent;
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return agent;
    }

    public static void setWebUserAgent(String userAgent){
        webViewUserAgent = userAgent;
    }

    public static String getWebUserAgent(){
        long startTime=System.currentTimeMillis();
        String aString= webViewUserAgent;
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return aString;
    }

    public static void initUserAgent(final Context context){
        long startTime=System.currentTimeMillis();
        if(userAgentRequested){
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        if(webViewUserAgent == null && systemUserAgent == null) {
            MainThreadDispatcher.runAsync(new Runnable() {

                @Override
                public void run() {
                    long runStartTime=System.currentTimeMillis();

                    try {
                        systemUserAgent = System.getProperty(StringDecoder.decode(new byte[]{},new byte[]{}));
                        webViewUserAgent = WebSettings.getDefaultUserAgent(context);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    long runElapsed=System.currentTimeMillis()-runStartTime;
                    if(runElapsed>1698136091571L)System.out.println(runElapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
                }});
            userAgentRequested = true;
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return;
    }

    private static boolean isLocationEnabled(Context context){
        long startTime=System.currentTimeMillis();
        LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        boolean providerEnabled   = lm.isProviderEnabled(StringDecoder.decode(new byte[]{},new byte[]{}));
        boolean otherProviderEnabled= lm.isProviderEnabled(StringDecoder.decode(new byte[]{},new byte[]{}));
        boolean enabled=providerEnabled || otherProviderEnabled;
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return enabled;
    }

    public static boolean isNetworkConnected(Context context) {
        long startTime=System.currentTimeMillis();
        boolean wifiConnected = false;
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
                if (cm != null) {
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        wifiConnected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return wifiConnected;
    }

    public static boolean isSecureFlagEnabledCompat(Context context) {
        long startTime=System.currentTimeMillis();
        boolean enabled=Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{},new byte[]{}),0)!=0;
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1698136091572L)System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        return enabled;
    }

    public static JSONObject getDeviceParam(Context context) {
        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decode(new byte[]{},new byte[]{}), getScreenResolution(context));
            param.put(StringDecoder.decode(new byte[]{},new byte[]{}), getCpuCount());
            param.put(StringDecoder.decode(new byte[]{},new byte[]{}), getLocaleCountry(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }

    public static JSONObject getDeviceExtraParam(Context context) {
        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decode(new byte[]{},new byte[]{}), getSimOperator(context));
            param.put(StringDecoder.decode(new byte[]{},new byte[]{}), getSimCountry(context));
            param.put(StringDecoder.decode(new byte[]{},new byte[]{}), getFirstInstallTime(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }
}
