/*
 * Returns an ImageFrame for each input and, for each processed frame, listens on its pending
 * result on the default executor through a kind-0 TaggedWrapper.
 */
package app.dispatch;

public final class FrameProcessor extends ImageStage {
    @Override
    public final ImageFrame toFrame(androidx.camera.core.impl.T t) {
        return t.h();
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void processFrame(ImageFrame image) {
        pending.PendingResult result = resultFor(image);
        // Kind 0 makes onFailure close this frame, while onSuccess ignores the result.
        TaggedWrapper closer = new TaggedWrapper(image, 0);
        executors.TaskExecutor executor = support.ExecutorProvider.defaultExecutor();
        result.addListener(new futures.CallbackDispatch(0, result, closer), executor);
    }
}
