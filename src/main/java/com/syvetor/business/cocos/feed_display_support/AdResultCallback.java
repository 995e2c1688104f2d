/*
 * Callback that receives each ad result as a JSON string.
 */
package com.syvetor.business.cocos.feed_display_support;

//这个是通信的回调接口
public interface AdResultCallback {

    void onResult(String jsonString);

}
