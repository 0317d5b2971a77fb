package app.camera;

import android.hardware.display.DisplayManager;

import app.platform.OrientationController;

/** Stands for the scanner plug-in's display listener; kind 1 has an OrientationController check each change. */
public class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final int kind;
    public final Object target;

    public DisplayChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }

    @Override
    public void onDisplayChanged(int displayId) {
        if (kind == 1) {
            ((OrientationController) target).checkForDisplayChanges();
        }
    }
}
