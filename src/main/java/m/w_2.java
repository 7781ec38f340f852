/*
 * A plain View subclass that the IME's committed content is delivered to.
 */
package m;

/** The view that takes the IME's content. */
public class w_2 extends android.view.View {
    public w_2(android.content.Context context) {
        super(context);
    }
}
