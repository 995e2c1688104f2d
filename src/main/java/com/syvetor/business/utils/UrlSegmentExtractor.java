/*
 * Cuts out the part of a URL that starts 6 characters after a decoded start marker and ends at a
 * decoded end marker, a last-occurrence marker, or the end of the string.
 */
package com.syvetor.business.utils;

import com.syvetor.vipgift.StringDecoder;

public class UrlSegmentExtractor {
    public static String extractSegment(String url) {
        int startIndex = url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (startIndex != -1) {
            int endIndex = url.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (endIndex != -1) {
                // For example, with the start marker at 10 and the end marker at 20, this returns
                // characters 16 to 19.
                if (startIndex + 6 < endIndex) {
                    return url.substring(startIndex + 6, endIndex);
                }

                // Used when the end marker sits at or before the cut point; the last occurrence of
                // a third marker becomes the end instead.
                int lastMarkerIndex = url.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (lastMarkerIndex != -1 && startIndex + 6 < lastMarkerIndex) {
                    return url.substring(startIndex + 6, lastMarkerIndex);
                }
            }

            // With no usable end marker, everything after the cut point is returned.
            return url.substring(startIndex + 6);
        }

        return null;
    }
}
