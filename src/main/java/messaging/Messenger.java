/*
 * Sends an encoded message to Dart on a channel; Dart's answer comes to reply.
 */
package messaging;

/** The Flutter engine's side of the channels: carries encoded messages to Dart and its replies back. */
public interface Messenger {
    void send(String channel, java.nio.ByteBuffer message, r3.c_2 reply);
}
