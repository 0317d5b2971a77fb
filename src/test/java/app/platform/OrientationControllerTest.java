/*
 * Checks that the orientation controller streams orientation names to the listener passed to `a`,
 * but only when the display's rotation actually differs from the last one it saw, and that nothing
 * more is sent after onCancel. The test calls the controller's own display listener by hand,
 * changing the shadow display's rotation between calls, and idles the main looper before checking
 * what arrived.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrientationControllerTest {
    @Test
    public void rotationChangesStreamWhileListenedToAndStopAfterCancel() {
        // Only an activity context has a display of its own under Robolectric.
        System.setProperty("robolectric.createActivityContexts", "true");
        Activity activity;
        try {
            activity = Robolectric.buildActivity(Activity.class).setup().get();
        } finally {
            // Cleared in finally so the property cannot leak into other tests in the same JVM,
            // even when building the activity throws.
            System.clearProperty("robolectric.createActivityContexts");
        }
        OrientationController controller = new OrientationController(activity);
        DisplayManager.DisplayListener displayListener = (DisplayManager.DisplayListener) controller.getDisplayListener();
        List<Object> events = new ArrayList<>();
        controller.a(events::add);

        // Rotation 0 is the first value seen, so it is sent as "DeviceOrientation.portraitUp".
        displayListener.onDisplayChanged(0);
        // The same rotation again is no change, so nothing more is sent.
        displayListener.onDisplayChanged(0);
        // ROTATION_90 is a real change and gives the second and last expected event,
        // "DeviceOrientation.landscapeLeft".
        shadowOf(activity.getDisplay()).setRotation(Surface.ROTATION_90);
        displayListener.onDisplayChanged(0);
        shadowOf(Looper.getMainLooper()).idle();

        // After cancelling, the change to ROTATION_180 below must produce no event, which is why
        // the expected list stops at two.
        controller.onCancel();
        shadowOf(activity.getDisplay()).setRotation(Surface.ROTATION_180);
        displayListener.onDisplayChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        controller.release();

        assertEquals(Arrays.asList("DeviceOrientation.portraitUp", "DeviceOrientation.landscapeLeft"), events);
    }
}
