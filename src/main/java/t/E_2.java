/*
 * Groups the state of a still capture's AE precapture step, the camera control in a and the step
 * in b. Each Camera owns one Metering that points back to it.
 */
package t;

import java.util.List;

/** The AE precapture step of a still capture: the camera it runs on and the step's own state. */
public class E_2 {
    public final Camera a;
    public final Step b;

    public E_2(Camera camera, Step step) {
        this.a = camera;
        this.b = step;
    }

    /** The camera control: Q is its focus and metering part; r sends capture requests to the camera. */
    public abstract static class Camera {
        /**
         * Built during field initialization with this, so Metering holds its Camera before the
         * subclass constructor has run.
         */
        public final Metering Q = new Metering(this);

        public abstract void r(List<?> requests);
    }

    /** Whether the camera is active (b), its capture template (c), and the camera (a). */
    public static final class Metering {
        public final Camera a;
        public boolean b;
        public int c;

        Metering(Camera camera) {
            this.a = camera;
        }
    }

    /** b is set once the step ran. */
    public static final class Step {
        public boolean b;
    }
}
