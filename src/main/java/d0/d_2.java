/*
 * Builder that stores the URI, extras and flags in fields and builds a payload whose wrapper is
 * given the builder itself.
 */
package d0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** Builds the content for a view before API 31, which has no platform ContentInfo: L the clip, M its source. */
public final class d_2 implements content.ContentBuilder {
    /**
     * L and M are never set by this class; they stay null and 0 unless something assigns them
     * directly.
     */
    public ClipData L;
    public int M;
    public int flags;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setUri(Uri uri) {
        this.linkUri = uri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public void setFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public content.ContentPayload build() {
        return new content.ContentPayload(new wrappers.ValueWrapper(this));
    }
}
