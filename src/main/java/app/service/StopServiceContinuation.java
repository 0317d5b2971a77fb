/*
 * Keeps a Mutex for ServiceController.stopService; on resume, m stores the value, sets the sign
 * bit of labelBits and re-enters stopService, and the constructor takes a dg.c_2 as its
 * completion.
 */
package app.service;

public final class StopServiceContinuation extends fg.c_2 {
   public kotlinx.coroutines.sync.Mutex handle;
   public Object result;
   public final ServiceController owner;
   public int labelBits;

   public StopServiceContinuation(ServiceController owner, dg.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      Object outcome = this.owner.stopService(this);
      return outcome;
   }
}
