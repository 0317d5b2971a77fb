package im.crisp.client.internal.media;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Static builders for image host URLs; none of them check the host's response.
 */
public final class ImageUrls {

    /**
     * Sender type, used for avatar for example
     */
    public enum SenderType {
        OPERATOR("operator"),
        VISITOR("visitor"),
        WEBSITE("website");

        /**
         * A null senderType throws NullPointerException.
         */
        public static String toValue(SenderType senderType) {
            return senderType.getValue();
        }

        private final String value;

        SenderType(String value) {
            this.value = value;
        }

        private String getValue() {
            return value;
        }
    }

    /**
     * Default avatar size for {@link #avatarUrl(SenderType, String, String)}.
     */
    private static final int DEFAULT_SIZE = 200;

    /**
     * Host that serves avatars and processed images.
     */
    private static final String BASE_URL = "https://image.crisp.chat";

    /**
     * Fallback value when no avatar name is supplied.
     */
    private static final String UNKNOWN_VALUE = "unknown";

    /**
     * UTF-8 charset name reused for URL encoding helpers.
     */
    private static final String UTF8_NAME = StandardCharsets.UTF_8.name();

    /**
     * Generates an avatar URL using the default resolution; see {@link #avatarUrl(SenderType, String, String, int)}.
     *
     * @param from Sender type for the avatar endpoint (visitor/operator/website).
     * @param id   Sender identifier.
     * @param name Optional name appended as a query parameter.
     * @return Fully qualified URL pointing at the avatar image resource.
     */
    public static String avatarUrl(final SenderType from, final String id, final String name) {
        return avatarUrl(from, id, name, DEFAULT_SIZE);
    }

    /**
     * Generates an avatar URL at a custom resolution.
     *
     * @param from Sender type (visitor/operator/website).
     * @param id   Sender identifier.
     * @param name Optional name appended as a query parameter.
     * @param size Desired resolution for the avatar in pixels.
     * @return Absolute URL to the generated avatar.
     */
    public static String avatarUrl(final SenderType from, final String id, final String name, final int size) {
        // A null name, or an encoding failure, leaves "unknown" in the query.
        String encodedName = UNKNOWN_VALUE;
        if (name != null) {
            try {
                // Form encoding turns spaces into "+", e.g. "Ann Lee" becomes "Ann+Lee".
                encodedName = URLEncoder.encode(name, UTF8_NAME);
            } catch (final UnsupportedEncodingException ignored) {
                // Should never happen
            }
        }
        // id and size go in unencoded, e.g. OPERATOR, "42", "Bo", 200 gives
        // BASE_URL/avatar/operator/42/200/?avatar=Bo.
        return BASE_URL +
                "/avatar/" + SenderType.toValue(from) +
                "/" + id +
                "/" + size + "/?avatar=" + encodedName;
    }

    /**
     * Builds a resize request URL.
     *
     * @param url    URL of the image to resize.
     * @param width  Desired pixel width.
     * @param height Desired pixel height.
     * @return Fully qualified URL to the resized asset or {@code url} if URL encoding fails.
     */
    public static String resizeUrl(final String url, final int width, final int height) {
        // Starts as the input, so the input is returned unchanged if encoding throws.
        String _url = url;
        try {
            // e.g. width 100 and height 50 end the query with "&width=100&height=50".
            _url =
                    BASE_URL +
                            "/process/resize/?url=" + URLEncoder.encode(url, UTF8_NAME) +
                            "&width=" + width + "&height=" + height;
        } catch (final UnsupportedEncodingException ignored) {
            // Should never happen
        }
        return _url;
    }

    /**
     * Requests the original asset (no additional processing).
     *
     * @param url URL of the image to fetch.
     * @return URL pointing to the original resource.
     */
    public static String originalUrl(final String url) {
        // As in resizeUrl, url is encoded, and returned unchanged if encoding throws.
        String _url = url;
        try {
            _url = BASE_URL + "/process/original/?url=" + URLEncoder.encode(url, UTF8_NAME);
        } catch (final UnsupportedEncodingException ignored) {
            // Should never happen
        }
        return _url;
    }

    /**
     * Checks whether a drawable has the intrinsic dimensions of real image content.
     *
     * @param placeholder Drawable to check.
     * @return {@code true} when the drawable has at least 2x2 intrinsic dimensions.
     */
    public static boolean hasValidSize(final Drawable placeholder) {
        // q7.c_2 drawables fail at any size. A missing intrinsic size (-1) or a 1px side also
        // fails, and null throws NullPointerException.
        return !(placeholder instanceof q7.c_2) &&
                placeholder.getIntrinsicHeight() > 1 &&
                placeholder.getIntrinsicWidth() > 1;
    }

    /**
     * Same 2x2 minimum for bitmaps, with no type check. Null throws NullPointerException.
     */
    public static boolean hasValidSize(final Bitmap placeholder) {
        return placeholder.getHeight() > 1 &&
                placeholder.getWidth() > 1;
    }
}
