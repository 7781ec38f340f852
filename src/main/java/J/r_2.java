/*
 * Holds the completer U, which stays null until it is assigned.
 */
package J;

/** A surface output; U completes once it is closed. */
public class r_2 {
    public completers.ResultCompleter U;
}
