/*
 * The kind picks one of eleven coroutine bodies: reading a remote timestamp or state, tearing down
 * ServiceController.fallbackEngine, testing the stored argument, or logging one error. j makes a
 * fresh task with the same kind and stores the argument, and i then runs it with Unit. Every
 * branch first rethrows a failed resume value through throwOnFailure.
 */
package app.service;

import android.util.Log;

import app.acceptance.IRemote;
import e0.l1_2;
import e0.m1_2;
import e0.n1_2;
import e0.v1_2;
import o2.y0;
import io.flutter.embedding.engine.FlutterEngine;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.SharingCommand;

/**
 * Several small coroutine bodies sharing one class; the kind selects the body.
 */
public final class SessionCheckTask extends fg.g_2 implements ng.p_2 {
   public Object argument;
   public final int kind;

   public SessionCheckTask(int arity, dg.c_2 completion, int kind) {
      super(arity, completion);
      this.kind = kind;
   }

   @Override
   public final Object i(Object argument, Object completion) {
      SessionCheckTask task = (SessionCheckTask)this.j((dg.c_2)completion, argument);
      // For kind 9 the result of m is discarded and Unit is returned; every other kind returns
      // whatever m gives back.
      if(this.kind == 9) {
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         task.m(unit);
         return unit;
      }

      return task.m(kotlin.Unit.INSTANCE);
   }

   @Override
   public final dg.c_2 j(dg.c_2 completion, Object argument) {
      SessionCheckTask task = new SessionCheckTask(2, completion, this.kind);
      task.argument = argument;
      return task;
   }

   @Override
   public final Object m(Object result) {
      Object outcome = kotlin.Unit.INSTANCE;
      switch(this.kind) {
         case 0: {
            IRemote remote = (IRemote)this.argument;
            ResultKt.throwOnFailure(result);
            long timestamp = remote.getTimestamp();
            return Long.valueOf(timestamp);
         }
         case 1: {
            IRemote remote = (IRemote)this.argument;
            ResultKt.throwOnFailure(result);
            int state = remote.getState();
            return Integer.valueOf(state);
         }
         case 2: {
            ResultKt.throwOnFailure(result);
            try {
               FlutterEngine engine = ServiceController.fallbackEngine;
               if(engine != null) {
                  engine.destroy();
               }

               // This is skipped when destroy() throws, so the field then still holds the engine.
               ServiceController.fallbackEngine = null;
            } catch (Throwable error) {
               // A failure from destroy is captured rather than thrown, and both paths return the
               // outcome wrapped in zf.i_2.
               outcome = ResultKt.createFailure(error);
            }

            return new zf.i_2(outcome);
         }
         case 3: {
            ResultKt.throwOnFailure(result);
            try {
               FlutterEngine engine = ServiceController.fallbackEngine;
               if(engine != null) {
                  engine.destroy();
               }

               ServiceController.fallbackEngine = null;
               // startRequested is cleared only after destroy succeeds; if destroy throws, both
               // static fields keep their earlier values.
               ServiceController.startRequested = false;
            } catch (Throwable error) {
               outcome = ResultKt.createFailure(error);
            }

            return new zf.i_2(outcome);
         }
         case 4: {
            SharingCommand command = (SharingCommand)this.argument;
            ResultKt.throwOnFailure(result);
            // True for every command except START.
            return command != SharingCommand.START;
         }
         case 5: {
            ResultKt.throwOnFailure(result);
            l1_2 state = (l1_2)this.argument;
            // True when the argument is an n1_2 or an m1_2.
            return state instanceof n1_2 || state instanceof m1_2;
         }
         case 6:
            ResultKt.throwOnFailure(result);
            return (l1_2)this.argument instanceof m1_2;
         // Kind 7 rejects any v1_2 by type, while kind 8 compares with equals and so rejects only
         // values equal to v1_2.a.
         case 7:
            ResultKt.throwOnFailure(result);
            return !((l1_2)this.argument instanceof v1_2);
         case 8:
            ResultKt.throwOnFailure(result);
            return !Intrinsics.areEqual((l1_2)this.argument, v1_2.a);
         case 9:
            ResultKt.throwOnFailure(result);
            // The argument must be a String; it is appended to the message logged under the
            // FirebaseSessions tag.
            Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + (String)this.argument);
            return outcome;
         default:
            ResultKt.throwOnFailure(result);
            // The default branch covers every kind above 9 and any negative kind; it is true
            // unless the argument is an o2.h0_2.
            return !((y0)this.argument instanceof o2.h0_2);
      }
   }
}
