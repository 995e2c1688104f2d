/*
 * Lazily created singleton that launches update check and download work. Each dispatch creates a
 * fresh callback dispatcher and instantiates the task class named in the UpdateInfo through its
 * no-argument constructor. It then wires the config, parameter and dispatcher into the task and
 * hands the task to the executor from the info's settings.
 */
package unnamed;

public final class UpdateManager {
    
    private static UpdateManager instance;
    
    private UpdateManager() {
    }
    
    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }
    
    public void dispatchTask(UpdateInfo info) {
        CheckCallbackDispatcher dispatcher = new CheckCallbackDispatcher();
        dispatcher.setConfig(info);
        // onStart runs on the calling thread before the task is created, so start is reported even
        // if instantiation then throws.
        dispatcher.onStart();
        CheckTask task;
        try {
            // Class.newInstance needs an accessible no-argument constructor. Any failure,
            // including an exception thrown by that constructor, is rethrown as a RuntimeException
            // that names the class.
            task = info.getCheckTaskClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(
                    String.format("Could not create instance for %s", info.getCheckTaskClass().getCanonicalName()),
                    e);
        }
        task.setConfig(info);
        task.setCallback(dispatcher);
        // The task runs on whatever thread the executor supplies, and its results arrive through
        // the dispatcher rather than being returned here.
        info.getSettings().getExecutor().execute(task);
    }
    
    public void dispatchWithHolder(Update param, UpdateInfo contextHolder) {
        // Unlike dispatchTask, this path does not call onStart on the dispatcher before running
        // the task.
        DownloadCallbackDispatcher updateCallDispatcher = new DownloadCallbackDispatcher();
        updateCallDispatcher.setConfig(contextHolder);
        updateCallDispatcher.setParam(param);
        DownloadTask task;
        try {
            task = contextHolder.getDownloadTaskClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(
                    String.format("Could not create instance for %s", contextHolder.getDownloadTaskClass().getCanonicalName()),
                    e);
        }
        task.setParam(param);
        task.setConfig(contextHolder);
        task.setCallback(updateCallDispatcher);
        contextHolder.getSettings().getExecutor().execute(task);
    }
}
