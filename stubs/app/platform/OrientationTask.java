package app.platform;

/** Stands for the scanner plug-in's task that, kind 0, sends an orientation to the listening sink. */
public class OrientationTask implements Runnable {
    public final OrientationController a;
    public final re.d_2 b;
    public final int kind;

    public OrientationTask(OrientationController controller, re.d_2 orientation, int kind) {
        this.a = controller;
        this.b = orientation;
        this.kind = kind;
    }

    @Override
    public void run() {
        se.g_2 sink = (se.g_2) a.getOrientationListener();
        if (kind == 0 && sink != null) {
            sink.success(b.a);
        }
    }
}
