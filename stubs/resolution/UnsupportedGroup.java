package resolution;

/** Stands for the camera library's unsupported outcome under another name of o0.c_2. */
public final class UnsupportedGroup extends o0.c_2 implements ResolutionResult {
    public static final UnsupportedGroup INSTANCE = new UnsupportedGroup();

    private UnsupportedGroup() {
    }
}
