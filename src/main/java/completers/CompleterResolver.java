/*
 * Hook that is given the completer of a new pending result and answers a label for it.
 */
package completers;

/** Takes the completer of a new pending result and answers a label for it. */
public interface CompleterResolver {
    Object attachCompleter(ResultCompleter completer);
}
