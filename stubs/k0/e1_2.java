package k0;

import java.util.List;
import java.util.Set;

/** Stands for the camera library's session config: use cases e, preferred features d, required features g. */
public class e1_2 {
    public final Object d;
    public final Object e;
    public final Object g;

    public e1_2(List useCases, List preferredFeatures, Set requiredFeatures) {
        e = useCases;
        d = preferredFeatures;
        g = requiredFeatures;
    }
}
