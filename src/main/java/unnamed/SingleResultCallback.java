/*
 * Wraps a ResultCallback so that at most one result is passed on, however many times or threads
 * call onResult. compareAndSet lets exactly one caller flip the flag, and later results are
 * dropped.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.ResultCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleResultCallback<T> implements ResultCallback<T> {
    private final ResultCallback<T> delegate;

    private final AtomicBoolean delivered;

    public SingleResultCallback(ResultCallback<T> callback) {
        delegate = callback;
        delivered = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T t) {
        long currentTimeMillis = System.currentTimeMillis();
        // The flag flips even when the delegate is null, so that case consumes the single delivery
        // and nothing is ever passed on.
        if (delivered.compareAndSet(false, true) && delegate != null) {
            delegate.onResult(t);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1698136091898L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
