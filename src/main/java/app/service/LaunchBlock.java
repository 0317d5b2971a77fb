package app.service;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The coroutine bodies the entry points launch; the kind selects the ServiceController call. A
 * service created (0) or the main screen created (2) joins the state of a running service
 * (autoStart); a service destroyed (1) or the main screen destroyed (3) releases the fallback
 * engine after a stop; START (5), STOP (6) and TOGGLE (7) are notifyStart, requestStop and
 * dispatchAction.
 */
public final class LaunchBlock extends fg.g_2 implements ng.p_2 {
   public final int kind;
   public int label;

   public LaunchBlock(int arity, dg.c_2 completion, int kind) {
      super(arity, completion);
      this.kind = kind;
   }

   @Override
   public final Object i(Object scope, Object completion) {
      return ((LaunchBlock)this.j(dg.c_2.of((kotlin.coroutines.Continuation)completion), scope)).m(kotlin.Unit.INSTANCE);
   }

   @Override
   public final dg.c_2 j(dg.c_2 completion, Object argument) {
      return new LaunchBlock(2, completion, this.kind);
   }

   @Override
   public final Object m(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      // Each body is one call: resumed after it suspended, the body is done.
      if(this.label != 0) {
         return kotlin.Unit.INSTANCE;
      }

      this.label = 1;
      ServiceController controller = ServiceController.INSTANCE;
      Object outcome;
      switch(this.kind) {
         case 0:
         case 2:
            outcome = controller.autoStart(this);
            break;
         case 1:
         case 3:
            outcome = controller.destroyEngineAfterStop(this);
            break;
         case 5:
            outcome = controller.notifyStart(this);
            break;
         case 6:
            outcome = controller.requestStop(this);
            break;
         case 7:
            outcome = controller.dispatchAction(this);
            break;
         default:
            throw new IllegalStateException("LaunchBlock kind " + this.kind);
      }

      return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : kotlin.Unit.INSTANCE;
   }
}
