package failures;

/** Stands for the library's failure that holds an error. */
public class ErrorFailure extends Failure {
    public final Throwable error;

    public ErrorFailure(int level, Throwable error) {
        super(level);
        this.error = error;
    }
}
