/*
 * Holds the Mutex and label of ServiceController.getRunTime between suspensions; m stores the
 * resumed value, sets the sign bit of labelBits and calls getRunTime with this object.
 */
package app.service;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Continuation for the {@link ServiceController#getRunTime} state machine.
 */
public final class GetRunTimeContinuation extends fg.c_2 {

   public kotlinx.coroutines.sync.Mutex session;
   public int label;
   public Object result;
   public final ServiceController owner;
   public int labelBits;

   public GetRunTimeContinuation(ServiceController owner, fg.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      Object outcome = this.owner.getRunTime(this);
      // When getRunTime suspends again, the marker is returned as it is; a finished outcome is
      // wrapped in zf.i_2, so the value handed up is never the bare result.
      if(outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return outcome;
      } else {
         return new zf.i_2(outcome);
      }
   }
}
