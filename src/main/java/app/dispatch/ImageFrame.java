/*
 * A frame offers planes, each with a byte buffer plus row and pixel strides, which give the byte
 * distance between rows and between neighbouring pixels; close gives the frame back.
 */
package app.dispatch;

import java.nio.ByteBuffer;

/** A camera image: planes of bytes, closed when done with. The camera hands these in. */
public interface ImageFrame {
    void close();

    Plane[] getPlanes();

    interface Plane {
        ByteBuffer getBuffer();

        int getRowStride();

        int getPixelStride();
    }
}
