package app.service;

public final class StepHContinuation extends fg.c_2 {
   public og.s_2 state;
   public ih.c_2 handle;
   public Object result;
   public final ServiceController owner;
   public int labelBits;

   public StepHContinuation(ServiceController owner, fg.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object m(Object result) {
      this.result = result;
      // The sign bit lets awaitStarted tell a resumed call from a fresh one.
      this.labelBits |= Integer.MIN_VALUE;
      Object outcome = this.owner.awaitStarted(this);
      return outcome;
   }
}
