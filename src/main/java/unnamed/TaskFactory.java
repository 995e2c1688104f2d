package unnamed;

import android.app.Application;

/**
 * Makes a {@link RepeatingTask2} whose thread bears the given name.
 */
public class TaskFactory {

    private TaskFactory(Application application) {
    }

    public static TaskFactory create(Application application) {
        return new TaskFactory(application);
    }

    public RepeatingTask2 withName(String name) {
        return new RepeatingTask2(name);
    }
}
