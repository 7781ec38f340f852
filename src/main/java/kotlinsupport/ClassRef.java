package kotlinsupport;

/** A class, as Kotlin refers to it. */
public final class ClassRef {
    public final Class<?> type;

    public ClassRef(Class<?> type) {
        this.type = type;
    }
}
