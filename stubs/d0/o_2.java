package d0;

/** Stands for the camera pipe's camera id, compared by value. */
public final class o_2 {
    public final String a;

    public o_2(String id) {
        this.a = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof o_2 && ((o_2) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return "CameraId(" + a + ")";
    }
}
