package m0;

import java.util.Set;

/** Stands for the camera library's feature group. */
public class c_2 {
    public final Set features;

    public c_2(Set features) {
        this.features = features;
    }

    @Override
    public String toString() {
        return "FeatureGroup(features=" + features + ")";
    }
}
