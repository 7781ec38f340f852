/*
 * Activity that hands itself to its ContextHelper as soon as it is created.
 */
package activity;

import android.app.Activity;
import android.os.Bundle;

/** The activity that hosts the app; its context helper tells listeners once it has a context. */
public class HostActivity extends Activity {
    public final ContextHelper contextHelper = new ContextHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Listeners therefore run before super.onCreate does any of its work.
        this.contextHelper.dispatch(this);
        super.onCreate(savedInstanceState);
    }
}
