/*
 * Sends keyboard content through ContentInputConnection, wrapped around the EditText's own input
 * connection, and checks where it lands. Content goes first to the EditText's receive-content
 * listener as a ContentInfo. What the listener hands back goes on to the wrapped connection's
 * commitContent, which the test records in fallback. The connection is given the EditText through
 * a TaskDispatcher of kind 0.
 */
package inputcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentInputConnectionTest {
    private final AppCompatEditText edit = new AppCompatEditText(RuntimeEnvironment.getApplication());
    private final List<ContentInfo> received = new ArrayList<>();
    private final List<InputContentInfo> fallback = new ArrayList<>();
    /**
     * A content URI with a PNG description and a link URI, so each part can be traced into the
     * ContentInfo.
     */
    private final InputContentInfo sticker = new InputContentInfo(Uri.parse("content://keyboard.test/sticker/1"),
            new ClipDescription("sticker", new String[] {"image/png"}), Uri.parse("https://keyboard.test/s/1"));

    private InputConnection connection() {
        // The wrapper overrides commitContent to record what reaches the wrapped connection and
        // report success.
        InputConnection base = new InputConnectionWrapper(edit.onCreateInputConnection(new EditorInfo()), false) {
            @Override
            public boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
                fallback.add(info);
                return true;
            }
        };
        return new ContentInputConnection(base, new TaskDispatcher(0, edit));
    }

    @Test
    public void keyboardImageReachesTheEditTextsContentReceiver() {
        // Returning null tells the platform the listener consumed the whole payload.
        edit.setOnReceiveContentListener(new String[] {"image/*"}, (view, payload) -> {
            received.add(payload);
            return null;
        });
        // The read-permission grant flag is passed as a keyboard would pass it.
        assertTrue(connection().commitContent(sticker, InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null));
        ContentInfo content = received.get(0);
        assertEquals(sticker.getContentUri(), content.getClip().getItemAt(0).getUri());
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, content.getSource());
        assertEquals(sticker.getLinkUri(), content.getLinkUri());
        // The original InputContentInfo travels in the extras under this key, so a receiver can
        // still reach it.
        assertSame(sticker, content.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        // Nothing was left over, so the wrapped connection is not called.
        assertTrue(fallback.isEmpty());
    }

    @Test
    public void contentTheReceiverRefusesFallsBackToTheWrappedConnectionWithoutContentInfo() {
        // Returning the payload unchanged means nothing was consumed, so all of it falls back.
        edit.setOnReceiveContentListener(new String[] {"image/*"}, (view, payload) -> {
            received.add(payload);
            return payload;
        });
        Bundle opts = new Bundle();
        opts.putString("from", "keyboard");
        assertTrue(connection().commitContent(sticker, 0, opts));
        assertSame(sticker, fallback.get(0));
        // The caller's opts become the ContentInfo's extras.
        assertEquals("keyboard", received.get(0).getExtras().getString("from"));
        // On this path the InputContentInfo is not put in the extras, and the caller's bundle does
        // not gain it either, so it is not changed in place.
        assertNull(received.get(0).getExtras().get("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        assertFalse(opts.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }
}
