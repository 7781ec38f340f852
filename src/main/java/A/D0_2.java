/*
 * Builds Kotlin failure results from a Dart error code, message and details. x answers the failure
 * value itself, while y wraps its strings in an A3.a_2 and goes through v, which invokes the
 * callback once with the failure.
 */
package A;

import A3.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Failed calls into Dart. */
public final class D0_2 {
    public static Object x(String code, String message, String details) {
        return V1.E0_2.a(new a_2(code, message, details));
    }

    /** Hands the failure of a call made for the named proxy API to the call's callback. */
    public static void v(a_2 error, String apiName, Function1<Object, Unit> callback) {
        callback.invoke(V1.E0_2.a(error));
    }

    public static void y(String code, String message, String details, String apiName, Function1<Object, Unit> callback) {
        v(new a_2(code, message, details), apiName, callback);
    }
}
