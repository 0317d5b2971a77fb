package resolution;

/** Stands for the camera library's feature-group resolution outcome. */
public interface ResolutionResult {
}
