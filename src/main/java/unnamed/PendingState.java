/*
 * Process-wide singleton holding at most one pending pair of a source string and a component
 * class, plus one CloseListener, for one-shot handoff between callers. Set methods overwrite
 * whatever was stored. Take methods return the stored value and clear it, so a second take returns
 * null until the next set. Every method times its own body and prints a decoded message when the
 * elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import android.util.Pair;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.BaseComponent;

public class PendingState {
    private Pair<String,Class<? extends BaseComponent>> pendingPair;
    private CloseListener listener;

    public Pair<String, Class<? extends BaseComponent>> takePendingPair(){
        long start = System.currentTimeMillis();
        Pair<String, Class<? extends BaseComponent>> pair = pendingPair;
        // Clearing here makes the pair single-use; callers must keep the returned value
        // themselves.
        pendingPair=null;
        // reports calls slower than the threshold
        long gap = System.currentTimeMillis() - start;
        if (gap > 1698136091909L) {
            System.out.println(gap + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }
    public CloseListener takeListener(){
        long start = System.currentTimeMillis();
        CloseListener listener = this.listener;
        this.listener = null;
        long gap = System.currentTimeMillis() - start;
        if (gap > 1698136091909L) {
            System.out.println(gap + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    public void setListener(CloseListener listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long gap = System.currentTimeMillis() - start;
        if (gap > 1698136091909L) {
            System.out.println(gap + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPendingPair(String source,Class<? extends BaseComponent> pairClz) {
        long start = System.currentTimeMillis();
        // Replaces any earlier pair without notice, storing both arguments as given, including
        // null.
        this.pendingPair = new Pair<>(source,pairClz);
        long gap = System.currentTimeMillis() - start;
        if (gap > 1698136091909L) {
            System.out.println(gap + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Volatile, so a thread that skips the lock still sees a fully constructed instance.
     */
    private static volatile PendingState INSTANCE = null;
    public static PendingState getInstance(){
        long start = System.currentTimeMillis();
        // The outer check avoids locking once the instance exists; the inner check stops two
        // threads that both passed the outer one from each creating an instance.
        if(INSTANCE==null){
            synchronized (PendingState.class){
                if(INSTANCE==null){
                    INSTANCE = new PendingState();
                }
            }
        }
        PendingState instance = INSTANCE;
        long gap = System.currentTimeMillis() - start;
        if (gap > 1698136091909L) {
            System.out.println(gap + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }
}
