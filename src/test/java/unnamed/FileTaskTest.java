/*
 * Checks FileTask's execute using an anonymous subclass whose process either returns a fixed
 * result or throws. execute must be false for a missing file, false when process returns false or
 * throws, and true only for an existing file whose process returns true. bind can be called again
 * on the same task to point it at another file.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileTaskTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds a task whose check returns result, or throws an IOException when fail is set; cleanup
     * does nothing, so only execute's outcome is observed.
     */
    private static FileTask checker(boolean result, boolean fail) {
        return new FileTask() {
            @Override
            protected boolean process() throws Exception {
                if (fail) {
                    throw new IOException("broken apk");
                }
                return result;
            }

            @Override
            protected void cleanup() {
            }
        };
    }

    @Test
    public void downloadedFileIsAcceptedOnlyWhenItExistsAndItsCheckPasses() throws IOException {
        File apk = folder.newFile("update.apk");
        File missing = new File(folder.getRoot(), "missing.apk");

        FileTask passing = checker(true, false);
        passing.bind(new Update(), missing);
        // The missing file is rejected even though this task's check would pass.
        assertFalse(passing.execute());
        passing.bind(new Update(), apk);
        assertTrue(passing.execute());

        FileTask rejecting = checker(false, false);
        rejecting.bind(new Update(), apk);
        assertFalse(rejecting.execute());

        FileTask throwing = checker(true, true);
        throwing.bind(new Update(), apk);
        // The IOException from process does not escape; execute reports it as false.
        assertFalse(throwing.execute());
    }
}
