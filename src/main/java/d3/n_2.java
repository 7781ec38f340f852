/*
 * Holds the ResultSink through which a call from Dart is answered.
 */
package d3;

/** A call from Dart, with the result that it waits for. */
public class n_2 {
    public final messaging.ResultSink a;

    public n_2(messaging.ResultSink result) {
        this.a = result;
    }
}
