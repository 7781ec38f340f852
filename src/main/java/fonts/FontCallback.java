/*
 * Receives the typeface once a font load is done.
 */
package fonts;

public interface FontCallback {
    void onTypefaceLoaded(android.graphics.Typeface typeface);
}
