package usecases;

/** Stands for the camera library's preview use case. */
public class PreviewUseCase extends UseCase {
}
