/*
 * Fails through the state check unless called on the main looper's thread.
 */
package threads;

import android.os.Looper;

public final class Threads {
    public static void checkMainThread() {
        checks.Checks.checkState("Not in application's main thread", Looper.myLooper() == Looper.getMainLooper());
    }
}
