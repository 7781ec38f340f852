/*
 * Links a processing request to the callback of its take-picture request.
 */
package capture;

public final class ProcessingRequest {
    public final RequestCallback callback;

    public ProcessingRequest(RequestCallback callback) {
        this.callback = callback;
    }
}
