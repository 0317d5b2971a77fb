/*
 * Resumes ServiceRepository.invokeMethod after a suspension, wrapping a completed outcome in
 * zf.i_2 and passing the COROUTINE_SUSPENDED marker through untouched.
 */
package app.service;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class InvokeMethodContinuation extends fg.c_2 {

   public Object result;
   public int labelBits;
   public final ServiceRepository owner;

   public InvokeMethodContinuation(ServiceRepository owner, fg.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      // Both leading arguments are null here; the call gets this object, whose labelBits now
      // carries the sign bit set just above.
      Object outcome = this.owner.invokeMethod(null, null, this);
      if(outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return outcome;
      } else {
         return new zf.i_2(outcome);
      }
   }
}
