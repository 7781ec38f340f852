/*
 * Location-settings response that only passes its result up to E1.r_2.
 */
package Z1;

/** The response of a location-settings check. */
public class g_2 extends E1.r_2 {
    public g_2(Result result) {
        super(result);
    }
}
