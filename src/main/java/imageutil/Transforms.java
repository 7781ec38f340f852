package imageutil;

public final class Transforms {
    public static final android.graphics.RectF UNIT_RECT = new android.graphics.RectF(0, 0, 1, 1);
}
