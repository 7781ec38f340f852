/*
 * Holds the content that the IME committed, in field L.
 */
package f0;

/** Content that the IME commits. */
public final class g_2 {
    public final f_2 L;

    public g_2(f_2 content) {
        this.L = content;
    }
}
