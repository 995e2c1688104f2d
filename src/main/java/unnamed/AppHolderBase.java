/*
 * Holds the Application passed to init and returns it from both getters, as an Application or as a
 * Context. Subclasses must let init run before either getter is used, since both return null until
 * then. Each method times itself and prints the duration when it passes a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

import com.syvetor.vipgift.StringDecoder;

public abstract class AppHolderBase implements ApplicationProvider {

    /**
     * Written only by init and read by both getters.
     */
    protected Application mApplication;

    @Override
    public final Application getApplication() {
        long startTime = System.currentTimeMillis();
        Application application = mApplication;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1698136091558L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    @Override
    public final Context getApplicationContext() {
        long startTime = System.currentTimeMillis();
        Application application = mApplication;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1698136091558L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Marked CallSuper so that overriding subclasses still call it. If they skip it, mApplication
     * stays null.
     */
    @CallSuper
    @Override
    public void init(Application application) {
        long startTime = System.currentTimeMillis();
        this.mApplication = application;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1698136091558L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
