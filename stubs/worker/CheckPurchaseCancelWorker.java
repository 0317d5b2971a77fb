package worker;

/**
 * Stands for a billing worker that checks whether a purchase was cancelled. Like every billing
 * stand-in it answers unpaid: a check always finds no active purchase.
 */
public class CheckPurchaseCancelWorker {
    public final State purchaseState = new State();
    public boolean purchaseActive;

    public static Object checkCancellation(CheckPurchaseCancelWorker worker, boolean force, Object continuation) {
        worker.purchaseActive = false;
        return kotlin.Unit.INSTANCE;
    }

    /** The purchase state; B() is its value. */
    public static class State {
        public Object value;

        public Object B() {
            return value;
        }
    }
}
