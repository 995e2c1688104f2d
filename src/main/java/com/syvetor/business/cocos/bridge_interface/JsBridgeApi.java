/*
 * Exposes static helpers that a JavaScript bridge calls to reach native features: vibration,
 * toasts, loading dialogs, routing, app checks, network type, preference storage, APK downloads
 * and payload encryption. Most methods read their arguments from a JSONObject under keys produced
 * by StringDecoder. They then either return a value directly or report through a dsbridge
 * CompletionHandler. The download methods build an Update and an UpdateInfo and hand both to
 * UpdateManager, and downloadWithProgress streams progress through the handler before completing
 * it. The loading dialog is the only state, and the caller holds it, passing it back into
 * showLoading and dismissLoading.
 */
package com.syvetor.business.cocos.bridge_interface;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.syvetor.base.utils.AppInfoUtils;
import com.syvetor.base.utils.CipherUtils;
import com.syvetor.base.utils.DisplayUtils;
import unnamed.PackageUtils;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.base.utils.WindowCutoutHelper;
import com.syvetor.business.dialog.LoadingV2Dialog;
import com.syvetor.business.download.update.NotificationInstallCreator;
import com.syvetor.business.download.update.ApkFileProvider;
import com.syvetor.business.download.update.CacheDirFileProvider;
import com.syvetor.business.download.update.NoOpUpdateTask;
import com.syvetor.business.download.update.NotificationDownloadCreator;
import com.syvetor.business.download.update.DownloadCallbackWrapper;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.PreferenceStore;
import com.syvetor.business.utils.ActivityStackManager;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UpdateInfo;
import unnamed.UpdateDownloadListener;
import unnamed.UpdateManager;
import unnamed.Update;
import unnamed.CocosBridge;
import unnamed.TaskExecutor;
import unnamed.MainThreadDispatcher;

import wendu.dsbridge.CompletionHandler;

/**
 * Holds no fields and every method is static, so callers keep any state themselves, such as the
 * loading dialog.
 */
public final class JsBridgeApi {

