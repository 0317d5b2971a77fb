package contentbuilders;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** Stand-in for AndroidX core's content-info builder from API 31 (made-up name), handing on to the platform builder. */
public final class ClipDataCompat implements androidx.core.view.c_2 {
    private final ContentInfo.Builder builder;

    public ClipDataCompat(ClipData clip, int source) {
        builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void p(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentInfo build() {
        return builder.build();
    }
}
