/*
 * Sends messages to Dart on one named channel. The codec encodes each message, and the reply is
 * decoded before it is handed to the callback.
 */
package channels;

import java.nio.ByteBuffer;

/** A named channel to Dart; the codec encodes what goes out and decodes what Dart replies. */
public final class MessageChannel {
    private final messaging.Messenger messenger;
    private final String name;
    private final messaging.MessageCodec codec;

    public MessageChannel(messaging.Messenger messenger, String name, messaging.MessageCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /**
     * The callback runs whenever the messenger delivers the reply. A null reply skips decoding and
     * reaches callback.n as null.
     */
    public void send(Object message, r3.c_2 callback) {
        // No reply at all means that no handler listens on the channel.
        this.messenger.send(this.name, this.codec.encodeMessage(message),
                reply -> callback.n(reply == null ? null : this.codec.decodeMessage((ByteBuffer) reply)));
    }
}
