package imaging;

import android.graphics.Rect;
import android.util.Size;
import java.util.Objects;

/** Stands for the camera library's resolution spec: size, crop and rotation, compared by value. */
public final class ResolutionSpec {
    public final Size size;
    public final Rect crop;
    public final int rotation;

    public ResolutionSpec(Size size, Rect crop, int rotation) {
        this.size = size;
        this.crop = crop;
        this.rotation = rotation;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResolutionSpec && size.equals(((ResolutionSpec) other).size)
                && crop.equals(((ResolutionSpec) other).crop) && rotation == ((ResolutionSpec) other).rotation;
    }

    @Override
    public int hashCode() {
        return Objects.hash(size, crop, rotation);
    }

    @Override
    public String toString() {
        return "ResolutionSpec{size=" + size + ", crop=" + crop + ", rotation=" + rotation + "}";
    }
}
