/*
 * Decides WebView feature support from the device's API level alone, for a fixed set of feature
 * names.
 */
package V1;

import android.os.Build;

/** Whether the WebView offers a feature, by its androidx.webkit name. */
public final class I0_2 {
    /**
     * For example, on API 28 FORCE_DARK answers false while SAFE_BROWSING_ENABLE answers true. A
     * name outside the list throws RuntimeException, and a null name throws NullPointerException
     * from the switch on strings.
     */
    public static boolean a(String feature) {
        // Only the features that the framework itself offers, each from its API level on.
        switch (feature) {
            case "VISUAL_STATE_CALLBACK":
            case "OFF_SCREEN_PRERASTER":
                return Build.VERSION.SDK_INT >= 23;
            case "DISABLED_ACTION_MODE_MENU_ITEMS":
            case "SERVICE_WORKER_BASIC_USAGE":
                return Build.VERSION.SDK_INT >= 24;
            case "SAFE_BROWSING_ENABLE":
                return Build.VERSION.SDK_INT >= 26;
            case "FORCE_DARK":
                return Build.VERSION.SDK_INT >= 29;
            default:
                throw new RuntimeException("Unknown feature " + feature);
        }
    }
}
