/*
 * Wraps a Throwable as a Kotlin Result failure value through ResultKt.createFailure.
 */
package V1;

/** Results of calls into Dart, in the form of Kotlin's Result. */
public final class E0_2 {
    public static Object a(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }
}
