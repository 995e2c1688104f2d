/*
 * Contract for setup code that runs against the Application object it is given.
 */
package unnamed;

import android.app.Application;

public interface AppInitializer {
    
    void init(Application app);
}
