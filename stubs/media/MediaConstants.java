package media;

import java.util.UUID;

/** Stands for the media player's constants. */
public final class MediaConstants {
    /** The nil UUID (all zero), the scheme an error-state DRM session reports. */
    public static final UUID SCHEME_UUID = new UUID(0L, 0L);

    private MediaConstants() {
    }
}
