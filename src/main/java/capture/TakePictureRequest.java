package capture;

import java.util.concurrent.Executor;

/** The app's request for a picture: where its callback runs, the callback, and where an error goes. */
public interface TakePictureRequest {
    Executor callbackExecutor();

    Object imageCallback();

    void onError(app.dispatch.CaptureException error);
}
