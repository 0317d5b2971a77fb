package callbacks;

/** Stands for the chat socket library's callback task of a kind. */
public class CallbackTask {
    public final int kind;
    public final Object target;

    public CallbackTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
