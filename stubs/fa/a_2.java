package fa;

/** Stands for Material's styleable attributes; r is the calendar item's (left, right, top, bottom insets, then six item attributes this tree does not define). */
public final class a_2 {
    public static final int[] r = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, 0, 0, 0, 0, 0, 0};

    private a_2() {
    }
}
