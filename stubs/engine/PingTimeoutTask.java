package engine;

/** Stands for the chat socket engine's ping-timeout task. */
public class PingTimeoutTask {
    public EngineSocket socket;
}
