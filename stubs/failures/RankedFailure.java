package failures;

/** Stands for the library's failure of a rank. */
public class RankedFailure extends Failure {
    public RankedFailure(int level) {
        super(level);
    }
}
