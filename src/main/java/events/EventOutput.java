package events;

/** Where a stream's events go. */
public interface EventOutput {
}
