/*
 * Declares how callers get the shared Application and its context after initialising it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface ApplicationProvider {
	Application getApplication();

	Context getApplicationContext();

	void init(Application application);
}
