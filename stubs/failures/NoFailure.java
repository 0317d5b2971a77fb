package failures;

/** Stands for the library's no-failure state. */
public final class NoFailure extends Failure {
    public static final NoFailure INSTANCE = new NoFailure();

    private NoFailure() {
        super(0);
    }
}
