/*
 * Routes every file-picker request from web content to one host-supplied FileChooserCallback. The
 * array-based onShowFileChooser path and both single-URI openFileChooser overloads required by
 * DWebView.FileChooser funnel into the callback's two methods, which select the files and answer
 * the ValueCallback.
 */
package com.syvetor.business.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import wendu.dsbridge.DWebView;

/**
 * @Description 文件选择器
 **/
public class FileChooserChromeClient extends WebChromeClient implements DWebView.FileChooser {

    /**
     * Set once in the constructor; a null value would make every chooser request throw.
     */
    private FileChooserCallback callback;

    public FileChooserChromeClient(FileChooserCallback openFileChooserCallBack) {
        this.callback = openFileChooserCallBack;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        callback.showFileChooserCallBack(filePathCallback);
        // Returning true tells WebView the request is handled, so the callback owner must
        // eventually invoke filePathCallback, possibly with null.
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        // The capture hint is dropped; both legacy overloads reach the same callback method.
        callback.openFileChooserCallBack(valueCallback, acceptType);
    }


    @Override
    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
        // The raw ValueCallback is passed unchecked into the typed Uri parameter.
        callback.openFileChooserCallBack(valueCallback, acceptType);
    }

    public interface FileChooserCallback {
        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback);

        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);
    }
}
