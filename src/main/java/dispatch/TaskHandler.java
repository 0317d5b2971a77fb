/*
 * Handles each value collected from a flow, with kind choosing both the target and the handling.
 * The handlers update the quick settings tile or a Flutter method channel from a ServiceState,
 * publish binder connection changes, route online events, apply a pool, pass a Boolean through to
 * the core's suspended state, and re-check purchase cancellation. h returns Unit.INSTANCE when the
 * work finished, or the coroutine suspension marker when a nested suspending call paused, so the
 * collector resumes later.
 */
package dispatch;

import android.os.IBinder;
import android.os.PowerManager;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import bridge.ServiceChannelPlugin;

import ch.a1_2;
import ch.i_2;

import com.zenvonor.client.core.Core;
import com.zenvonor.client.core.CoreLoader;

import common.AppHolder;
import common.BinderConnection;

import dg.c_2;

import e0.d_2;
import e0.l1_2;
import e0.o0_2;
import e0.o1_2;
import e0.p3_2;
import e0.r3_2;

import i0.j;
import i0.k;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import ng.l_2;

import online.HandlerType;
import online.OnlineContext;
import online.OnlineHandlers;


import service.Pool;
import service.PowerStateMonitor;
import service.ServiceRepository;

import app.service.ServiceState;

import u9.m0_2;

import worker.CheckPurchaseCancelWorker;
import worker.ErrorFailure;

import zf.n_2;
import io.flutter.plugin.common.MethodChannel;

public final class TaskHandler implements i_2 {
   public final int kind;
   public final Object target;

