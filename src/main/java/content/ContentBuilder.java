/*
 * Builder for view content: set the URI, extras and flags, then build a payload.
 */
package content;

/** Builds content for a view to receive. */
public interface ContentBuilder {
    void setUri(android.net.Uri uri);

    void setExtras(android.os.Bundle extras);

    void setFlags(int flags);

    ContentPayload build();
}
