/*
 * Describes a take-picture request: the executor its callback runs on, the consumer of the
 * captured image, and where errors go.
 */
package capture;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** The app's request for a picture: where its callback runs, the callback, and where an error goes. */
public interface TakePictureRequest {
    Executor callbackExecutor();

    Consumer<app.dispatch.CapturedImage> imageCallback();

    void onError(app.dispatch.CaptureException error);
}
