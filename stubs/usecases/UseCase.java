package usecases;

/** Stands for the camera library's use case under another name of k0.b2. */
public abstract class UseCase extends k0.b2 {
}
