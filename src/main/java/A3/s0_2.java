/*
 * A plain WebView subclass that only passes the context to the platform constructor.
 */
package A3;

/** The WebView that Dart drives; the instance manager destroys it when Dart lets it go. */
public class s0_2 extends android.webkit.WebView {
    public s0_2(android.content.Context context) {
        super(context);
    }
}
