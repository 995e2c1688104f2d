/*
 * Callback for a task that reports progress as text and then finishes, either normally or with an
 * error string.
 */
package unnamed;

public interface ProgressCallback{
    void setProgressData(String progressData);

    void complete();

    void complete(String errStr);
}
