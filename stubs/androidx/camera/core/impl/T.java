// Stand-in for androidx.camera.core: only the members this project calls.
package androidx.camera.core.impl;

/** An image reader: h() takes its next image, acquireLatestImage() its newest. */
public interface T {
    app.dispatch.ImageFrame acquireLatestImage();

    app.dispatch.ImageFrame h();
}
