package usecases;

/** Stands for the camera library's video capture use case. */
public class VideoUseCase extends UseCase {
}
