/*
 * Runs the application's startup sequence on top of UmengAppInit. setup() first installs crash
 * handling and runs the parent's early analytics step. It then initializes routing, display,
 * preferences and config, registers super properties and starts the web view cache. The
 * consent-dependent work in initAnalytics runs during setup only if AppConfig reports agreement;
 * otherwise it waits for onAgreed. The initialized flag lets onAgreed skip that work once it has
 * run. buildAdConfig lazily fills the static sdkConfig, which initSensorsProperties and
 * initSdkServices both pass on.
 */
package com.syvetor.vipgift.application;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.base.utils.AppInfoUtils;
import com.syvetor.base.utils.DisplayUtils;
import com.syvetor.business.crashreport.CrashHandler;
import com.syvetor.business.crashreport.CrashReportSettings;
import com.syvetor.business.download.update.NotificationDownloadCreator;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.net.webviewcache.MyWebViewCacheInterceptor;
import com.syvetor.business.net.webviewcache.WebViewCache;
import com.syvetor.business.router.push.IPushService;
import com.syvetor.business.scenead.ADSdkPageLaunchChecker;
import com.syvetor.business.scenead.MarketAuditChecker;
import com.syvetor.business.utils.AppConfig;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.ChannelUtils;
import com.syvetor.business.utils.AnalyticsHelper;
import com.syvetor.business.utils.PreferenceStore;
import com.syvetor.vipgift.AppConstants;
import com.syvetor.vipgift.R;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.w;
import com.telmeno.core.adcore.core.x;
import com.telmeno.core.deviceActivate.u;
import com.telmeno.core.support.api.AntiAddictionAPI;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import ren.yale.android.cachewebviewlib.CacheType;
import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

import unnamed.BuildFlags;
import unnamed.CocosBridge;
import com.syvetor.business.utils.DeviceUtils;
import unnamed.LoginRouter;
import unnamed.NetConstants;
import unnamed.NotificationHelper;
import unnamed.MainThreadDispatcher;
import unnamed.TaskExecutor;

/**************************************
 *
 * 描述：应用程序初始化
 **************************************/
public class MainAppInit extends UmengAppInit {

    /**
     * Static cache for buildAdConfig, shared by all instances. It is filled on the first call and
     * returned as is afterwards.
     */
    private static w sdkConfig;
    private final boolean ready = false;
    /**
     * Set just before initAnalytics runs, either in setup when consent already exists or in
     * onAgreed. onAgreed checks it to avoid a second run.
     */
    private boolean initialized = false;

    public MainAppInit(Application application) {
        super(application);
    }

