package resolution;

import features.FeatureRequest;

/** Stands for the camera library's missing-use-case outcome under another name of o0.e_2. */
public class UseCaseMismatch extends o0.e_2 implements ResolutionResult {
    public UseCaseMismatch(String requiredUseCases, FeatureRequest feature) {
        super(requiredUseCases, feature);
    }
}
