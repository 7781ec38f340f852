/*
 * Holds a mutable completer p, which stays null until it is assigned.
 */
package J;

/** A settable future's side: the completer that sets it. */
public class p_2 {
    public completers.ResultCompleter p;
}
