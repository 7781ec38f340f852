/*
 * Function from any value to a future of type f2.a_2.
 */
package E;

/** Makes a future from a value. */
public interface a_2 {
    f2.a_2 apply(Object input);
}
