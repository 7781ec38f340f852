/*
 * onListen hands over the sink to emit into; onCancel ends the stream.
 */
package events;

/** A stream to Dart, listened to and cancelled by Dart. */
public interface StreamListener {
    void onListen(Object arguments, EventOutput sink);

    void onCancel(Object arguments);
}
