package processing;

/** Work to do once a step succeeded. */
public interface CompletionTask extends Runnable {
}
