package common;

/** Stands for the media player's audio event task of a kind. */
public class DispatchTask implements Runnable {
    public final AudioEventDispatcher dispatcher;
    public final Object value;
    public final int kind;

    public DispatchTask(AudioEventDispatcher dispatcher, Object value, int kind) {
        this.dispatcher = dispatcher;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
