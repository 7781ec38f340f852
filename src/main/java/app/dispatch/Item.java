package app.dispatch;

/** An image reader. */
public interface Item extends androidx.camera.core.impl.T {
}
