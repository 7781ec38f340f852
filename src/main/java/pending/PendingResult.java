/*
 * A Guava AbstractFuture whose set and setException are made public, so whoever holds it can
 * complete it. The first completion wins, and later calls return false.
 */
package pending;

import com.google.common.util.concurrent.AbstractFuture;

/** A result that its producer sets later; it is its own completer. */
public class PendingResult extends AbstractFuture<Object> implements f2.a_2, completers.ResultCompleter {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }
}
