package app.dispatch;

/** An image reader of a capture request. */
public interface Request extends androidx.camera.core.impl.T {
}
