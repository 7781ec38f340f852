package m;

/** The text field that takes the IME's content. */
public class w_2 extends android.widget.EditText {
    public w_2(android.content.Context context) {
        super(context);
    }
}
