/*
 * Shows short messages through one shared application Toast held by a lazily created singleton.
 * show displays a message only while the attached flag is false, and sets the flag at once. The
 * flag is set again when the toast's view attaches and cleared when it detaches; for toasts
 * without a view on Android R and later, the toast's shown and hidden callbacks do this instead. A
 * message sent while a toast is still up is therefore dropped, not queued.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreConfig;

public class ToastHelper implements View.OnAttachStateChangeListener {

    private final Toast toast;

    private boolean attached;

    private static ToastHelper instance;

    private ToastHelper() {
        // The toast starts with empty text; show fills in the real message before each display.
        toast = Toast.makeText(AdCoreConfig.getApplication(), "", Toast.LENGTH_SHORT);
        View view = toast.getView();
        if (view != null) {
            view.addOnAttachStateChangeListener(this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // text toasts carry no view here: their shown/hidden callbacks stand for attach/detach
            toast.addCallback(new Toast.Callback() {
                @Override
                public void onToastShown() {
                    onViewAttachedToWindow(null);
                }

                @Override
                public void onToastHidden() {
                    onViewDetachedFromWindow(null);
                }
            });
        }
    }

    public static ToastHelper getInstance() {
        long startTime = System.currentTimeMillis();
        // The lock is taken only while no instance exists, and the inner check stops two racing
        // threads from both constructing one.
        if (instance == null) {
            try {
                synchronized (ToastHelper.class) {
                    if (instance == null) {
                        instance = new ToastHelper();
                    }
                }
            } catch (Throwable e) {
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1698136091620L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A construction error is rethrown after timing, so instance stays null and the
                // next call tries again.
                throw e;
            }
        }
        ToastHelper result = instance;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136091620L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public synchronized void show(String msg) {
        long startTime = System.currentTimeMillis();
        if (!attached) {
            // The flag is set before show, so a show("b") arriving right after show("a") is
            // ignored even before the attach callback fires.
            attached = true;
            toast.setText(msg);
            toast.show();
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136091620L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        long startTime = System.currentTimeMillis();
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        attached = true;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136091620L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        long startTime = System.currentTimeMillis();
        LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clearing the flag here is what allows the next show to display.
        attached = false;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1698136091620L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
