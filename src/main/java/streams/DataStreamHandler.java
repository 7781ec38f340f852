/*
 * Holds the sink that recorded bytes are sent to Dart through.
 */
package streams;

/** The stream of recorded bytes to Dart; sink is set while Dart listens. */
public final class DataStreamHandler {
    public messaging.ResultSink sink;
}
