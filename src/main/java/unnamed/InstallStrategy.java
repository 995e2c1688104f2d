/*
 * Base type for install behaviours that take a context, a file name and an Update.
 */
package unnamed;

import android.content.Context;

public abstract class InstallStrategy {
    public abstract void install(Context context, String filename, Update query);
}
