/*
 * Holds the minimum log priority used by Logger. The constructor sets it once by matching a
 * decoded value against six names that map to the android.util.Log priorities ASSERT through
 * VERBOSE. The verbose and enabled flags are fixed constants.
 */
package com.syvetor.business.crashreport;

import android.util.Log;

class LogLevelConfig {

    /**
     * 100 is above every android.util.Log priority, so if no name matches in loadLevel, isLoggable
     * rejects all standard levels.
     */
    private final int initialLevel = 100;

    private int level = initialLevel;

    private final boolean verbose = false;

    private final boolean enabled = true;

    LogLevelConfig() {
        loadLevel();
    }

    private synchronized void loadLevel() {
        final String logValue = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

        if (logValue != null) {
            if (logValue.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = Log.ASSERT;
            } else if (logValue.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = Log.ERROR;
            } else if (logValue.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = Log.WARN;
            } else if (logValue.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = Log.INFO;
            } else if (logValue.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = Log.DEBUG;
            } else if (logValue.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = Log.VERBOSE;
            }
        }
    }

    final boolean isLoggable(final int level) {
        // This compares against the field threshold, not the parameter of the same name: with the
        // threshold at WARN, ERROR passes and DEBUG does not.
        return level >= this.level;
    }

    final boolean isVerbose() {
        return verbose;
    }

    final boolean isEnabled() {
        return enabled;
    }

}
