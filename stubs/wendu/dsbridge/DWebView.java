// Stand-in for DSBridge-Android 2.x's DWebView (JitPack only): a WebView whose "_dsbridge" JS object dispatches calls to the registered interface object.
package wendu.dsbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.net.URLEncoder;

/**
 * Only the JavaScript-to-Java direction is imitated here: the real DWebView also lets Java call
 * handlers registered in the page through callHandler, which this stub does not offer.
 */
public class DWebView extends WebView {
    private static final String BRIDGE_NAME = "_dsbridge";
    private static final String CALLBACK_KEY = "_dscbstub";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Object jsb;

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DWebView(Context context) {
        super(context);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String args) {
                return DWebView.this.call(methodName, args);
            }
        }, BRIDGE_NAME);
    }

    public void setJavascriptInterface(Object object) {
        jsb = object;
    }

    /** Runs a bridge call from JS: args is a JSON object, with the name of the JS callback under "_dscbstub" for an asynchronous call. */
    String call(String methodName, String args) {
        if (jsb == null) {
            return "";
        }
        try {
            JSONObject arg = new JSONObject(args);
            Class<?> cls = jsb.getClass();
            Method method;
            String callback = null;
            if (arg.has(CALLBACK_KEY)) {
                callback = arg.getString(CALLBACK_KEY);
                arg.remove(CALLBACK_KEY);
                method = cls.getMethod(methodName, JSONObject.class, CompletionHandler.class);
            } else {
                method = cls.getMethod(methodName, JSONObject.class);
            }
            if (method.getAnnotation(JavascriptInterface.class) == null) {
                return "";
            }
            Object ret;
            if (callback != null) {
                ret = method.invoke(jsb, arg, new JsCompletionHandler(callback));
            } else {
                ret = method.invoke(jsb, arg);
            }
            return ret == null ? "" : ret.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void evaluateJavascript(final String script) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    DWebView.super.evaluateJavascript(script, null);
                }
            });
        }
    }

    private class JsCompletionHandler implements CompletionHandler<String> {
        private final String callback;

        JsCompletionHandler(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(String retValue) {
            send(retValue, true);
        }

        @Override
        public void complete() {
            send("", true);
        }

        @Override
        public void setProgressData(String value) {
            send(value, false);
        }

        private void send(String value, boolean complete) {
            try {
                String encoded = URLEncoder.encode(value == null ? "" : value, "UTF-8").replaceAll("\\+", "%20");
                String script = String.format("%s(decodeURIComponent(\"%s\"));", callback, encoded);
                if (complete) {
                    script += "delete window." + callback;
                }
                evaluateJavascript(script);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface FileChooser {
        void openFileChooser(ValueCallback valueCallback, String acceptType);

        void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture);
    }
}
