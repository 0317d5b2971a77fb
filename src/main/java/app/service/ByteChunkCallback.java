package app.service;

import android.os.RemoteException;

import java.util.ArrayList;

import app.acceptance.AckCallback;
import app.acceptance.CallbackStub;
import app.util.ListUtils;

/**
 * Binder stub that accumulates byte chunks until the final message, then
 * passes the collected chunks to the callback and completes the job.
 */
public final class ByteChunkCallback extends CallbackStub {

   public final ArrayList chunks;
   public final ng.l_2 callback;
   public final zg.o_2 completion;

   public ByteChunkCallback(ArrayList chunks, ng.l_2 callback, zg.o_2 completion) {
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
         // Chunks are joined in arrival order, and the job then completes with Unit only when U()
         // is false.
         callback.b(ListUtils.concat(chunks));
         zg.j1_2 job = completion;
         if(!job.U()) {
            job.W(kotlin.Unit.INSTANCE);
         }
      }
   }
}
