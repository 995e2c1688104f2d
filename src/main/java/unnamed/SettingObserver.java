/*
 * Forwards content change notifications to an optional ChangeListener. The Handler passed to the
 * constructor decides which thread onChange runs on.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.syvetor.vipgift.StringDecoder;

public class SettingObserver extends ContentObserver {
    private ChangeListener listener;

    public SettingObserver(Handler handler) {
        super(handler);
    }


    public void setListener(ChangeListener listener) {
        long millis = System.currentTimeMillis();
        this.listener = listener;
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1698136091973L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Calls with a null uri, or made before a listener is set, are dropped, so the listener always
     * receives a non-null uri. Only this overload is overridden, so it is the one that forwards
     * changes.
     */
    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long millis = System.currentTimeMillis();
        super.onChange(selfChange, uri);
        if (listener != null && uri != null) {
            listener.onSettingChanged(selfChange, uri);
        }
        long duration = System.currentTimeMillis() - millis;
        if (duration > 1698136091973L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    interface ChangeListener {
        void onSettingChanged(boolean selfChange, Uri uri);
    }
}
