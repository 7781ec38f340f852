/*
 * Stores the remove method, its target component and the listener, so unsubscribe can later call
 * remove on that listener by reflection.
 */
package windowlayout;

import java.lang.reflect.Method;

/** A listener added to a window-layout component; unsubscribe removes it again. */
public final class ListenerSubscription {
    private final Method remove;
    private final Object component;
    private final Object listener;

    public ListenerSubscription(Method remove, Object component, Object listener) {
        this.remove = remove;
        this.component = component;
        this.listener = listener;
    }

    public void unsubscribe() throws ReflectiveOperationException {
        // An exception thrown inside remove reaches the caller wrapped in
        // InvocationTargetException.
        this.remove.invoke(this.component, this.listener);
    }
}
