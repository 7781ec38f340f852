/*
 * A PendingResult that keeps the completer attached to it in a public field.
 */
package futures;

/** A future that the completer attached to it sets; only one may attach. */
public class ChainedFuture extends pending.PendingResult {
    public completers.ResultCompleter completer;
}
