package q7;

import android.graphics.drawable.Drawable;

/** Stand-in for the image library's placeholder drawable class (generated name); ImageUrls only tests for it. */
public abstract class c_2 extends Drawable {
}
