package common;

/**
 * Stands for the media player's audio event task of a kind, run on the dispatcher's handler: kind 5
 * tells the dispatcher's listener of an audio sink error (value).
 */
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
        switch (kind) {
            case 5:
                ((audio.SinkErrorListener) dispatcher.listener).onSinkError((Exception) value);
                break;
            default:
                break;
        }
    }
}
