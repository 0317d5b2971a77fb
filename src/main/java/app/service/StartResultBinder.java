/*
 * A local Binder receives a start report over IPC and resumes a waiting cancellable coroutine with
 * a StartCallbackResult. onTransact decodes the first call code and hands the decoded values to
 * reportStarted, and asBinder returns this same object.
 */
package app.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import kotlinx.coroutines.CancellableContinuation;

import app.acceptance.IStartResult;

public final class StartResultBinder extends Binder implements IStartResult {
   public final CancellableContinuation continuation;

   public StartResultBinder(CancellableContinuation continuation) {
      this.continuation = continuation;
      this.attachInterface(this, "com.zenvonor.client.service.IStartResultInterface");
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   @Override
   public final void reportStarted(String errorCode, long runtime) {
      CancellableContinuation pending = this.continuation;
      // A report that arrives after the continuation has resumed or been cancelled is dropped
      // instead of resuming it again.
      if(pending.isActive()) {
         pending.resumeWith(new StartCallbackResult(errorCode, runtime));
      }
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // INTERFACE_TRANSACTION is outside the call range, so only real calls have their interface
      // token checked.
      if(code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
         data.enforceInterface("com.zenvonor.client.service.IStartResultInterface");
      }

      if(code == INTERFACE_TRANSACTION) {
         reply.writeString("com.zenvonor.client.service.IStartResultInterface");
         return true;
      } else if(code != FIRST_CALL_TRANSACTION) {
         return super.onTransact(code, data, reply, flags);
      } else {
         // The sender must write the long runtime before the string error code, and readString may
         // yield null, which becomes a null errorCode.
         long runtime = data.readLong();
         String errorCode = data.readString();
         this.reportStarted(errorCode, runtime);
         return true;
      }
   }
}
