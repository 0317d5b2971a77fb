package e3;

import android.net.Uri;

import java.util.Objects;

/** Stand-in for the media player's media item (generated name); items are equal when their Uris are. */
public final class x_2 {
    public final Uri uri;

    private x_2(Uri uri) {
        this.uri = uri;
    }

    public static x_2 a(Uri uri) {
        return new x_2(uri);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof x_2 && Objects.equals(uri, ((x_2) other).uri);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(uri);
    }
}
