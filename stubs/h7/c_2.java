package h7;

import features.FeatureRequest;

import java.util.ArrayList;
import java.util.List;

import usecases.SessionConfig;

/** The merged class app.shared.TaggedWrapper under its second name; v and u hand on to it. */
public class c_2 extends app.shared.TaggedWrapper {
    public c_2(int kind, Object target) {
        super(kind, target);
    }

    public static o0.e_2 v(l0.a_2 feature, List useCases) {
        return findMissingUseCase((FeatureRequest) feature, useCases);
    }

    public Object u(k0.e1_2 config, List candidates, int index, List selected) {
        return resolveFeatures((SessionConfig) config, new ArrayList(candidates), index, selected);
    }
}
