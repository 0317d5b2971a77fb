/*
 * Handles the service-created and service-destroyed broadcasts, whose action strings come from
 * AppIntents.serviceAction. Each one is logged and launches a LaunchBlock in the
 * AppHolder.INSTANCE scope; any other action is ignored.
 */
package com.zenvonor.client;

import android.content.Context;
import android.content.Intent;

import app.service.LaunchBlock;

import shared.ServiceAction;
import shared.AppHolder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import util.AppIntents;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BroadcastReceiver extends android.content.BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // A null intent yields a null action, which matches neither expected action, so nothing
        // happens.
        String action = intent != null ? intent.getAction() : null;
        if (Intrinsics.areEqual(action, AppIntents.serviceAction(ServiceAction.SERVICE_CREATED))) {
            AppHolder.log("Receiver service created");
            // The return stops the created case from also testing the destroyed action; the two
            // LaunchBlock calls differ only in their last argument.
            BuildersKt.launch(AppHolder.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock(2, null, 0));
            return;
        }
        if (Intrinsics.areEqual(action, AppIntents.serviceAction(ServiceAction.SERVICE_DESTROYED))) {
            AppHolder.log("Receiver service destroyed");
            BuildersKt.launch(AppHolder.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock(2, null, 1));
        }
    }
}
