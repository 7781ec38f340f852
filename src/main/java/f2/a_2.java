package f2;

/** A future that runs listeners once it is done. */
public interface a_2 extends com.google.common.util.concurrent.ListenableFuture<Object> {
}
