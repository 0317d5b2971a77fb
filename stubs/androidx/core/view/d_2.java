package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** Stand-in for AndroidX core's content-info builder below API 31 (generated name): clip b, source c. */
public final class d_2 implements c_2 {
    public ClipData b;
    public int c;
    private Uri linkUri;
    private Bundle extras;

    @Override
    public void p(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfo build() {
        return new ContentInfo.Builder(b, c).setLinkUri(linkUri).setExtras(extras).build();
    }
}
