/*
 * Wraps a ResultCallback so that a preset result reaches it after a delay unless onResult is
 * called first. The constructor posts deliverResult to the main thread. onResult cancels that post
 * and forwards to delegate, so a direct result prevents the preset one. On the delayed path
 * deliverResult calls onResult and then runs afterCallback.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.ResultCallback;

public class DelayedResultCallback<T> implements ResultCallback<T> {
    private Runnable afterCallback;
    private final ResultCallback<T> delegate;
    private final Runnable resultPoster;

    public DelayedResultCallback(ResultCallback<T> delegate, int delay, T result) {
        this.delegate = delegate;
        // The preset result is captured here and only delivered if the post is still pending when
        // the delay ends.
        this.resultPoster = () -> deliverResult(result);
        MainThreadDispatcher.postMainDelayed(this.resultPoster, delay);
    }

    private void deliverResult(T result) {
        long start = System.currentTimeMillis();
        onResult(result);
        Runnable runnable = this.afterCallback;
        // Runs only on the delayed path, and only if it was set before the delay ran out.
        if (runnable != null) {
            runnable.run();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1698136091899L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAfterCallback(Runnable callback) {
        long start = System.currentTimeMillis();
        this.afterCallback = callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1698136091899L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(T t) {
        long start = System.currentTimeMillis();
        // Cancelling here means a direct result stops the later preset delivery. On the delayed
        // path this post is already running.
        MainThreadDispatcher.removeMain(this.resultPoster);
        ResultCallback<T> callback = this.delegate;
        // A null delegate is allowed and the result is then dropped.
        if (callback != null) {
            callback.onResult(t);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1698136091899L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
