package dispatch;

/**
 * Stands for a library task of a kind over a target and its arguments: kind 23 sends the chat
 * socket engine's transport (target) its packets (args).
 */
public class ArgsTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object args;

    public ArgsTask(int kind, Object target, Object args, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.args = args;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23:
                ((engine.EngineTransport) target).send((parser.EnginePacket[]) args);
                break;
            default:
                break;
        }
    }
}
