/*
 * A local Binder receives one long over IPC and resumes a waiting cancellable coroutine with it.
 * onTransact reads incoming FIRST_CALL_TRANSACTION parcels and passes the value to deliverResult,
 * and asBinder hands out this same object.
 */
package app.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import kotlinx.coroutines.CancellableContinuation;

import app.acceptance.IResult;

public final class ResultBinder extends Binder implements IResult {
   public final CancellableContinuation continuation;

   public ResultBinder(CancellableContinuation continuation) {
      this.continuation = continuation;
      this.attachInterface(this, "com.zenvonor.client.service.IResultInterface");
   }

   @Override
   public final void deliverResult(long value) {
      CancellableContinuation pending = this.continuation;
      // Resuming only while the continuation is active drops a second delivery, which would
      // otherwise throw, and any delivery that arrives after cancellation.
      if(pending.isActive()) {
         pending.resumeWith(Long.valueOf(value));
      }
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // The interface token is checked only for call codes; INTERFACE_TRANSACTION lies outside
      // that range, so it skips the check.
      if(code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
         data.enforceInterface("com.zenvonor.client.service.IResultInterface");
      }

      if(code == INTERFACE_TRANSACTION) {
         reply.writeString("com.zenvonor.client.service.IResultInterface");
         return true;
      } else if(code != FIRST_CALL_TRANSACTION) {
         return super.onTransact(code, data, reply, flags);
      } else {
         long value = data.readLong();
         this.deliverResult(value);
         return true;
      }
   }
}
