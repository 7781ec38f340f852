/*
 * Reports an output's own rotation through d and its mirroring through c.
 */
package J;

/** How an output is set up: d() its own rotation, c() whether it is mirrored. */
public interface u_2 {
    int d();

    boolean c();
}
