/*
 * Hosts the Flutter UI. configureFlutterEngine registers four plug-ins on the engine and hands it
 * to ServiceController, and cleanUpFlutterEngine withdraws it. onCreate finds or installs a
 * lifecycle-bound scope and launches a LaunchBlock in it. onDestroy launches another LaunchBlock
 * in the AppHolder.INSTANCE scope and clears ServiceController.callback before the base teardown.
 */
package com.zenvonor.client;

import camera.LifecycleBlock;

import android.os.Bundle;

import androidx.lifecycle.p_2;
import androidx.lifecycle.q_2;

import app.plugin.ChannelPlugin;
import app.plugin.EventPlugin;
import app.plugin.ServicePlugin;
import app.plugin.StatePlugin;
import app.service.LaunchBlock;
import app.service.ServiceController;

import shared.AppHolder;

import io.flutter.embedding.engine.FlutterEngine;

import ui.BaseActivity;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class MainActivity extends BaseActivity implements CoroutineScope {
    /**
     * The activity's own scope is a SupervisorJob on the default dispatcher, so one failing child
     * does not cancel its siblings; getCoroutineContext delegates to it.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));

    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        p_2 currentLifecycle = lifecycle;
        Intrinsics.checkNotNullParameter(currentLifecycle, "<this>");
        // The scope slot is an AtomicReference held by the lifecycle, so once a scope is stored,
        // every caller sees that same scope.
        AtomicReference scopeRef = currentLifecycle.a;
        q_2 lifecycleScope = null;
        // Reuse the lifecycle's scope or install a new one, as another thread may race to set it
        while (true) {
            q_2 existing = (q_2) scopeRef.get();
            if (existing != null) {
                lifecycleScope = existing;
                break;
            }
            CompletableJob job = SupervisorKt.SupervisorJob(null);
            CoroutineContext context = job.plus(Dispatchers.getMain().getImmediate());
            // The candidate uses a SupervisorJob on the main immediate dispatcher; it is built
            // before publishing and simply dropped if another thread stores its own first.
            q_2 created = new q_2(currentLifecycle, context);
            while (true) {
                if (scopeRef.compareAndSet(null, created)) {
                    // Only the thread whose compareAndSet wins launches the LifecycleBlock, so
                    // that block starts once per lifecycle.
                    BuildersKt.launch(created, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new LifecycleBlock(created, null, 4));
                    lifecycleScope = created;
                    break;
                } else if (scopeRef.get() != null) {
                    // A lost race breaks out here without setting lifecycleScope; the outer loop
                    // then rereads the slot and adopts the winner's scope.
                    break;
                }
            }
        }
        BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock(2, null, 2));
    }

    /** The screen's engine, with the app's plug-ins, is the controller's primary engine while the screen lives. */
    @Override // ui.BaseActivity
    public final void configureFlutterEngine(FlutterEngine engine) {
        engine.getPlugins().add(new ServicePlugin());
        engine.getPlugins().add(new ChannelPlugin());
        engine.getPlugins().add(new EventPlugin());
        engine.getPlugins().add(new StatePlugin());
        ServiceController.INSTANCE.setPrimaryEngine(engine);
    }

    @Override // ui.BaseActivity
    public final void cleanUpFlutterEngine(FlutterEngine engine) {
        // Clearing the primary engine here keeps the controller from holding an engine that is
        // being torn down.
        ServiceController.INSTANCE.setPrimaryEngine(null);
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        // Launched in AppHolder.INSTANCE, not in either of this activity's scopes, and before
        // super.onDestroy runs.
        BuildersKt.launch(AppHolder.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock(2, null, 3));
        ServiceController.callback = null;
        super.onDestroy();
    }
}
