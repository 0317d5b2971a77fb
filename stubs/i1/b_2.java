package i1;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Stands for AndroidX CardView's round-rect background (AAR only): corner radius a, padding e, compat padding f, corner-overlap guard g. */
public class b_2 extends Drawable {
    public float a;
    public float e;
    public boolean f;
    public boolean g;

    /** Recomputes the bounds; this stand-in draws nothing. */
    public void b(Rect bounds) {
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
