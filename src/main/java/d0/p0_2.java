package d0;

/** Window insets. */
public class p0_2 {
}
