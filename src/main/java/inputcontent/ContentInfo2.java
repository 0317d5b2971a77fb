/*
 * Describes content committed by an input method: content and link URIs, description, permission
 * request and the underlying object.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo2 {
    Uri getContentUri();

    ClipDescription getDescription();

    void requestPermission();

    Uri getLinkUri();

    Object unwrap();
}
