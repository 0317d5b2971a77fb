package se;

/** Stands for the Flutter event channel's stream handler: a on listen with the sink, onCancel when Dart stops. */
public interface h_2 {
    void a(g_2 sink);

    void onCancel();
}
