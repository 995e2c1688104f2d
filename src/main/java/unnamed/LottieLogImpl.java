package unnamed;

import android.util.Log;

import com.airbnb.lottie.l;

import java.util.HashSet;
import java.util.Set;

public class LottieLogImpl implements l {

    private static final Set<String> loggedMessages = new HashSet<>();

    @Override
    public void a(String s) {
        d(s, null);
    }

    @Override
    public void b(String s, Throwable exception) {
        if (com.airbnb.lottie.e.a) {
            Log.d("LOTTIE", s, exception);
        }
    }

    @Override
    public void c(String message) {
        e(message, null);
    }

    // each message is logged only once
    @Override
    public void d(String s, Throwable exception) {
        if(loggedMessages.contains(s)){
            return;
        }
        Log.w("LOTTIE",s,exception);
        loggedMessages.add(s);
    }

    @Override
    public void e(String message, Throwable exception) {
        if (com.airbnb.lottie.e.a) {
            Log.d("LOTTIE", message, exception);
        }
    }
}
