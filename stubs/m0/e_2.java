/*
 * Maps a use case to its type by instance checks, else UNDEFINED.
 */
package m0;

import camerautil.UseCaseChecks;
import k0.b2;
import usecases.AnalysisUseCase;
import usecases.CaptureUseCase;
import usecases.PreviewUseCase;
import usecases.UseCase;

/** Stands for the camera library's use-case type lookup. */
public final class e_2 {
    private e_2() {
    }

    public static g_2 a(b2 useCase) {
        if (useCase instanceof PreviewUseCase) {
            return g_2.PREVIEW;
        } else if (useCase instanceof CaptureUseCase) {
            return g_2.IMAGE_CAPTURE;
        } else if (useCase instanceof AnalysisUseCase) {
            return g_2.IMAGE_ANALYSIS;
        } else if (useCase instanceof UseCase && UseCaseChecks.isVideoCapture((UseCase) useCase)) {
            return g_2.VIDEO_CAPTURE;
        }
        return g_2.UNDEFINED;
    }
}
