/*
 * Keeps a final reference to its binding and has no other state.
 */
package webview;

/** A JavaScript channel: what the page posts on it goes to Dart through the binding. */
public class Channel {
    public final Binding binding;

    public Channel(Binding binding) {
        this.binding = binding;
    }
}
