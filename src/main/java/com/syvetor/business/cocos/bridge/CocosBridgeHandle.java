/*
 * Dispatches calls by method name, through reflection, to one registered bridge object, passing it
 * a JSONObject parsed from the caller's string. bindBridge must run first; before that, or after
 * recycle, call returns an empty string. When a callback name is given and a matching two-argument
 * method exists, every value pushed through the handler is URL-encoded, formatted with the
 * callback name into a script string, and queued onto the bound GL view's thread. Both pieces of
 * state are static fields shared by all callers.
 */
package com.syvetor.business.cocos.bridge;

import android.opengl.GLSurfaceView;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Method;
import java.net.URLEncoder;

import org.json.JSONObject;

import unnamed.CocosBridge;

import wendu.dsbridge.CompletionHandler;

@Keep
public class CocosBridgeHandle {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Its queueEvent runs callback scripts; while it is null, callback values are dropped without
     * error.
     */
    private static GLSurfaceView sCocos2dxGLSurfaceView;
    private static Object sCocosBridgeObj;

    public static void bindBridge(Object obj, GLSurfaceView glSurfaceView) {
        sCocosBridgeObj = obj;
        sCocos2dxGLSurfaceView = glSurfaceView;
    }

    /**
     * Returns the invoked method's result as text. It returns "" when no bridge is bound, the name
     * is empty, the JSON fails to parse, no matching method exists, or the invocation throws;
     * exceptions are printed, not rethrown.
     */
    public static String call(String methodName, String jsonStr, String callBackName) {
        if (sCocosBridgeObj != null && !TextUtils.isEmpty(methodName)) {
            Class<?> aClass = sCocosBridgeObj.getClass();
            try {
                boolean haveCallback = !TextUtils.isEmpty(callBackName);
                // Malformed jsonStr throws here, and the outer catch turns that into "".
                JSONObject arg = new JSONObject(jsonStr);
                Method method;
                if (haveCallback) {
                    // Fall back to the single-argument variant when no callback overload exists
                    try {
                        method = aClass.getDeclaredMethod(methodName, JSONObject.class, CompletionHandler.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // With haveCallback cleared, the one-argument invoke below is used, so
                        // callBackName is then ignored.
                        haveCallback = false;
                        method = aClass.getDeclaredMethod(methodName, JSONObject.class);
                    }
                } else {
                    // getDeclaredMethod finds only methods declared on the class itself, not
                    // inherited ones; a miss ends in "".
                    method = aClass.getDeclaredMethod(methodName, JSONObject.class);
                }
                // Needed so that non-public methods on the bridge object can be invoked.
                method.setAccessible(true);

                Object result;
                if (haveCallback) {
                    // The handler may fire after call has returned, and sendResult reads the
                    // static view at that later time.
                    result = method.invoke(sCocosBridgeObj, arg, new CompletionHandler<String>() {
                        @Override
                        public void complete(String s) {
                            sendResult(s, true);
                        }

                        @Override
                        public void complete() {
                            sendResult("", true);
                        }

                        @Override
                        public void setProgressData(String value) {
                            // Progress updates take the same encode-and-queue path as final
                            // results.
                            sendResult(value, false);
                        }

                        // Encodes the value and hands the callback script to the GL thread
                        private void sendResult(String value, boolean complete) {
                            try {
                                if (value == null) {
                                    value = "";
                                }
                                // The value is URL-encoded and a decoded pattern is then replaced,
                                // before it is put into the formatted script with callBackName.
                                value = URLEncoder.encode(value, StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                                String jsString = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        callBackName, value);
                                if (sCocos2dxGLSurfaceView != null) {
                                    // launchGame runs on the GL thread, not on the thread that
                                    // completed the handler.
                                    sCocos2dxGLSurfaceView.queueEvent(() -> CocosBridge.getInstance().getCocosService().launchGame(jsString));
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
                }
                else {
                    result = method.invoke(sCocosBridgeObj, arg);
                }
                // A void method or a null result gives "" rather than the text "null".
                if (result == null) {
                    result = "";
                }
                return result.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Clears both statics; later calls return "", and pending handlers skip queueing because the
     * view is null.
     */
    public static void recycle() {
        sCocosBridgeObj = null;
        sCocos2dxGLSurfaceView = null;
    }

}
