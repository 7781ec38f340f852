package webview;

/** Knows the instances that Dart and the platform share. */
public interface Registry {
    boolean containsInstance(Object instance);
}
