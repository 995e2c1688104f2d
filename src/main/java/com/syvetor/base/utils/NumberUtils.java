/*
 * Static numeric helpers: the largest value in an int array, a byte-count formatter that steps
 * through 1024-based units, three String.format wrappers whose patterns come from StringDecoder, a
 * digits-only check and half-up rounding to one decimal. The methods share no state and can be
 * called in any order. Each one times itself with System.currentTimeMillis and prints the elapsed
 * value only when it passes a fixed threshold.
 */
package com.syvetor.base.utils;

import com.syvetor.vipgift.StringDecoder;

import java.math.BigDecimal;

public class NumberUtils  {


    public static int max(int[] values) {
        long startTime = System.currentTimeMillis();
        // Seeding with values[0] means an empty array throws ArrayIndexOutOfBoundsException and a
        // null array throws NullPointerException; for {3, 9, 2} largest moves from 3 to 9 and 9 is
        // returned.
        int largest = values[0];
        for (int value : values) {
            if (value > largest) {
                largest = value;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return largest;
    }


    /**
     * Divides by 1024 once per unit and returns at the first unit whose value is below 1, rounded
     * half-up to scale digits and followed by a decoded suffix.
     */
    public static String formatSize(double size, int scale) {
        long startTime = System.currentTimeMillis();
        double kilobytes = size / 1024.0d;
        if (kilobytes < 1.0d) {
            // Sizes under 1024, including every negative size, skip rounding and use the raw
            // double text, so 512 gives "512.0" and ignores scale.
            String result = size + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136091911L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        double megabytes = kilobytes / 1024.0d;
        if (megabytes < 1.0d) {
            // Building the BigDecimal from Double.toString rounds the short decimal text rather
            // than the binary expansion; 1536 gives kilobytes 1.5, so scale 1 yields "1.5" and
            // scale 2 yields "1.50".
            String plainString = new BigDecimal(Double.toString(kilobytes)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
            String result = plainString + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136091912L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        double gigabytes = megabytes / 1024.0d;
        if (gigabytes < 1.0d) {
            String plainString = new BigDecimal(Double.toString(megabytes)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
            String result = plainString + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136091912L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        double terabytes = gigabytes / 1024.0d;
        if (terabytes < 1.0d) {
            String plainString = new BigDecimal(Double.toString(gigabytes)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
            String result = plainString + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136091912L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // There is no unit above terabytes, so larger values stay in it: 2048 TB with scale 0
        // gives "2048". NaN and infinite sizes fail every comparison, reach this line and make new
        // BigDecimal throw NumberFormatException.
        String plainString = new BigDecimal(Double.toString(terabytes)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
        String result = plainString + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static String formatAmount(double d) {
        long startTime = System.currentTimeMillis();
        // The pattern is decoded on each call and applied to the boxed double; String.format uses
        // the default locale for its decimal separator.
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(d));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static String formatRate(double d) {
        long startTime = System.currentTimeMillis();
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(d));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static String formatPrice(double d) {
        long startTime = System.currentTimeMillis();
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(d));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static boolean isNumeric(String str) {
        long startTime = System.currentTimeMillis();
        // A null string counts as not numeric.
        if (str == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698136091911L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Any non-digit ends the check, so "-1" and "1.5" are rejected. Character.isDigit also
        // accepts Unicode digits beyond 0-9. An empty string never enters the loop and returns
        // true.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1698136091911L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091911L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    public static double roundToOneDecimal(double d) {
        long startTime = System.currentTimeMillis();
        // Going through Double.toString keeps the decimal text, so 0.15 becomes 0.2 instead of
        // following its binary value just below 0.15. HALF_UP rounds away from zero, so -0.15
        // gives -0.2. NaN or infinity make the BigDecimal constructor throw.
        double rounded = new BigDecimal(Double.toString(d)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091912L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rounded;
    }
}
