/*
 * Between suspensions the Mutex session and the int label live here; m records the resumed value,
 * sets the sign bit of labelBits and re-enters syncState, returning its outcome without wrapping
 * it.
 */
package app.service;

/**
 * Continuation for the {@link ServiceController#syncState} state machine.
 */
public final class SyncStateContinuation extends fg.c_2 {

   public kotlinx.coroutines.sync.Mutex session;
   public int label;
   public Object result;
   public final ServiceController owner;
   public int labelBits;

   public SyncStateContinuation(ServiceController owner, fg.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      Object outcome = this.owner.syncState(this);
      return outcome;
   }
}
