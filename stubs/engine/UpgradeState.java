package engine;

/** Stands for the chat socket engine's state of one transport upgrade. */
public class UpgradeState {
    public final boolean[] failed = new boolean[1];
    public final Runnable[] cleanup = new Runnable[1];
    public final EngineTransport[] transport = new EngineTransport[1];
    public EngineSocket socket;
}
