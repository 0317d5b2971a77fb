package flows;

/** Stands for the library flow another flow collects from. */
public interface UpstreamFlow extends FlowSource {
}
