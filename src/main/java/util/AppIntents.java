/*
 * Builds the intent actions and intents for TempActivity and for the service broadcasts.
 * activityIntent and toPendingIntent both use the application context from AppHolder, so
 * AppHolder.application must be set before either is called.
 */
package util;

import android.app.PendingIntent;
import android.content.Intent;

import com.zenvonor.client.TempActivity;

import shared.AppHolder;
import shared.VpnAction;

/** The intent actions of the app's activities and broadcasts, and the intents that carry them. */
public final class AppIntents {
    private AppIntents() {
    }

    public static String serviceAction(common.ServiceAction action) {
        return action.getAction();
    }

    public static String activityAction(VpnAction action) {
        return "com.zenvonor.client.action." + action.name();
    }

    public static Intent activityIntent(VpnAction action) {
        return new Intent(AppHolder.application, TempActivity.class)
                .setAction(activityAction(action))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static PendingIntent toPendingIntent(Intent intent) {
        // Request code 0 with FLAG_UPDATE_CURRENT makes intents that differ only in extras share
        // one PendingIntent and update its extras.
        return PendingIntent.getActivity(AppHolder.application, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
