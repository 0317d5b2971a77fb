package media;

import java.util.UUID;

/** Stands for the media player's constants. */
public final class MediaConstants {
    /** The ClearKey DRM scheme. */
    public static final UUID SCHEME_UUID = new UUID(-2129748144642739255L, 8654423357094679310L);

    private MediaConstants() {
    }
}
