/*
 * Keeps ServiceController.unbind's state across suspensions: on resume, m stores the result, sets
 * labelBits' sign bit and re-enters unbind with this same object.
 */
package app.service;

public final class UnbindContinuation extends fg.c_2 {
   public kotlinx.coroutines.sync.Mutex session;
   public int label;
   public Object result;
   public int labelBits;
   public final ServiceController owner;

   public UnbindContinuation(ServiceController owner, fg.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      // Whatever unbind returns, including the suspended marker, goes straight back to the caller.
      Object outcome = this.owner.unbind(this);
      return outcome;
   }
}
