package t;

public final class P_2 {
    public static Object f;
}
