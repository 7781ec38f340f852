/*
 * WebViewClient whose shouldOverrideUrlLoading answers the flag b, which is false until something
 * sets it; it also keeps the proxy API a it was made with.
 */
package A3;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The WebViewClient of the proxy API; b is what shouldOverrideUrlLoading answers. */
public class o0_2 extends WebViewClient {
    public static final Object c = kotlin.Unit.INSTANCE;
    public final p_2 a;
    public boolean b;

    public o0_2(p_2 api) {
        this.a = api;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Answering true stops the WebView from loading the URL itself.
        return this.b;
    }
}
