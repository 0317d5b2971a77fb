/*
 * Keeps the Mutex, label and step fields of ServiceController.invokeAction between suspensions; m
 * saves the resumed value, sets the sign bit of labelBits and re-enters invokeAction.
 */
package app.service;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class InvokeActionContinuation extends fg.c_2 {
   public kotlinx.coroutines.sync.Mutex session;
   public int label;
   public int step;
   public Object result;
   public int labelBits;
   public final ServiceController owner;

   public InvokeActionContinuation(ServiceController owner, fg.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      Object outcome = this.owner.invokeAction(this);
      // Only a non-suspended outcome is wrapped in zf.i_2; the COROUTINE_SUSPENDED marker is
      // returned unchanged.
      if(outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return outcome;
      } else {
         return new zf.i_2(outcome);
      }
   }
}
