/*
 * Receiver of either a Location through a or an i1.b_2 error through b.
 */
package F2;

/** Takes a position, or the error when there is none. */
public interface b_2 {
    void a(android.location.Location location);

    void b(i1.b_2 error);
}
