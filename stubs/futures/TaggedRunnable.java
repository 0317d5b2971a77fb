package futures;

/** Stands for the chat socket library's write task of a kind over an engine and its bytes: kind 22 has the engine write them. */
public class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public TaggedRunnable(int kind, Object target, Object value, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22:
                ((socket.SocketEngine) target).write((byte[]) value);
                break;
            default:
                break;
        }
    }
}
