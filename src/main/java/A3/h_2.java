/*
 * Carries the Kotlin callback L that receives the result of a call made into Dart.
 */
package A3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A call made into Dart, with the callback that its reply reports to. */
public class h_2 {
    public final Function1<Object, Unit> L;

    public h_2(Function1<Object, Unit> callback) {
        this.L = callback;
    }
}
