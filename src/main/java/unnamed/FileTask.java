package unnamed;

import java.io.File;

public abstract class FileTask {
    protected Update callback;
    protected File file;

    final void bind(Update callback, File file) {
        this.callback = callback;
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
