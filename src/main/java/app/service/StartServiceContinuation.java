/*
 * Holds the VpnOptions of ServiceController.startService between suspensions; m saves the resumed
 * value, sets the sign bit of labelBits and returns the outcome of startService as it is.
 */
package app.service;

import com.zenvonor.client.service.models.VpnOptions;

public final class StartServiceContinuation extends fg.c_2 {
   public VpnOptions options;
   public Object result;
   public final ServiceController owner;
   public int labelBits;

   public StartServiceContinuation(ServiceController owner, fg.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      Object outcome = this.owner.startService(this);
      return outcome;
   }
}
