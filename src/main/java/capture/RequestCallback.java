/*
 * Tracks the state of one take-picture request through two flags and a capture signal, whose
 * pending result is set once the image has been captured.
 */
package capture;

/** Follows one take-picture request: whether it was aborted, captured and completed. */
public final class RequestCallback {
    public final TakePictureRequest takePictureRequest;
    public final Signal captureSignal = new Signal();
    public boolean aborted;
    public boolean complete;

    public RequestCallback(TakePictureRequest takePictureRequest) {
        this.takePictureRequest = takePictureRequest;
    }

    /**
     * Once set, complete is never reset anywhere in this class.
     */
    public void markComplete() {
        this.complete = true;
    }

    /** Its future is set once the camera captured the image. */
    public static final class Signal {
        public final pending.PendingResult future = new pending.PendingResult();
    }
}
