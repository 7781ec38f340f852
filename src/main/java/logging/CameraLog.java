/*
 * Writes camera error messages to Android's log at error level.
 */
package logging;

public final class CameraLog {
    public static void error(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
