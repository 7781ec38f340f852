/*
 * Answers every call on a java.lang.reflect proxy by method name: accept converts its argument to
 * the stored Kotlin class's Java class and passes it to the layout callback. equals, hashCode and
 * toString go by proxy identity, so the proxy can sit in collections.
 */
package windowlayout;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** Backs a Consumer proxy: each value that it accepts goes to the callback, as the class it should be. */
public final class ConsumerHandler implements InvocationHandler {
    private final kotlin.reflect.KClass<?> type;
    private final layoutinfo.LayoutCallback callback;

    public ConsumerHandler(kotlin.reflect.KClass<?> type, layoutinfo.LayoutCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "accept":
                // Class.cast throws ClassCastException for a value of another class, so such a
                // value never reaches the callback; null passes the cast.
                this.callback.accept(kotlin.jvm.JvmClassMappingKt.getJavaClass(this.type).cast(args[0]));
                return null;
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "Consumer of " + this.callback;
            default:
                // Any other method of the proxied interface is refused.
                throw new UnsupportedOperationException(method.toString());
        }
    }
}
