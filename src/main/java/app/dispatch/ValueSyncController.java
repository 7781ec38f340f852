/*
 * Holds a current int value and pushes each applied value to an IntConsumer target.
 */
package app.dispatch;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.IntConsumer;

/** Keeps a target in step with the latest value asked for. */
public final class ValueSyncController {
    public final AtomicReference<Integer> pendingValue = new AtomicReference<>();
    private final IntConsumer target;
    private int current;

    public ValueSyncController(int current, IntConsumer target) {
        this.current = current;
        this.target = target;
    }

    public int currentValue() {
        return this.current;
    }

    /**
     * The value is stored before the target is called, so currentValue already answers the new
     * value while the target runs.
     */
    public void applyPendingValue(int value) {
        this.current = value;
        this.target.accept(value);
    }
}
