/*
 * Resumes ServiceRepository.awaitConnection: m stores the resumed value, sets the sign bit of
 * labelBits and calls awaitConnection again with this object, returning its outcome unchanged.
 */
package app.service;

public final class AwaitConnectionContinuation extends fg.c_2 {
   public Object result;
   public int labelBits;
   public final ServiceRepository owner;

   public AwaitConnectionContinuation(ServiceRepository owner, fg.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      Object outcome = this.owner.awaitConnection(this);
      return outcome;
   }
}
