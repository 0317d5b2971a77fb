package se;

/** Stands for the Flutter event channel's sink. */
public interface g_2 {
    void success(Object event);
}