    private static w buildAdConfig() {
        if (sdkConfig == null) {
            // Dev host is checked first: dev gives 0, pre-release gives 2, anything else gives 1.
            // For example, isDevHost() false and isPreReleaseHost() true gives 2, and both true
            // gives 0.
            int channelType = NetRequestParams.isDevHost() ? 0 : (NetRequestParams.isPreReleaseHost() ? 2 : 1);
            // The chain from w.M() to q() runs only while sdkConfig is null. Channel, app name and
            // the other values are read at that first call, so later changes to them are not seen.
            sdkConfig = w
                    .M().S(BuildFlags.isDebug()).n0(channelType).f1(NetConstants.productId).N(NetConstants.adAppId).v(NetConstants.adAppKey).y(NetConstants.adAppKey).T(NetConstants.adAppSecret).E0(StringDecoder.decode(new byte[]{}, new byte[]{})).u0(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .t(DeviceUtils.getChannel(AppHelper.getApplication())).h(StringDecoder.decode(new byte[]{}, new byte[]{})).i(100)
                    .g(AppConstants.versionCode)
                    .e(AppHelper.getApplication().getResources().getString(R.string.app_name)).X0("")
                    .O(() -> LoginRouter.getInstance().navigate(StringDecoder.decode(new byte[]{}, new byte[]{}), AppHelper.getApplication(), null))
                    .R0(NetConstants.platformAppId)
                    .S0(NetConstants.platformAppKey)
                    .d1(NetConstants.wxAppId).C0(() -> NetRequestParams.buildFullCommonParams(AppHelper.getApplication(), false, !u.h().l()))
                    .z(null).o0(AppHelper.getApplication().getResources().getString(R.string.app_name)).r(false).N0(NetConstants.sceneAppId).h0(NetConstants.mediaAppId).i0(NetConstants.mediaAppKey).U(NetConstants.gameAppId).d0(NetConstants.videoAppId).e0(NetConstants.videoAppKey).q0(NetConstants.contentAppId).P(NetConstants.newsAppId).H0(NetConstants.adxAppId).I0(NetConstants.adxAppKey).Z0(NetConstants.feedAppId).a1(NetConstants.feedAppKey).c1(NetConstants.bannerAppId).b1(NetConstants.bannerAppKey).p(NetConstants.pushAppId).m(NetConstants.pushAppKey).T0(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}))).U0(NetConstants.umengPushSecret).f(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .H0(NetConstants.adxAppId).I0(NetConstants.adxAppKey).b0(MainActivity.class).X(ADSdkPageLaunchChecker.class).D0(StringDecoder.decode(new byte[]{}, new byte[]{})).V0(BuildFlags.isDebug()).l0(true).M0(AdStatistics.class)
                    .J0(ChannelUtils.isAllowed())
                    .z0(ChannelUtils.isSpecialChannel() ? 1 : 0)
                    .y0(0).v0(ChannelUtils.isWhitelisted(AppHelper.getApplication()))
                    .A(new MarketAuditChecker())
                    .g1(ChannelUtils.getChannelName(AppHelper.getApplication()))
                    .L(ChannelUtils.getChannelList())
                    .h1(ChannelUtils.getChannelCode())
                    .q();
        }
        return sdkConfig;
    }

    private void initAnalytics() {
        // Share setup is handed to TaskExecutor rather than run inline, and nothing below waits
        // for it.
        TaskExecutor.execute(MainAppInit::initShareSdk);
        // Reads the current account user id, so the tracked id reflects login state at this
        // moment.
        initSdkServices();

        String umAppKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channel = String.valueOf(DeviceUtils.getChannel(AppHelper.getApplication()));
        // Full UMConfigure.init, following the preInit done in UmengAppInit.setup. It uses an app
        // key from manifest metadata and the device channel.
        UMConfigure.init(AppHelper.getApplication(), umAppKey, channel, UMConfigure.DEVICE_TYPE_PHONE, NetConstants.umengPushSecret);

        final String versionCode = Integer.toString(AppInfoUtils.getVersionCode(AppHelper.getApplication(), AppHelper.getApplication().getPackageName()));
        final String versionName = AppInfoUtils.getVersionName(AppHelper.getApplication(), AppHelper.getApplication().getPackageName());
        // pVersion is AppConfig's debug override in debug builds and NetConstants.productVersion
        // otherwise. It is also appended to the crash callback text below.
        final String pVersion = Integer.toString((BuildFlags.isDebug() ? AppConfig.getInstance().getDebugPVersion() : NetConstants.productVersion));

        UMCrash.setAppVersion(versionName, pVersion, versionCode);
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + pVersion;
            }
        });

        // Login is refreshed only when a token exists and AppConfig does not report expiry.
        if (!TextUtils.isEmpty(CocosBridge.getInstance().getAccountService().getToken()) && !AppConfig.getInstance().isExpired()) {
            CocosBridge.getInstance().getAppService().refreshLogin();
        }
        // Runs on every consent path, even though setup has already called syncConfig once before
        // the consent check.
        CocosBridge.getInstance().getAppService().syncConfig();

        // Push comes last and can return early, without error, when its metadata is absent.
        initPush();
    }

    private void initRouter() {
        ARouter.init(application);
    }

    private static void initSdkServices() {
        String userId = CocosBridge.getInstance().getAccountService().getUserId();
        // Falls back to the device channel when no user id is set. A logged-out user is therefore
        // tracked under the channel value.
        String trackId = TextUtils.isEmpty(userId) ? DeviceUtils.getChannel(AppHelper.getApplication()) : userId;
        // JSON or tracking failures are printed and ignored, so the SDK calls below still run.
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), trackId);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        x.F(AppHelper.getApplication(), false);
        // Passes the cached buildAdConfig result, the same object initSensorsProperties hands to
        // W0.
        x.r0(AppHelper.getApplication(), buildAdConfig());
        AntiAddictionAPI.getInstance().init(AppHelper.getApplication());
        AppConfig.getInstance().setPageLaunchChecker(new ADSdkPageLaunchChecker());
    }

    private void initPush() {
        ApplicationInfo appInfo;
        try {
            appInfo = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
        } catch (Exception e) {
            e.printStackTrace();
            appInfo = null;
        }
        // If the package info lookup failed, push setup is skipped silently.
        if (appInfo == null)
            return;

        // Push is set up only when this manifest metadata value is non-empty.
        if (TextUtils.isEmpty(appInfo.metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{}))))
            return;
        IPushService pushService = CocosBridge.getInstance().getPushService();
        pushService.initChannel(application);
        // The notification channel for downloads is created or updated after initChannel and
        // before initPush, following the order of these calls.
        NotificationHelper.getInstance(application).createOrUpdateChannel(NotificationDownloadCreator.createDownloadTask(), true, true);
        pushService.initPush(AppHelper.getApplication());
    }

    public static void initShareSdk() {
        UMShareAPI.get(AppHelper.getApplication());
        /* 设置微信、qq、新浪的appKey和appSecret */
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(AppHelper.getApplication()).setShareConfig(config);
        // Registers per-platform share ids and secrets taken from NetConstants. initShareSdk is
        // public and static so initAnalytics can hand it to TaskExecutor as a method reference.
        PlatformConfig.setWeixin(NetConstants.wxAppId, NetConstants.wxAppSecret);
        PlatformConfig.setWXFileProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
        PlatformConfig.setQQZone(NetConstants.qqZoneAppId, NetConstants.qqZoneAppKey);
        PlatformConfig.setSinaWeibo(NetConstants.weiboAppKey, NetConstants.weiboAppSecret, NetConstants.weiboRedirectUrl);
    }

    private void initWebViewCache() {
        MyWebViewCacheInterceptor.Builder builder = new MyWebViewCacheInterceptor.Builder(application);
        // Zip and web caches live in separate subdirectories of the app cache dir. The size limit
        // is 100 * 1024 * 1024 = 104,857,600 bytes, with at most 20 zip and 20 web entries, and
        // CacheType.FORCE.
        builder.setZipCacheDir(new File(application.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setWebCacheDir(new File(application.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMaxCacheSize(100 * 1024 * 1024)
                .setMaxZipCacheCount(20)
                .setMaxWebCacheCount(20)
                .setCacheType(CacheType.FORCE);
        CacheExtensionConfig extensionConfig = new CacheExtensionConfig();
        extensionConfig.addExtension(StringDecoder.decode(new byte[]{}, new byte[]{}));
        extensionConfig.addExtension(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setCacheExtensionConfig(extensionConfig);
        // Debug output follows BuildFlags, which UmengAppInit.setup sets earlier in startup.
        builder.setDebug(BuildFlags.isDebug());
        WebViewCache.getInstance().init(builder);
    }

    private void initSensorsProperties() {
        // Runs in setup before the consent check. It passes true to F and the cached ad config to
        // W0, then reads the two values registered below.
        x.F(application, true);
        x.W0(application, buildAdConfig());
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), x.e0());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), x.f0());
            // Super properties are attached by the Sensors SDK to events tracked after this call.
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {

        }
        if (BuildFlags.isDebug()) {
            // Only debug builds pass the device id to E.
            x.E(NetRequestParams.getDeviceId(application));
        }
    }

    @Override
    public void setup() {
        // The crash handler and crash report settings come first, so failures in every later step
        // happen after they are in place.
        CrashHandler crashHandler = new CrashHandler();
        crashHandler.installHandler();
        new CrashReportSettings().init(application);
        // Runs the UmengAppInit pre-init, which also sets BuildFlags before any debug check below.
        super.setup();
        initRouter();
        CocosBridge.getInstance().getAppService().syncConfig();
        DisplayUtils.init(application);
        AnalyticsHelper.initSensors(application);
        // Clearing default preferences is posted through MainThreadDispatcher instead of running
        // inline.
        MainThreadDispatcher.postMain(PreferenceStore::clearDefaultPrefs);
        // Config is loaded before the isAgreed check and initSensorsProperties, which both use
        // AppConfig.
        AppConfig.getInstance().loadConfig();
        initSensorsProperties();
        if (AppConfig.getInstance().isAgreed()) {
            // Set before initAnalytics, so a later onAgreed call returns immediately.
            initialized = true;
            initAnalytics();
        }
        // The web view cache is initialized whether or not consent was given.
        initWebViewCache();
    }

    public void onAgreed() {
        // Returns when setup or an earlier onAgreed already ran initAnalytics.
        if (initialized) {
            return;
        }
        initialized = true;
        // Sets AppConfig's close-ad flag, which the consent path in setup does not do.
        AppConfig.getInstance().setCloseAdTrue();
        initAnalytics();
        // Data collection is enabled, and the user is identified by productCode joined to the
        // device id through a fixed string.
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(NetConstants.productCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + NetRequestParams.getDeviceId(AppHelper.getApplication()));
    }
}
