/*
 * Static logging facade that forwards every call to one swappable LottieLogger, defaulting to
 * LottieLogImpl. setLogger affects all later calls from every caller.
 */
package unnamed;

import com.airbnb.lottie.LottieLogger;

public class LogHolder {
    private static LottieLogger logger = new LottieLogImpl();

    public static void debug(String s) {
        logger.debug(s);
    }

    public static void debugWithThrowable(String s, Throwable exception) {
        logger.debug(s,exception);
    }
    public static void debugThrowable(String s, Throwable exception) {
        // Despite the method name, this routes to the logger's error level.
        logger.error(s,exception);
    }

    public static void setLogger(LottieLogger logger1){
        logger = logger1;
    }

    public static void warnOnce(String s) {
        // The once-only behaviour comes from the logger; the default implementation skips messages
        // it has already written.
        logger.warning(s);
    }
    public static void warn(String s, Throwable e) {
        logger.warning(s,e);
    }
}
