/*
 * Resumes ServiceRepository.requestData: m saves the resumed value, sets the sign bit of labelBits
 * and wraps any non-suspended outcome in zf.i_2.
 */
package app.service;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class RequestDataContinuation extends fg.c_2 {
   public Object result;
   public final ServiceRepository owner;
   public int labelBits;

   public RequestDataContinuation(ServiceRepository owner, fg.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      // The first argument is passed as 0 on every resume.
      Object outcome = this.owner.requestData(0, this);
      if(outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return outcome;
      } else {
         return new zf.i_2(outcome);
      }
   }
}
