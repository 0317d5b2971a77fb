package groups;

import java.util.Set;

/** Stands for the camera library's feature group under another name of m0.c_2. */
public class FeatureGroup extends m0.c_2 {
    public FeatureGroup(Set features) {
        super(features);
    }
}
