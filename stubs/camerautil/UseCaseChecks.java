package camerautil;

import usecases.UseCase;
import usecases.VideoUseCase;

/** Stands for the camera library's use-case checks. */
public final class UseCaseChecks {
    private UseCaseChecks() {
    }

    public static boolean isVideoCapture(UseCase useCase) {
        return useCase instanceof VideoUseCase;
    }
}
