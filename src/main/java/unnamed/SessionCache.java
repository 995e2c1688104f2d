/*
 * Keeps one PhaseTimer per string key in a static map and forwards network phase events to it.
 * parseAndStore must run first for a key: it scans the key for a token carrying a recorded time,
 * stores a new timer with that time, and replaces any earlier timer for the same key. Each phase
 * method then looks the timer up and is skipped silently when none exists. Every method also
 * measures its own elapsed time and prints it when it exceeds the class threshold.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class SessionCache {

    // elapsed milliseconds above which a call's duration is printed
    private static final long MIN_PERFORMANCE_LOGGING_THRESHOLD = 1698136091547L;

    /**
     * A plain HashMap shared by all static methods with no locking; only parseAndStore adds
     * entries, and nothing here removes them.
     */
    private static Map<String, PhaseTimer> cache = new HashMap<>();

    /**
     * The time comes from the first token that starts with the decoded prefix: the prefix is
     * deleted wherever it occurs in that token, and the rest is parsed as a long. The loop stops
     * at that token even if parsing fails, so a later valid token is ignored and time stays 0.
     * With no matching token, time is also 0. A matching token whose remainder is 1500 records
     * 1500; a remainder of 15x records 0.
     */
    public static void parseAndStore(String key) {

        long start = System.currentTimeMillis();

        PhaseTimer ptm = new PhaseTimer();
        // With returnDelims false, delimiter characters separate tokens but never appear as
        // tokens.
        StringTokenizer st = new StringTokenizer(key, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        long time = 0;

        while(st.hasMoreTokens()){
            String cmd = st.nextToken();
            if (cmd != null && cmd.startsWith(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))){
                try {
                    time = Long.parseLong(cmd.replace(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    break;
                }catch (Exception exception){
                    break;
                }

            }
        }

        ptm.setRecordedTime(time);
        // The whole input string is the key, so later calls must pass exactly the same string.
        cache.put(key, ptm);
        long end = System.currentTimeMillis();
        if(end - start > MIN_PERFORMANCE_LOGGING_THRESHOLD) System.out.println(end - start + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null for a key never passed to parseAndStore.
     */
    public static PhaseTimer get(String key){
        long start = System.currentTimeMillis();
        PhaseTimer ptm = cache.get(key);

        long end = System.currentTimeMillis();
        if(end - start > MIN_PERFORMANCE_LOGGING_THRESHOLD) System.out.println(end - start + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ptm;
    }

    /**
     * A no-op when the key has no timer; the same null check guards every phase method below.
     */
    public static void callEnd(String key) {
        long start = System.currentTimeMillis();
        PhaseTimer ptm = cache.get(key);
        if (ptm != null) {
            ptm.setEndTime();
        }

        long end = System.currentTimeMillis();
        if(end - start > MIN_PERFORMANCE_LOGGING_THRESHOLD) System.out.println(end - start + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Records the failure through setFallbackEndTime instead of the setEndTime that callEnd uses.
     */
    public static void callFailed(String key) {
        long start = System.currentTimeMillis();
        PhaseTimer ptm = cache.get(key);
        if (ptm != null) {
            ptm.setFallbackEndTime();
        }

        long end = System.currentTimeMillis();
        if(end - start > MIN_PERFORMANCE_LOGGING_THRESHOLD) System.out.println(end - start + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Start of the whole call; like every event here, it needs a timer stored by parseAndStore.
     */
    public static void callStart(String key) {
        long start = System.currentTimeMillis();
        PhaseTimer ptm = cache.get(key);
        if (ptm != null) {
            ptm.setStartTime();
        }

        long end = System.currentTimeMillis();
        if(end - start > MIN_PERFORMANCE_LOGGING_THRESHOLD) System.out.println(end - start + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Ends the connection phase on the same timer that connectStart marked.
     */
    public static void connectEnd(String key) {
        long start = System.currentTimeMillis();
        PhaseTimer ptm = cache.get(key);
        if (ptm != null) {
            ptm.setConnectEnd();
        }

        long end = System.currentTimeMillis();
        if(end - start > MIN_PERFORMANCE_LOGGING_THRESHOLD) System.out.println(end - start + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Opens the connection phase; an unknown key records nothing.
     */
    public static void connectStart(String key) {
        long start = System.currentTimeMillis();
        PhaseTimer ptm = cache.get(key);
        if (ptm != null) {
            ptm.setConnectStart();
        }

        long end = System.currentTimeMillis();
        if(end - start > MIN_PERFORMANCE_LOGGING_THRESHOLD) System.out.println(end - start + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Ends the DNS phase; an unknown key raises no error.
     */
    public static void dnsEnd(String key) {
        long start = System.currentTimeMillis();
        PhaseTimer ptm = cache.get(key);
        if (ptm != null) {
            ptm.setDnsEnd();
        }

        long end = System.currentTimeMillis();
        if(end - start > MIN_PERFORMANCE_LOGGING_THRESHOLD) System.out.println(end - start + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Opens the DNS phase on the timer stored under this exact key string.
     */
    public static void dnsStart(String key) {
        long start = System.currentTimeMillis();
        PhaseTimer ptm = cache.get(key);
        if (ptm != null) {
            ptm.setDnsStart();
        }

        long end = System.currentTimeMillis();
        if(end - start > MIN_PERFORMANCE_LOGGING_THRESHOLD) System.out.println(end - start + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Ends the request body phase begun by requestBodyStart.
     */
    public static void requestBodyEnd(String key) {
        long start = System.currentTimeMillis();
        PhaseTimer ptm = cache.get(key);
        if (ptm != null) {
            ptm.setRequestBodyEnd();
        }

        long end = System.currentTimeMillis();
        if(end - start > MIN_PERFORMANCE_LOGGING_THRESHOLD) System.out.println(end - start + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Opens the request body phase for this key's timer.
     */
    public static void requestBodyStart(String key) {
        long start = System.currentTimeMillis();
        PhaseTimer ptm = cache.get(key);
        if (ptm != null) {
            ptm.setRequestBodyStart();
        }

        long end = System.currentTimeMillis();
        if(end - start > MIN_PERFORMANCE_LOGGING_THRESHOLD) System.out.println(end - start + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Ends the request headers phase begun by requestHeadersStart.
     */
    public static void requestHeadersEnd(String key) {
        long start = System.currentTimeMillis();
        PhaseTimer ptm = cache.get(key);
        if (ptm != null) {
            ptm.setRequestHeadersEnd();
        }

        long end = System.currentTimeMillis();
        if(end - start > MIN_PERFORMANCE_LOGGING_THRESHOLD) System.out.println(end - start + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Opens the request headers phase; skipped when no timer is stored.
     */
    public static void requestHeadersStart(String key) {
        long start = System.currentTimeMillis();
        PhaseTimer ptm = cache.get(key);
        if (ptm != null) {
            ptm.setRequestHeadersStart();
        }

        long end = System.currentTimeMillis();
        if(end - start > MIN_PERFORMANCE_LOGGING_THRESHOLD) System.out.println(end - start + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Ends the response body phase begun by responseBodyStart.
     */
    public static void responseBodyEnd(String key) {
        long start = System.currentTimeMillis();
        PhaseTimer ptm = cache.get(key);
        if (ptm != null) {
            ptm.setResponseBodyEnd();
        }

        long end = System.currentTimeMillis();
        if(end - start > MIN_PERFORMANCE_LOGGING_THRESHOLD) System.out.println(end - start + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Opens the response body phase for this key's timer.
     */
    public static void responseBodyStart(String key) {
        long start = System.currentTimeMillis();
        PhaseTimer ptm = cache.get(key);
        if (ptm != null) {
            ptm.setResponseBodyStart();
        }

        long end = System.currentTimeMillis();
        if(end - start > MIN_PERFORMANCE_LOGGING_THRESHOLD) System.out.println(end - start + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Ends the response headers phase begun by responseHeadersStart.
     */
    public static void responseHeadersEnd(String key) {
        long start = System.currentTimeMillis();
        PhaseTimer ptm = cache.get(key);
        if (ptm != null) {
            ptm.setResponseHeadersEnd();
        }

        long end = System.currentTimeMillis();
        if(end - start > MIN_PERFORMANCE_LOGGING_THRESHOLD) System.out.println(end - start + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Opens the response headers phase; skipped when no timer is stored.
     */
    public static void responseHeadersStart(String key) {
        long start = System.currentTimeMillis();
        PhaseTimer ptm = cache.get(key);
        if (ptm != null) {
            ptm.setResponseHeadersStart();
        }

        long end = System.currentTimeMillis();
        if(end - start > MIN_PERFORMANCE_LOGGING_THRESHOLD) System.out.println(end - start + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Ends the secure connection phase begun by secureConnectStart.
     */
    public static void secureConnectEnd(String key) {
        long start = System.currentTimeMillis();
        PhaseTimer ptm = cache.get(key);
        if (ptm != null) {
            ptm.setSecureConnectEnd();
        }

        long end = System.currentTimeMillis();
        if(end - start > MIN_PERFORMANCE_LOGGING_THRESHOLD) System.out.println(end - start + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Opens the secure connection phase for this key's timer.
     */
    public static void secureConnectStart(String key) {
        long start = System.currentTimeMillis();
        PhaseTimer ptm = cache.get(key);
        if (ptm != null) {
            ptm.setSecureConnectStart();
        }

        long end = System.currentTimeMillis();
        if(end - start > MIN_PERFORMANCE_LOGGING_THRESHOLD) System.out.println(end - start + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
