/*
 * Accepts any result, null included, and always returns Unit without touching it; the stored kind
 * never changes what invoke does.
 */
package webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The callback of a call into Dart; kind 0, for a posted message, has no use for the result. */
public class Reply implements Function1<Object, Unit> {
    public final int kind;

    public Reply(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
