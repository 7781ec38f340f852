/*
 * Tracks the instances shared with Dart by identifier. Each instance is held through a weak
 * reference registered on a queue, so collected ones can be pruned. a puts an instance into all
 * four maps, e looks one up by identifier, f drains the queue to prune c and f, and
 * containsInstance prunes before checking b. Because d keeps a strong reference, an instance and
 * its entries stay reachable as long as d holds it.
 */
package A3;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * The instance manager: the instances that Dart and the platform share, by identifier. b maps an
 * instance to its identifier, c and f hold it weakly, d keeps the ones that Dart still holds.
 */
public class d_2 {
    public final WeakHashMap<Object, Long> b = new WeakHashMap<>();
    public final HashMap<Long, WeakReference<Object>> c = new HashMap<>();
    public final HashMap<Long, Object> d = new HashMap<>();
    public final HashMap<WeakReference<Object>, Long> f = new HashMap<>();
    private final ReferenceQueue<Object> collected = new ReferenceQueue<>();

    /** Adds an instance that Dart created, under the identifier that Dart gave it. */
    public void a(long identifier, Object instance) {
        // Registering the reference with the queue is what lets f learn that the instance was
        // collected.
        WeakReference<Object> reference = new WeakReference<>(instance, this.collected);
        this.b.put(instance, identifier);
        this.c.put(identifier, reference);
        this.f.put(reference, identifier);
        this.d.put(identifier, instance);
    }

    public Object e(long identifier) {
        WeakReference<Object> reference = this.c.get(identifier);
        return reference == null ? null : reference.get();
    }

    /** Drops the entries of instances that were garbage collected. */
    public void f() {
        Reference<?> reference;
        // poll never blocks, so the loop ends as soon as no more collected references are queued.
        while ((reference = this.collected.poll()) != null) {
            Long identifier = this.f.remove(reference);
            if (identifier != null) {
                this.c.remove(identifier);
            }
        }
    }

    public boolean containsInstance(Object instance) {
        f();
        return this.b.containsKey(instance);
    }
}
