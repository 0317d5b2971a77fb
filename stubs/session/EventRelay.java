package session;

/** Stands for the media player's DRM session event relay. */
public class EventRelay {
}
