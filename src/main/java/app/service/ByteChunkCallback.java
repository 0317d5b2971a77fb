package app.service;

import android.os.RemoteException;

import java.util.ArrayList;

import app.acceptance.AckCallback;
import app.acceptance.CallbackStub;
import app.util.ListUtils;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;

/**
 * Binder stub that accumulates byte chunks until the final message, then
 * passes the collected chunks to the callback and completes the job.
 */
public final class ByteChunkCallback extends CallbackStub {

   public final ArrayList chunks;
   public final Function1 callback;
   public final CompletableDeferred completion;

   public ByteChunkCallback(ArrayList chunks, Function1 callback, CompletableDeferred completion) {
      this.chunks = chunks;
      this.callback = callback;
      this.completion = completion;
   }

   @Override
   public final void sendChunk(byte[] bytes, boolean last, AckCallback ackCallback) throws RemoteException {
      // A null chunk is stored as empty, which keeps concatenation working and the chunk order
      // intact.
      byte[] chunk = bytes != null ? bytes : new byte[0];
      chunks.add(chunk);
      // Each chunk is acknowledged before any final handling runs.
      if(ackCallback != null) {
         ackCallback.acknowledge();
      }
      if(last) {
         // Chunks are joined in arrival order, and the job then completes with Unit unless it has
         // completed already.
         callback.invoke(ListUtils.concat(chunks));
         CompletableDeferred job = completion;
         if(!job.isCompleted()) {
            job.complete(kotlin.Unit.INSTANCE);
         }
      }
   }
}
