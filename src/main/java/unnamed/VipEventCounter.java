/*
 * Process-wide event counter and one-shot report flag. Both are restored from MMKV when the lazily
 * created singleton is first built, and written back when they change. recordEvent increments the
 * count and stores it. reportOnce raises the flag in memory and hands a JSON object with two
 * lambdas to an external call. The first lambda stores the flag through setReported; the second
 * clears it in memory through onRequestFailed, so a later reportOnce can send again. Both values
 * are atomics, and the holder class makes construction happen once.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.utils.MmkvHelper;

public final class VipEventCounter {
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Mirrors the stored count. incrementAndGet keeps concurrent recordEvent calls from losing
     * updates.
     */
    private final AtomicLong count = new AtomicLong(0);
    private final AtomicBoolean reported = new AtomicBoolean(false);

    /**
     * Uses the holder idiom: INSTANCE is built the first time InstanceHolder is used, and the JVM
     * does that only once.
     */
    public static VipEventCounter getInstance(){
        long startTime = System.currentTimeMillis();
        VipEventCounter execResult = InstanceHolder.INSTANCE;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1698136091803L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return execResult;
    }

    /**
     * Clears only the in-memory flag. The stored flag keeps whatever setReported last wrote.
     */
    private void onRequestFailed(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        reported.set(false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1698136091803L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordEvent() {
        long startTime = System.currentTimeMillis();
        long currentCount = count.incrementAndGet();

        // Each event writes the new total, so the count survives restarts; for example, a stored 4
        // loads as 4 and the next recordEvent stores 5.
        MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(countKey, currentCount);
        LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCount);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1698136091803L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getCount() {
        long startTime = System.currentTimeMillis();
        LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        long execResult = count.get();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1698136091803L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return execResult;
    }

    public boolean isReported() {
        long startTime = System.currentTimeMillis();
        boolean execResult = reported.get();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1698136091803L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return execResult;
    }

    /**
     * Updates memory and storage together. reportOnce's first lambda calls this so the report is
     * remembered across restarts.
     */
    public void setReported(boolean flag) {
        long startTime = System.currentTimeMillis();
        reported.set(flag);
        MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(flagKey, flag);
        LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1698136091803L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportOnce() {
        long startTime = System.currentTimeMillis();
        // Reads the singleton's flag. The constructor is private and only the holder creates an
        // instance, so this is the same as this.reported.
        if (!getInstance().isReported()) {
            // The flag is raised before sending, so calls that arrive while the request is pending
            // return without sending again.
            reported.set(true);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                com.telmeno.core.sensorsdata.g.d().h(jsonObject, response -> {
                    long startTime1 = System.currentTimeMillis();
                    getInstance().setReported(true);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime1 > 1698136091803L) {
                        System.out.println(endTime - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, error -> onRequestFailed(error));
            } catch (JSONException e) {
                // A JSONException from put is rethrown unchecked after the timing print. In that
                // case the in-memory flag stays true although nothing was sent.
                RuntimeException exception = new RuntimeException(e);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1698136091803L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1698136091803L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Restores the count and the flag from MMKV, using 0 and false when nothing is stored.
     */
    private VipEventCounter() {
        MMKV mmkv = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        count.set(mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
        reported.set(mmkv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    private static class InstanceHolder {
        private static final VipEventCounter INSTANCE = new VipEventCounter();
    }
}
