/*
 * Adapts a Flutter MethodChannel reply either to a suspended coroutine or to logging through
 * AppHolder.log, as chosen by kind at construction.
 */
package app.service;

import app.common.AppHolder;
import io.flutter.plugin.common.MethodChannel;

/**
 * Kind 0 resumes the continuation held in the payload; any other kind holds
 * the invoked method name in the payload and logs an error or a missing method.
 */
public final class ChannelResultHandler implements MethodChannel.Result {
   public final int kind;
   public final Object payload;

   public ChannelResultHandler(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final void notImplemented() {
      switch (this.kind) {
         // A missing method resumes the continuation with null, so the waiting caller sees the
         // same value as a successful null reply.
         case 0:
            ((kotlin.coroutines.Continuation)this.payload).resumeWith(null);
            break;
         default:
            // For non-zero kinds the payload must be a String; any other object fails this cast
            // with a ClassCastException.
            String message = "Method not implemented: ".concat((String)this.payload);
            AppHolder.log(String.valueOf(new kotlin.NotImplementedError(message)));
      }
   }

   @Override
   public final void error(String errorCode, String errorMessage, Object errorDetails) {
      switch (this.kind) {
         // An error reply also resumes with null, so for kind 0 the error code, message and
         // details are all dropped.
         case 0:
            ((kotlin.coroutines.Continuation)this.payload).resumeWith(null);
            break;
         default:
            // Only the code and the message are logged; errorDetails never appears in the log.
            AppHolder.log(String.valueOf(new Exception("MethodChannel error: " + errorCode + " - " + errorMessage)));
      }
   }

   @Override
   public final void success(Object result) {
      switch (this.kind) {
         case 0:
            ((kotlin.coroutines.Continuation)this.payload).resumeWith(result);
            break;
         // Success replies for non-zero kinds are discarded without any logging.
         default:
            break;
      }
   }
}
