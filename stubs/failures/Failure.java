package failures;

/** Stands for a library failure state with its rank. */
public abstract class Failure {
    public final int level;

    protected Failure(int level) {
        this.level = level;
    }
}
