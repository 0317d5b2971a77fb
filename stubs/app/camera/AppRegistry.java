package app.camera;

import android.content.ClipDescription;
import android.net.Uri;

import cleanable.CleanableReference;

import java.lang.ref.ReferenceQueue;

/**
 * Stands for a merged library class (several roles chosen by kind) whose code is not in this tree:
 * the image cache's active resources, released as their references are enqueued, and a holder of
 * values of a kind, and a transport request with its URL, API key and body.
 */
public class AppRegistry {
    public final ReferenceQueue queue = new ReferenceQueue();
    public final int kind;
    public final Object[] values;
    public Object url;
    public Object apiKey;
    public Object request;

    public AppRegistry(int kind, Object... values) {
        this.kind = kind;
        this.values = values;
    }

    /** Kind 28: a keyboard content item's content URI, description and link URI. */
    public AppRegistry(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this(kind, contentUri, description, linkUri);
    }

    public void release(CleanableReference reference) {
        reference.clear();
    }
}
