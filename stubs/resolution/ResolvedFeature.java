package resolution;

import groups.FeatureGroup;

/** Stands for the camera library's resolved outcome under another name of o0.b_2. */
public class ResolvedFeature extends o0.b_2 implements ResolutionResult {
    public ResolvedFeature(FeatureGroup group) {
        super(group);
    }
}
