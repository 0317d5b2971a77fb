/*
 * Holds ServiceController.awaitStarted between suspensions, with an ObjectRef in state and a Mutex
 * in handle for that method; m records the resumed value, sets the sign bit of labelBits and
 * re-enters awaitStarted with this object.
 */
package app.service;

public final class AwaitStartedContinuation extends fg.c_2 {
   public kotlin.jvm.internal.Ref.ObjectRef state;
   public kotlinx.coroutines.sync.Mutex handle;
   public Object result;
   public final ServiceController owner;
   public int labelBits;

   public AwaitStartedContinuation(ServiceController owner, fg.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      Object outcome = this.owner.awaitStarted(this);
      return outcome;
   }
}
