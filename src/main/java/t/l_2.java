/*
 * A camera that keeps the executor its work is submitted to, in field L.
 */
package t;

/** A camera, with the executor that its work runs on. */
public class l_2 {
    public final java.util.concurrent.Executor L;

    public l_2(java.util.concurrent.Executor executor) {
        this.L = executor;
    }
}
