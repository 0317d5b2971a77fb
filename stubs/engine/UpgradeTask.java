package engine;

/** Stands for the chat socket engine's upgrade task. */
public class UpgradeTask {
    public Object state;
}
