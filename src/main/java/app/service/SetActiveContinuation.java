/*
 * Holds the suspended frame of ServiceRepository.setActive: m stores the value it is resumed with
 * and re-enters setActive with this frame, returning the suspend marker unchanged.
 */
package app.service;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SetActiveContinuation extends fg.c_2 {
   public Object result;
   public final ServiceRepository owner;
   public int labelBits;

   public SetActiveContinuation(ServiceRepository owner, fg.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      // The set sign bit marks the frame as resumed rather than fresh.
      this.labelBits |= Integer.MIN_VALUE;
      // Passes false each time it resumes; only a finished value is boxed in zf.i_2.
      Object outcome = this.owner.setActive(false, this);
      if(outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return outcome;
      } else {
         return new zf.i_2(outcome);
      }
   }
}
