package app.tasks;

import app.platform.OrientationController;

/** Stands for the scanner plug-in's handler task; kind 3 checks the display of an OrientationController. */
public class HandlerTask implements Runnable {
    public final int kind;
    public final Object target;

    public HandlerTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((OrientationController) target).checkForDisplayChanges();
        }
    }
}
