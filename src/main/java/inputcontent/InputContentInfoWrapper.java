/*
 * Adapts the platform InputContentInfo to ContentInfo2 by forwarding each call to the held
 * instance; unwrap hands back that same instance.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements ContentInfo2 {
    public final InputContentInfo contentInfo;

    public InputContentInfoWrapper(Object info) {
        // Any argument that is not an InputContentInfo fails here with ClassCastException.
        contentInfo = (InputContentInfo) info;
    }

    @Override
    public final Uri getContentUri() {
        return contentInfo.getContentUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return contentInfo.getDescription();
    }

    @Override
    public final Uri getLinkUri() {
        return contentInfo.getLinkUri();
    }

    @Override
    public final void requestPermission() {
        contentInfo.requestPermission();
    }

    @Override
    public final Object unwrap() {
        return contentInfo;
    }

    /**
     * Builds a new platform object from the three parts instead of wrapping an existing one.
     */
    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        contentInfo = new InputContentInfo(contentUri, description, linkUri);
    }
}
