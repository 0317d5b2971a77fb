package usecases;

import java.util.List;
import java.util.Set;

/** Stands for the camera library's session config under another name of k0.e1_2, whose lists it names. */
public class SessionConfig extends k0.e1_2 {
    public final Object useCases = e;
    public final Object requiredFeatures = g;

    public SessionConfig(List useCases, List preferredFeatures, Set requiredFeatures) {
        super(useCases, preferredFeatures, requiredFeatures);
    }
}
