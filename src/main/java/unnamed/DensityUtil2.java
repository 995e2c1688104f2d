package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class DensityUtil2 {
    public static int roundToInt(float f) {
        long currentTimeMillis = System.currentTimeMillis();
        int dpToPx = DensityUtil.dpToPx(f);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136091915L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dpToPx;
    }

    public static int truncateToInt(float f) {
        long currentTimeMillis = System.currentTimeMillis();
        int pxToDp = DensityUtil.pxToDp(f);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1698136091915L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pxToDp;
    }
}
