package usecases;

/** Stands for the camera library's image capture use case. */
public class CaptureUseCase extends UseCase {
}
