// Stand-in for androidx.webkit's boundary interfaces: only the members this project calls.
package org.chromium.support_lib_boundary;

/** The web settings that the WebView provider implements. */
public interface WebSettingsBoundaryInterface {
    void setPaymentRequestEnabled(boolean enabled);
}
