package engine;

/** Stands for the chat socket engine's transport. */
public class EngineTransport {
}
