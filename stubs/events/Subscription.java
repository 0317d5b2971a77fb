package events;

/** Stands for the media player's event subscription; a retained one is never removed. */
public class Subscription {
    public boolean retained;
}
