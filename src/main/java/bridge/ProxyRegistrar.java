/*
 * Holds the instance manager and the messenger that the proxy APIs share with Dart.
 */
package bridge;

/** Joins the proxy APIs to Dart: the instances that both sides share, and the messenger. */
public class ProxyRegistrar {
    public final A3.d_2 instanceManager;
    public final messaging.Messenger messenger;

    public ProxyRegistrar(A3.d_2 instanceManager, messaging.Messenger messenger) {
        this.instanceManager = instanceManager;
        this.messenger = messenger;
    }

    /**
     * Each call builds a fresh codec over the same instance manager.
     */
    public messaging.MessageCodec codec() {
        return new messaging.MessageCodec(this.instanceManager);
    }
}
