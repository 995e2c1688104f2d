// Stand-in for the maker's SDK (com.telmeno.core): new unique ids.
package com.telmeno.core.base.utils;

import java.util.UUID;

public class UniqueIdUtils {
    public static String getUniqueId() {
        return UUID.randomUUID().toString();
    }
}
