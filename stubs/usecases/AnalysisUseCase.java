package usecases;

/** Stands for the camera library's image analysis use case. */
public class AnalysisUseCase extends UseCase {
}
