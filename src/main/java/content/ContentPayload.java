/*
 * Wraps content for a view; receivers cast the wrapper's value to the type they expect.
 */
package content;

/** Content for a view to receive; the wrapper holds the platform's ContentInfo. */
public final class ContentPayload {
    public final wrappers.ValueWrapper wrapper;

    public ContentPayload(wrappers.ValueWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
