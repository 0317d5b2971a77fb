/*
 * Carries ServiceController.bind between suspensions, with a Mutex and an int label beside
 * labelBits; m saves the resumed value, sets the sign bit of labelBits and calls bind with this
 * object.
 */
package app.service;

public final class BindContinuation extends fg.c_2 {
   public kotlinx.coroutines.sync.Mutex session;
   public int label;
   public Object result;
   public int labelBits;
   public final ServiceController owner;

   public BindContinuation(ServiceController owner, fg.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      Object outcome = this.owner.bind(this);
      return outcome;
   }
}
