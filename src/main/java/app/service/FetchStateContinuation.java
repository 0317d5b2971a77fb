/*
 * Resumes ServiceRepository.fetchState: m saves the resumed value, sets the sign bit of labelBits
 * and re-enters fetchState with this object.
 */
package app.service;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FetchStateContinuation extends fg.c_2 {
   public Object result;
   public final ServiceRepository owner;
   public int labelBits;

   public FetchStateContinuation(ServiceRepository owner, fg.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      Object outcome = this.owner.fetchState(this);
      // The COROUTINE_SUSPENDED marker passes through unwrapped; any other outcome is wrapped in
      // zf.i_2 before it is returned.
      if(outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return outcome;
      } else {
         return new zf.i_2(outcome);
      }
   }
}
