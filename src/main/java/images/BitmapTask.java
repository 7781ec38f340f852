/*
 * Ties one bitmap load to the target that receives it.
 */
package images;

/** A bitmap load, and the target that takes the bitmap. */
public final class BitmapTask {
    public final BitmapTarget target;

    public BitmapTask(BitmapTarget target) {
        this.target = target;
    }
}
