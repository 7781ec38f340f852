/*
 * Wraps a Play services result; the nested Result carries the location-settings states L, which
 * are fixed at construction.
 */
package E1;

/** A response of Play services; a is its result. */
public class r_2 {
    public final Result a;

    public r_2(Result result) {
        this.a = result;
    }

    /** The result of a location-settings check: L holds the states of the settings. */
    public static final class Result {
        public final Z1.i L;

        public Result(Z1.i states) {
            this.L = states;
        }
    }
}
