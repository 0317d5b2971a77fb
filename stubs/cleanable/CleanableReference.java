package cleanable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** Stands for the image-cache library's weak reference to an active resource. */
public class CleanableReference extends WeakReference {
    public CleanableReference(Object referent, ReferenceQueue queue) {
        super(referent, queue);
    }
}
