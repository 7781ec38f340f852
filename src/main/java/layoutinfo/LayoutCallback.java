/*
 * Receives the window layout info each time it changes.
 */
package layoutinfo;

/** Takes the window layout of an activity whenever it changes. */
public interface LayoutCallback {
    void accept(Object layoutInfo);
}
