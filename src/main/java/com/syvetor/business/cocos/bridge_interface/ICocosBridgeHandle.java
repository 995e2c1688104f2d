/*
 * Declares the methods the game side can call by name. Each one takes a JSONObject; those that
 * also take a CompletionHandler<String> answer through it, and the rest return their value
 * directly. CocosBridgeHandle looks methods up by exact name and parameter types through
 * reflection, so changing a name or a parameter type stops that call from being found.
 */
package com.syvetor.business.cocos.bridge_interface;

import androidx.annotation.Keep;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

@Keep
@SuppressWarnings("unused")
public interface ICocosBridgeHandle {

    void close(JSONObject arg);

    String userInfo(JSONObject arg);

    String getPheadString(JSONObject arg);

    String getNetworkState(JSONObject arg);

    /**
     * Answers through the handler rather than a return value; CocosInterfaceImpl passes the
     * handler on inside an event.
     */
    void getLaunchStatus(JSONObject arg, CompletionHandler<String> completionHandler);

    void getNetworkStateCompletionHandler(JSONObject param, CompletionHandler<String> completionHandler);

    double notchHeight(JSONObject arg);

    /**
     * In CocosInterfaceImpl, showAdView and hideAdView have no effect until this has created the
     * loader, just as showAd depends on loadAdSdk.
     */
    void loadAdView(JSONObject adConfig);

    void showAdView(JSONObject adConfig);

    void hideAdView(JSONObject adConfig);

    boolean setItem(JSONObject arg);

    String getItem(JSONObject arg);

    void removeItem(JSONObject arg);

    /**
     * Returns the string form the implementation builds from arg; CocosInterfaceImpl uses
     * JsBridgeApi's signed encoding.
     */
    String saveDateForCompress(JSONObject arg);

    void loadAdSdk(JSONObject arg, CompletionHandler<String> completionHandler);

    void showAd(JSONObject arg);

    void toast(JSONObject arg);

    void launch(JSONObject arg);

    void downloadApk(JSONObject arg);

    void openByBrowser(JSONObject arg, CompletionHandler<String> completionHandler);

    void vibrate(JSONObject arg);

    void showLoading(JSONObject arg);

    void hideLoading(JSONObject arg);

    void downloadApkByProgressRate(JSONObject arg, CompletionHandler<String> completionHandler);

    /**
     * Implementations read a boolean flag from the argument, treating it as false when absent.
     */
    void enableOnBackpressed(JSONObject arg);

    void enableOnResumeOnPause(JSONObject arg);

    boolean isCloseAd(JSONObject jsonObject);

    boolean isAppInstall(JSONObject jsonObject);

    void downloadedApkFileList(JSONObject jsonObject, CompletionHandler<String> completionHandler);

    void showNoNetworkDialog(JSONObject jsonObject, CompletionHandler<String> completionHandler);
}
