package callbacks;

import imagereader.ImageAvailableListener;
import imagereader.ImageSource;

/**
 * Stands for a library callback of a kind over two values. Kind 13 is an image reader's listener
 * that tells second, the wrapper's listener, that first, the wrapper, has a new image.
 */
public class TaggedCallback implements ImageAvailableListener {
    public final Object first;
    public final int kind;
    public final Object second;

    public TaggedCallback(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void onImageAvailable(ImageSource reader) {
        if (kind == 13) {
            ((ImageAvailableListener) second).onImageAvailable((ImageSource) first);
        }
    }
}
