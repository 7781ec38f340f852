package processing;

/** A snapshot to take from the processor's next frame. */
public final class PendingSnapshot {
}
