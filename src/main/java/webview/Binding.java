/*
 * Only keeps a final reference to the given registrar and has no behaviour of its own.
 */
package webview;

/** The JavaScript channel proxy API, bound to the registrar. */
public class Binding {
    public final bridge.ProxyRegistrar registrar;

    public Binding(bridge.ProxyRegistrar registrar) {
        this.registrar = registrar;
    }
}
