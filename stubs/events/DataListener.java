package events;

/** Stand-in for the media player's listener-set event (made-up name): calls one listener. */
public interface DataListener {
    void notifyListener(Object listener);
}
