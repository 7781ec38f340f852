/*
 * Runnable that hands the CaptureException in second to the onError of the TakePictureRequest in
 * first.
 */
package app.dispatch;

/** A deferred step of a capture; kind 3 hands the error to the take-picture request. */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The casts throw ClassCastException if first or second holds another type.
     */
    @Override
    public void run() {
        ((capture.TakePictureRequest) this.first).onError((CaptureException) this.second);
    }
}
