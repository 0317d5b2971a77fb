/*
 * Quick Settings tile. A tap opens the activity for the TOGGLE action and collapses the panel.
 * While the tile is listening, a CameraCoroutine runs in a fresh default-dispatcher scope, which
 * is cancelled when listening stops.
 */
package com.zenvonor.client;

import app.camera.CameraCoroutine;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import shared.VpnAction;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import util.AppIntents;

public final class TileService extends android.service.quicksettings.TileService {
    /**
     * Replaced on every onStartListening; null until the first one.
     */
    public CoroutineScope scope;

    @Override // android.service.quicksettings.TileService
    public final void onClick() {
        super.onClick();
        Intent intent = AppIntents.activityIntent(VpnAction.TOGGLE);
        PendingIntent pendingIntent = AppIntents.toPendingIntent(intent);
        // The PendingIntent overload of startActivityAndCollapse exists only from API 34; older
        // releases take the plain Intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startActivityAndCollapse(pendingIntent);
        } else {
            startActivityAndCollapse(intent);
        }
    }

    @Override // android.service.quicksettings.TileService
    public final void onStartListening() {
        super.onStartListening();
        // Cancelling any earlier scope first means a repeated start without a stop does not leave
        // the previous CameraCoroutine's scope active.
        CoroutineScope previousScope = this.scope;
        if (previousScope != null) {
            CoroutineScopeKt.cancel(previousScope, null);
        }
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CameraCoroutine(this, null, 3));
    }

    @Override // android.service.quicksettings.TileService
    public final void onStopListening() {
        CoroutineScope currentScope = this.scope;
        if (currentScope != null) {
            CoroutineScopeKt.cancel(currentScope, null);
        }
        super.onStopListening();
    }

    public static final int INITIAL_VALUE = 0;
}
