package unnamed;

import android.app.Application;

/**
 * Makes a {@link BackoffJobScheduler} whose thread bears the given name.
 */
public class TaskFactory {

    private TaskFactory(Application application) {
    }

    public static TaskFactory create(Application application) {
        return new TaskFactory(application);
    }

    /**
     * Every call makes a new scheduler; names are not checked for duplicates.
     */
    public BackoffJobScheduler withName(String name) {
        return new BackoffJobScheduler(name);
    }
}
