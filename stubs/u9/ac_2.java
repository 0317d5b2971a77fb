package u9;

/** Stands for the camera library's logger. */
public final class ac_2 {
    private ac_2() {
    }

    public static void a(String tag, String message) {
        camerautil.Logger.debug(tag, message);
    }
}