   public TaskHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   // The kind selects which captured target handles the collected value.
   @Override
   public final Object h(Object obj, c_2 cVar) {
      // Stays Tile.STATE_UNAVAILABLE for PENDING. START maps to STATE_ACTIVE and STOP maps to
      // STATE_INACTIVE.
      int tileState = Tile.STATE_UNAVAILABLE;
      // Defaults to true, so when no PowerManager is available, a false value suspends the core as
      // if the device were idle.
      boolean deviceIdleMode = true;
      switch (this.kind) {
         case 0:
            ((i2.a_2)this.target).accept(obj);
            return Unit.INSTANCE;
         case 1: {
            ServiceState serviceState = (ServiceState)obj;
            TileService tileService = (com.zenvonor.client.TileService)this.target;
            // Nothing is updated while the service has no tile object.
            if (tileService.getQsTile() != null) {
               Tile qsTile = tileService.getQsTile();
               switch (serviceState) {
                  case START:
                     tileState = Tile.STATE_ACTIVE;
                     break;
                  case PENDING:
                     break;
                  case STOP:
                     tileState = Tile.STATE_INACTIVE;
                     break;
                  default:
                     throw new NoWhenBranchMatchedException();
               }
               qsTile.setState(tileState);
               tileService.getQsTile().updateTile();
            }
            return Unit.INSTANCE;
         }
         case 2: {
            Pair pair = (Pair)obj;
            BinderConnection connection = (BinderConnection)this.target;
            a1_2 binderFlow = connection.binderFlow;
            IBinder iBinder = (IBinder)pair.getFirst();
            Object second = pair.getSecond();
            // A live binder is converted through the adapter and published with the pair's second
            // value. A null binder publishes null, resets the connection, passes the second value
            // to the callback if one is set, and clears bound, in that order.
            if (iBinder != null) {
               Pair tuple = new Pair(connection.binderAdapter.asInterface(iBinder), second);
               binderFlow.getClass();
               binderFlow.i(null, tuple);
            } else {
               Pair tuple = new Pair(null, second);
               binderFlow.getClass();
               binderFlow.i(null, tuple);
               connection.reset();
               og.i_2 callback = connection.callback;
               if (callback != null) {
                  ((l_2)callback).b(second);
               }

               connection.bound.set(false);
            }
            return Unit.INSTANCE;
         }
         case 3: {
            i0.m_2 onlineEvent = (i0.m_2)obj;
            o0_2 onlineOnStartUseCase = (o0_2)this.target;
            a1_2 profileEventChannel = onlineOnStartUseCase.f;
            Object result = Unit.INSTANCE;
            // i_2 and k events go to the profile channel and j events run h; any other event is
            // ignored and Unit is returned.
            if (onlineEvent instanceof i0.i_2) {
               profileEventChannel.h(onlineEvent, cVar);
            } else if (onlineEvent instanceof k) {
               profileEventChannel.h(onlineEvent, cVar);
            } else if (onlineEvent instanceof j) {
               Object suspendResult = onlineOnStartUseCase.h.h(result, cVar);
               // Passes the suspension marker on so the caller resumes once h completes; any other
               // result becomes Unit.
               if (suspendResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                  result = suspendResult;
               }
            }
            return result;
         }
         case 4: {
            l1_2 event = (l1_2)obj;
            r3_2 stateHolder = (r3_2)this.target;
            // Under the lock on e, an o1_2 event is replaced by a new o1_2 holding a p3_2
            // snapshot, which is first stored in g; other events reach b unchanged.
            synchronized (stateHolder.e) {
               if (event instanceof o1_2) {
                  p3_2 snapshot = stateHolder.g = new p3_2((d_2)((o1_2)event).a);
                  stateHolder.b(new o1_2(snapshot));
               } else {
                  stateHolder.b(event);
               }
            }
            return Unit.INSTANCE;
         }
         case 5: {
            ServiceState runState = (ServiceState)obj;
            MethodChannel channel = ((ServiceChannelPlugin)this.target).channel;
            // throwUninitializedPropertyAccessException always throws, so throw null only marks
            // this path as ending.
            if (channel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("channel");
               throw null;
            }

            // Sends the enum constant's name, for example "START", under the method "runState".
            m0_2.c(channel, "runState", runState.name());
            return Unit.INSTANCE;
         }
         case 6: {
            Pool pool = (Pool)((Pair)obj).getFirst();
            ServiceRepository serviceRepository = (ServiceRepository)this.target;
            // A null pool makes checkNotNull throw before the repository is touched.
            Intrinsics.checkNotNull(pool);
            ServiceRepository.applyPool(serviceRepository, pool);
            return Unit.INSTANCE;
         }
         case 7: {
            boolean interactive = (Boolean)obj;
            PowerStateMonitor monitor = (PowerStateMonitor)this.target;
            CoreLoader coreLoader = CoreLoader.INSTANCE;
            // true calls suspended(false); false calls suspended(true) when isDeviceIdleMode is
            // true and suspended(false) when it is not. While isGoVariantUsable is false, only a
            // log line is written.
            if (interactive) {
               if (!coreLoader.isGoVariantUsable()) {
                  AppHolder.instance.getClass();
                  AppHolder.log("GatedCore: core not ready, rejecting suspended");
               } else {
                  Core.INSTANCE.suspended(false);
               }
            } else {
               PowerManager powerManager = monitor.context.getSystemService(PowerManager.class);
               if (powerManager != null) {
                  deviceIdleMode = powerManager.isDeviceIdleMode();
               }

               if (!coreLoader.isGoVariantUsable()) {
                  AppHolder.instance.getClass();
                  AppHolder.log("GatedCore: core not ready, rejecting suspended");
               } else {
                  Core.INSTANCE.suspended(deviceIdleMode);
               }
            }

            return Unit.INSTANCE;
         }
         case 8: {
            OnlineContext context = (OnlineContext)obj;
            OnlineHandlers onlineHandlers = (OnlineHandlers)this.target;
            Intrinsics.checkNotNullParameter(context, "<set-?>");
            onlineHandlers.context = context;
            Object suspendResult = OnlineHandlers.handle(onlineHandlers, context.session.id, HandlerType.GENERAL, cVar);
            // As in case 3, only the suspension marker is passed on; a finished call returns Unit.
            return suspendResult != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : suspendResult;
         }
         default: {
            n_2 unit = (n_2)obj;
            Object result = n_2.a;
            CheckPurchaseCancelWorker checkPurchaseCancelWorker = (CheckPurchaseCancelWorker)this.target;
            // The cancellation check is skipped when purchaseState's B() is an ErrorFailure; n_2.a
            // is returned unless the check suspends.
            if (!(checkPurchaseCancelWorker.purchaseState.B() instanceof ErrorFailure)) {
               Object suspendResult = CheckPurchaseCancelWorker.checkCancellation(checkPurchaseCancelWorker, true, cVar);
               if (suspendResult == eg.a_2.COROUTINE_SUSPENDED) {
                  result = suspendResult;
               }
            }

            return result;
         }
      }
   }
}
