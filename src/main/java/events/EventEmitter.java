package events;

/** The engine's sink of a stream's events. */
public interface EventEmitter extends EventOutput {
}
