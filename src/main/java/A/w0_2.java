package A;

/** An implementation that the app hands in and that is closed once its task is done. */
public interface w0_2 extends H_2 {
}
