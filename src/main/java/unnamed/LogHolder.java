package unnamed;

import com.airbnb.lottie.l;

public class LogHolder {
    private static l logger = new LottieLogImpl();

    public static void debug(String s) {
        logger.c(s);
    }

    public static void debugWithThrowable(String s, Throwable exception) {
        logger.e(s,exception);
    }
    public static void debugThrowable(String s, Throwable exception) {
        logger.b(s,exception);
    }

    public static void setLogger(l logger1){
        logger = logger1;
    }

    public static void warnOnce(String s) {
        logger.a(s);
    }
    public static void warn(String s, Throwable e) {
        logger.d(s,e);
    }
}
