/*
 * Holds the completer that a capture callback finishes, with an int kind that picks its case.
 */
package t;

/** The capture callback of a request; kind 1 stands for an AE precapture and its completer. */
public final class K_2 {
    public final completers.ResultCompleter completer;
    public final int kind;

    public K_2(completers.ResultCompleter completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }
}
