package V1;

/**
 * Answers ExecutorProvider's default executor on every call.
 */
public final class A0_2 {
    public static java.util.concurrent.Executor a() {
        return support.ExecutorProvider.defaultExecutor();
    }
}
