// Stand-in for the maker's SDK (com.telmeno.core): the id of this app session.
package com.telmeno.core.base.utils;

import java.util.UUID;

public class SessionUtils {
    private static final String SESSION_ID = UUID.randomUUID().toString();

    public static String getSessionId() {
        return SESSION_ID;
    }
}
