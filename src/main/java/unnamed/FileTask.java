/*
 * Base for tasks that run against a file: bind stores an update and a file, then execute runs
 * process only when the file is non-null and exists, turning any exception into false.
 */
package unnamed;

import java.io.File;

public abstract class FileTask {
    protected Update update;
    protected File file;

    final void bind(Update update, File file) {
        this.update = update;
        this.file = file;
    }

    final boolean execute() {
        if (file == null || !file.exists()) return false;
        try {
            return process();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    protected abstract boolean process() throws Exception;

    protected abstract void cleanup() throws Exception;

}