    /**
     * Reads a duration that defaults to 500 when the key is absent and passes it to
     * Vibrator.vibrate as milliseconds. Devices whose hardware reports no vibrator are skipped.
     */
    public static void vibrate(JSONObject object) {
        // 震动时长
        int timeout = object.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 500);
        // The system service looked up under the decoded name is cast to Vibrator, so that name
        // must resolve to the vibrator service or the cast throws.
        Vibrator vibrator = (Vibrator) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(timeout);
        }
    }

    /**
     * 获取用户信息
     */
    public static String getUserInfoJson() {
        // Serializes the current user object from the CocosBridge account with fastjson, so the
        // JavaScript side receives whatever fields that object exposes.
        return JSON.toJSONString(CocosBridge.getInstance().getAccountInfo().getUserInfo());
    }

    /**
     * 展示吐司
     */
    public static void showToast(JSONObject object) {
        if (object == null) {
            return;
        }
        // A missing key yields an empty string from optString, which the next check treats the
        // same as no message.
        String content = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // 在主线程
        MainThreadDispatcher.postMain(() -> ToastUtils.makeToastWithText(AppHelper.getApplication(), content, Toast.LENGTH_SHORT).show());
    }

    /**
     * 退出登录
     */
    public static void logoutAccount(Context context, CompletionHandler handler) {
        // The handler is completed only when logout invokes its callback, and always with an empty
        // JSON object, "{}", so JavaScript learns only that logout finished.
        CocosBridge.getInstance().getAccount().logout(context, () -> {
            JSONObject object = new JSONObject();
            handler.complete(object.toString());
        });
    }

    /**
     * 显示加载框
     */
    public static LoadingV2Dialog showLoading(Context context, LoadingV2Dialog loadingV2Dialog, JSONObject object) {
        // Reuses the dialog the caller passed in. Only when it is null is a new one created, first
        // from the context's activity and otherwise from the top of the activity stack.
        LoadingV2Dialog newLoadingDialog = loadingV2Dialog;
        if (newLoadingDialog == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                activity = ActivityStackManager.getInstance().getTopActivity();
            }
            if (activity != null) {
                newLoadingDialog = new LoadingV2Dialog(activity);
            }
        }

        // If no activity could be found, nothing is shown and null is returned, so the caller must
        // be ready to hold a null dialog.
        if (newLoadingDialog != null) {

            // Options are applied on every call with a non-null object, so a reused dialog takes
            // the newest settings. Absent keys reset it to an empty image URL and not cancelable.
            if (object != null) {
                String imgUrl = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                boolean cancel = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

                newLoadingDialog.setImageUrl(imgUrl);
                newLoadingDialog.setCancelable(cancel);
            }

            newLoadingDialog.show();
        }

        // The caller keeps this returned instance and passes it to later showLoading and
        // dismissLoading calls, so one dialog is reused rather than a new one being stacked.
        return newLoadingDialog;
    }

    /**
     * 关闭加载框
     */
    public static void dismissLoading(LoadingV2Dialog loadingV2Dialog) {

        // Accepts null, so JavaScript may request dismissal before any dialog was created.
        if (loadingV2Dialog != null) {
            loadingV2Dialog.dismiss();
        }
    }

    /**
     * app是否安装
     */
    public static boolean isAppAvailable(JSONObject object) {
        // A null argument and an empty package name both answer false without asking the package
        // manager.
        if (object == null) {
            return false;
        }
        String pkg = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }
        return AppHelper.isPackageInstalled(AppHelper.getApplication(), pkg);
    }


    /**
     * 应用内打开路由
     */
    public static void openRoute(JSONObject object, NavCallback closeSelfNavCallback) {
        if (object == null) {
            return;
        }
        String path = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 是否带回调跳转
        boolean navHasCallback = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The callback flag is read before this check, but only a non-empty path leads to
        // navigation.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            // The path is parsed as a URI and routed through ARouter. With the flag set,
            // navigation runs with a null context and the supplied callback; otherwise it uses
            // ARouter's plain navigation.
            Postcard postcard = ARouter.getInstance().build(Uri.parse(path));
            if (navHasCallback) {
                postcard.navigation(null, closeSelfNavCallback);
            } else {
                postcard.navigation();
            }
        } catch (Exception e) {
            // Routing failures are printed and swallowed, so JavaScript gets no error signal.
            e.printStackTrace();
        }


    }

    /**
     * 状态栏高度（dp）
     */
    public static double getStatusBarHeightDp(Activity activity) {
        // The status-bar height is measured in pixels, then converted to density-independent units
        // by DisplayUtils.pxToDpRounded.
        int statusBarHeight = WindowCutoutHelper.getStatusBarHeight(activity);
        return DisplayUtils.pxToDpRounded(statusBarHeight);
    }

    /**
     * 监测某个app是否已安装
     */
    public static void checkAppInstalled(Context context, JSONObject object, CompletionHandler handler) {
        String appUrl = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject resultJsonObject = new JSONObject();
        try {
            // The reported boolean is exactly what PackageUtils.openUri returns for the given URL,
            // stored under a decoded key.
            if (PackageUtils.openUri(context, appUrl)) {
                resultJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } else {
                resultJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Completes even if putting the flag failed, in which case the handler receives an empty
        // object.
        handler.complete(resultJsonObject.toString());

    }


    /**
     * 从偏好设置获取存储数据
     */
    public static String getStorageValue(JSONObject object) {
        // The key and its default both come from the argument, and a missing default becomes an
        // empty string.
        String key = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 值的默认值
        String valueDefault = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // Lookups prepend a decoded prefix to the caller's key, so a caller key "token" is read
        // from the preference entry named prefix plus "token".
        return PreferenceStore.openSettingsPrefs(AppHelper.getApplication())
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, valueDefault);
    }

    /**
     * 移除偏好设置中的存储数据
     */
    public static void removeStorageValue(JSONObject object) {
        PreferenceStore prefsUtil = PreferenceStore.openSettingsPrefs(AppHelper.getApplication());
        String key = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Removes the prefixed entry; the caller's key on its own is never used as a preference
        // key here.
        prefsUtil.removeKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
    }


    /**
     * 网络连接类型
     */
    public static String getNetworkType() {
        // Starts as NETWORK_UNKNOWN with an empty type string. When the device is not connected
        // neither value changes, and the result carries the empty string.
        NetworkUtils.NetworkType result = NetworkUtils.NetworkType.NETWORK_UNKNOWN;
        boolean isConnected = NetworkUtils.isConnected();
        String connType = "";
        if (isConnected) {
            result = NetworkUtils.getNetworkType();
            // Each listed enum constant maps to its own decoded label. Any constant not listed
            // falls to default and leaves the string empty.
            switch (result) {
                case NETWORK_ETHERNET:
                    connType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case NETWORK_WIFI:
                    connType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case NETWORK_4G:
                    connType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case NETWORK_3G:
                    connType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case NETWORK_2G:
                    connType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case NETWORK_UNKNOWN:
                    connType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
            }
        }
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), connType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns the label wrapped in a one-field JSON object rather than as a bare string.
        return object.toString();

    }



    /**
     * 保存到偏好设置 返回是否保存成功
     */
    public static boolean saveStorageValue(JSONObject object) {
        // A missing key or value becomes an empty string, so an absent value is still saved, as an
        // empty string.
        String key = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));


        // Writes under the same kind of prefixed key as the reads, then commits before returning,
        // and the boolean from commit becomes the method's result.
        PreferenceStore prefsUtil = PreferenceStore.openSettingsPrefs(AppHelper.getApplication());
        prefsUtil.putString(StringDecoder.decode(new byte[]{}
                , new byte[]{})
                + key, value);

        //true保存成功
        return prefsUtil.commit();
    }

    /**
     * 下载更新
     */
    public static void downloadUpdate(JSONObject object) {
        // isMust defaults to false and the URL to an empty string. Unlike downloadWithProgress, an
        // empty URL is still dispatched.
        boolean isMust = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String downloadUrl = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // 版本号，默认取当前时间戳
        String versionName = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));

        // When no version name is supplied, it falls back to the current time in milliseconds as
        // text.
        Update update = new Update();
        update.setForced(isMust);
        update.setUpdateUrl(downloadUrl);
        update.setVersionName(versionName);

        UpdateInfo updateInfo = UpdateInfo.create();
        updateInfo.setCacheDirProvider(new CacheDirFileProvider());
        // 非强制情况下，可以后台更新
        if (!isMust) {
            // A forced update gets no download creator, while an optional one gets the
            // notification-based creator. Both get the install notification and NoOpUpdateTask.
            updateInfo.setDownloadCreator(new NotificationDownloadCreator());
        }
        updateInfo.setNotificationCreator(new NotificationInstallCreator());
        updateInfo.setUpdateTask(new NoOpUpdateTask());
        // Hands both objects to UpdateManager. This method returns at once and reports nothing
        // back to JavaScript.
        UpdateManager.getInstance().dispatchWithHolder(update, updateInfo);
    }

    /**
     * 带进度下载
     */
    public static void downloadWithProgress(JSONObject jsonObject, final CompletionHandler handler) {
        String downloadUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // The version name defaults to the download URL itself. The app name defaults to a decoded
        // value, and it also chooses the APK directory through ApkFileProvider.
        String versionName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadUrl);
        // app名称
        String appName = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));


        // An empty URL skips everything, including the handler, so JavaScript receives neither
        // progress nor completion.
        if (!TextUtils.isEmpty(downloadUrl)) {
            Update update = new Update();
            update.setForced(false);
            update.setUpdateUrl(downloadUrl);
            update.setVersionName(versionName);

            UpdateInfo updateInfo = UpdateInfo.create();
            updateInfo.setCacheDirProvider(new ApkFileProvider(appName));
            updateInfo.setUpdateTask(new NoOpUpdateTask());
            // The listener reports a status number under a decoded key. It sends 0 at start and 1
            // with each progress update through setProgressData, then 2 on completion or -1 on
            // error through complete, which ends the call.
            updateInfo.setDownloadCreator(new DownloadCallbackWrapper(new UpdateDownloadListener() {
                @Override
                public void onDownloadStart() {

                    JSONObject object = new JSONObject();
                    try {
                        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    handler.setProgressData(object.toString());

                }

                @Override
                public void onProgress(long progress, long max) {

                    JSONObject object = new JSONObject();
                    // Example: 50 of 200 bytes gives 0.25, and 25.0 is passed to the decoded
                    // format pattern. A ratio above 1 skips formatting and uses a fixed decoded
                    // message instead.
                    double progressRatio = (double) progress / max;


                    String tipMsg;//当前进度百分比
                    if (progressRatio > 1) {
                        tipMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        tipMsg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (progressRatio * 100));
                        tipMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    try {
                        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), progress);
                        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), max);
                        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tipMsg);
                        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    handler.setProgressData(object.toString());

                }

                @Override
                public void onComplete(File file) {
                    // The downloaded file itself is not reported; only status 2 is sent.
                    JSONObject object = new JSONObject();
                    try {
                        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // 下载完成
                    handler.complete(object.toString());

                }

                @Override
                public void onError(Throwable e) {

                    JSONObject object = new JSONObject();

                    try {
                        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }

                    // The Throwable is dropped, so JavaScript sees only the -1 status.
                    handler.complete(object.toString());

                }
            }));
            // Dispatched the same way as downloadUpdate, but with ApkFileProvider storage and this
            // callback wrapper as the download creator.
            UpdateManager.getInstance().dispatchWithHolder(update, updateInfo);
        }
    }


    /**
     * 获取已下载文件
     */
    public static void listDownloadedFiles(JSONObject param, final CompletionHandler handler) {
        // Without the array the method returns early and the handler is never completed.
        JSONArray apkInfos = param.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (apkInfos == null) {
            return;
        }
        final int len = apkInfos.length();
        // The scan of cache directories runs on TaskExecutor instead of the calling thread; len is
        // captured before posting for the loop bound.
        TaskExecutor.getInstance().post(() -> {
            try {
                JSONArray result = new JSONArray();
                for (int i = 0; i < len; i++) {
                    JSONObject apkInfo = apkInfos.getJSONObject(i);
                    String filename = apkInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    // The name to match defaults to the plain filename when no separate real name
                    // is given, and the directory name defaults to a decoded value.
                    String realFilename = apkInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), filename);
                    String dirName = apkInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    File cacheDir = ApkFileProvider.getAppCacheDir(dirName);
                    File[] files = cacheDir.listFiles();
                    // A missing or unreadable directory makes listFiles return null, and that
                    // entry is skipped.
                    if (files == null) continue;
                    for (File file : files) {
                        // A match compares against ApkFileProvider.tempFileName of the real name
                        // and must be a regular file. The inner loop stops at the first name
                        // match, whether or not that file passes the APK check.
                        if (file.getName().equals(ApkFileProvider.tempFileName(realFilename)) && !file.isDirectory()) {
                            // 过滤掉非apk文件
                            if (AppInfoUtils.isApkFile(AppHelper.getApplication(), file.getAbsolutePath())) {
                                // The original request entry goes into the result, not the file,
                                // so JavaScript gets back the subset of its own entries that have
                                // a valid APK on disk.
                                result.put(apkInfo);
                            }
                            break;
                        }
                    }
                }
                JSONObject object = new JSONObject();
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
                handler.complete(object.toString());
            } catch (Exception e) {
                // Any exception, including a malformed array entry, is printed, and the handler is
                // then never completed.
                e.printStackTrace();
            }
        });
    }


    /**
     * JSON 加密后 Base64 编码
     */
    public static String encodeSignedPayload(JSONObject object) {
        try {
            // 写入当前系统毫秒数
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

            // The argument object itself gains the timestamp field, so the caller's JSONObject is
            // changed. Its JSON text, as bytes in the platform default charset, is encrypted by
            // CipherUtils.encrypt with the argument 3.
            byte[] datas = CipherUtils.encrypt(object.toString().getBytes(), 3);

            // NO_WRAP Base64 keeps the encoded result on a single line with no inserted line
            // breaks.
            return new String(Base64.encode(datas, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any failure the plain JSON text is returned, unencrypted. It includes the timestamp
        // if that put had already succeeded.
        return object.toString();
    }
}
