package C;

public final class s_2 {
    public static Object a;
}
