/*
 * Short-lived activity that turns an intent action into VPN work. START, STOP and TOGGLE each
 * launch a LaunchBlock on the activity's own default-dispatcher scope and then finish. PREPARE_VPN
 * asks the system for VPN consent and reports the outcome for its request id through
 * PermissionReporter. That report comes at once, after the consent dialog returns in
 * onActivityResult, or, failing those, from onDestroy. Any other action just finishes.
 */
package com.zenvonor.client;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;

import app.service.LaunchBlock;

import shared.AppHolder;
import shared.VpnAction;
import shared.VpnError;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import util.PermissionReporter;
import util.AppIntents;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class TempActivity extends Activity implements CoroutineScope {
    /**
     * Request id taken from the PREPARE_VPN intent; it is null when the extra is absent and is
     * cleared in onDestroy after the final report.
     */
    public Long pendingRequestId;
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));

    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    @Override // android.app.Activity
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 is handled. Any result other than RESULT_OK, including a cancel,
        // is reported as VPN_PERMISSION_DENIED.
        if (requestCode == 1001) {
            AppHolder.log("TempActivity VPN permission result=" + resultCode);
            // RESULT_OK reports a null error, the same value the already-granted path reports.
            PermissionReporter.report(this.pendingRequestId, resultCode != RESULT_OK ? VpnError.VPN_PERMISSION_DENIED : null);
            finish();
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();
        if (Intrinsics.areEqual(action, AppIntents.activityAction(VpnAction.START))) {
            // The coroutine is not awaited: execution falls through to finish() at the end, and
            // nothing in this class cancels the activity's scope.
            BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock(2, null, 5));
        } else if (Intrinsics.areEqual(action, AppIntents.activityAction(VpnAction.STOP))) {
            BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock(2, null, 6));
        } else if (Intrinsics.areEqual(action, AppIntents.activityAction(VpnAction.TOGGLE))) {
            BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock(2, null, 7));
        } else if (Intrinsics.areEqual(action, AppIntents.activityAction(VpnAction.PREPARE_VPN))) {
            // Long.MIN_VALUE marks an absent extra: an intent without it yields MIN_VALUE, which
            // is stored as null, while an id such as 42 is stored as 42.
            long requestId = getIntent().getLongExtra("com.zenvonor.client.prepare_vpn_request_id", Long.MIN_VALUE);
            this.pendingRequestId = requestId == Long.MIN_VALUE ? null : requestId;
            try {
                // VpnService.prepare returns null when this app already holds VPN consent, and
                // otherwise an intent for the system consent dialog.
                Intent prepareIntent = VpnService.prepare(getApplicationContext());
                if (prepareIntent == null) {
                    AppHolder.log("TempActivity VPN prepare already granted");
                    PermissionReporter.report(this.pendingRequestId, null);
                    finish();
                    return;
                }
                AppHolder.log("TempActivity launching VPN permission dialog");
                // The answer arrives in onActivityResult under request code 1001
                startActivityForResult(prepareIntent, 1001);
                return;
            } catch (Exception e) {
                String errorMessage = e.getMessage();
                AppHolder.log("TempActivity VPN prepare failed: ".concat(errorMessage == null ? "unknown" : errorMessage));
                PermissionReporter.report(this.pendingRequestId, VpnError.PERMISSION_REQUEST_FAILED);
                finish();
                return;
            }
        }
        finish();
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        // A configuration change recreates the activity, so the report is skipped then. Otherwise
        // PERMISSION_REQUEST_FAILED is reported for whatever id is still held, which may be null,
        // and the field is cleared.
        if (!isChangingConfigurations()) {
            PermissionReporter.report(this.pendingRequestId, VpnError.PERMISSION_REQUEST_FAILED);
            this.pendingRequestId = null;
        }
        super.onDestroy();
    }
}
