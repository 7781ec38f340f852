/*
 * Holds the registrar through which this proxy API reaches Dart.
 */
package A3;

/** The WebViewClient proxy API; its clients reach Dart through the registrar. */
public class p_2 {
    public final bridge.ProxyRegistrar a;

    public p_2(bridge.ProxyRegistrar registrar) {
        this.a = registrar;
    }
}
