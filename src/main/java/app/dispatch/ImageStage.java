/*
 * Frame pipeline stage. When a reader signals through b, toFrame takes a frame from it and
 * processFrame handles that frame. resultFor runs the analyzer on a frame and reports the outcome
 * through a PendingResult.
 */
package app.dispatch;

import java.util.function.Consumer;

/** Takes each frame that a reader offers to processFrame; the analyzer looks at it there. */
public abstract class ImageStage implements androidx.camera.core.impl.S_2 {
    public Consumer<ImageFrame> analyzer;

    public abstract ImageFrame toFrame(androidx.camera.core.impl.T reader);

    public abstract void onStart();

    public abstract void processFrame(ImageFrame image);

    @Override
    public void b(androidx.camera.core.impl.T reader) {
        ImageFrame image = toFrame(reader);
        // toFrame may answer null when there is no frame, and then nothing is processed.
        if (image != null) {
            processFrame(image);
        }
    }

    /** Analyses the frame; the result fails with what the analyzer threw. */
    public pending.PendingResult resultFor(ImageFrame image) {
        pending.PendingResult result = new pending.PendingResult();
        // The result is already complete when this returns, set to null on success. If analyzer is
        // null, the NullPointerException it causes is a RuntimeException, so the result fails with
        // it. Errors are not caught and pass out to the caller.
        try {
            this.analyzer.accept(image);
            result.set(null);
        } catch (RuntimeException e) {
            result.setException(e);
        }
        return result;
    }
}
