package failures;

/** Stands for the library's reset state. */
public class ResetFailure extends Failure {
    public ResetFailure() {
        super(0);
    }
}
