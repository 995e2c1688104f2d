/*
 * Implements AdSourceLoader by passing an ad loader's eCPM to the shared AdEcpmTracker for certain
 * position types. It then forwards the price that the tracker delivers, as a string, to the
 * listener given to load.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;

public class EcpmPriceReporter implements AdSourceLoader {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public int getStatus() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1698136091894L){
            System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 7;
    }

    @Override
    public void setResultListener(ResultListener listener) {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis();
        if (b - a > 1698136091894L){
            System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void load(AdLoader adLoader, ResultListener listener) {
        long a = System.currentTimeMillis();
        // A null loader ends the call without reporting anything, so the listener is never called.
        if (adLoader == null){
            long b = System.currentTimeMillis();
            if (b - a > 1698136091894L){
                System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int adPosotionType = adLoader.getPositionType();
        // Only position types 6 and 4 reach the tracker; for any other type load returns and no
        // result is delivered.
        if (adPosotionType == 6 || adPosotionType == 4){
            // The callback runs whenever the tracker delivers. It reads the position id from the
            // loader at that time and passes price.toString() to this call's listener, which must
            // then be non-null.
            AdEcpmTracker.getInstance().deliver(adLoader.getEcpm(), (price) -> {
                long c = System.currentTimeMillis();
                String positionId = adLoader.getPositionId();
                LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                LogUtil.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + price.toString());
                listener.onResult(price.toString());
                long d = System.currentTimeMillis();
                if (d - c > 1698136091894L){
                    System.out.println(d-c+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long b = System.currentTimeMillis();

        if (b - a > 1698136091894L){
            System.out.println(b-a+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
