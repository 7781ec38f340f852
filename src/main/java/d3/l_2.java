/*
 * Runnable that completes the completer held in second with a null value.
 */
package d3;

/** A deferred step; kind 8 finishes a session-config update on the camera's executor. */
public final class l_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public l_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The cast throws ClassCastException if second holds another type.
     */
    @Override
    public void run() {
        ((completers.ResultCompleter) this.second).set(null);
    }
}
