/*
 * Carries one flag that records whether an upload succeeded; the flag cannot change after
 * construction.
 */
package unnamed;

public class UploadEvent {
    private final boolean upLoadSuccess;

    public UploadEvent(boolean upLoadSuccess) {
        this.upLoadSuccess = upLoadSuccess;
    }

    public boolean isUpLoadSuccess() {
        return upLoadSuccess;
    }
}
