package app.platform;

import android.content.Context;
import android.view.OrientationEventListener;

/** Stands for the scanner plug-in's sensor listener, which has its OrientationController check the display. */
public class RotationEventListener extends OrientationEventListener {
    public final OrientationController a;

    public RotationEventListener(Context context, OrientationController controller) {
        super(context);
        this.a = controller;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        a.checkForDisplayChanges();
    }
}
