package runnables;

/**
 * Stands for the chat socket library's write task of a kind over an engine and its part: kind 21 has
 * the engine write its text, kind 22 its bytes.
 */
public class TaggedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public TaggedTask(int kind, Object target, Object value, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 21:
                ((socket.SocketEngine) target).write((String) value);
                break;
            case 22:
                ((socket.SocketEngine) target).write((byte[]) value);
                break;
            default:
                break;
        }
    }
}
