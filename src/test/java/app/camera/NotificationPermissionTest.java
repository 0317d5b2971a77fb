package app.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.notify.NotificationPermissionRequester;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionTest {
    private static Job request(NotificationPermissionRequester requester) {
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), Dispatchers.getUnconfined(),
                CoroutineStart.DEFAULT, new CameraCoroutine(requester, null, 10));
    }

    @Test
    public void permissionIsAskedAs1002AndTheWaitEndsWithTheAnswerAfterWhichItIsNotAskedAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationPermissionRequester requester = new NotificationPermissionRequester(activity);

        Job first = request(requester);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1002, asked.requestCode);
        assertArrayEquals(new String[] {"android.permission.POST_NOTIFICATIONS"}, asked.requestedPermissions);
        assertFalse(first.isCompleted());

        assertTrue(requester.onRequestPermissionsResult(1002, asked.requestedPermissions, new int[] {-1}));
        assertTrue(first.isCompleted());

        assertTrue(request(requester).isCompleted());
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }
}
