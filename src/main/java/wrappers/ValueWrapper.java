/*
 * Pairs an arbitrary value with an integer kind; the one-argument constructor uses kind 0.
 */
package wrappers;

/** Holds a value, with a kind where one is given. */
public final class ValueWrapper {
    public final Object value;
    public final int kind;

    public ValueWrapper(Object value) {
        this(value, 0);
    }

    public ValueWrapper(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
