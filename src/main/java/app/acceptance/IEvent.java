package app.acceptance;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback that receives event data in chunks.
 */
public interface IEvent extends IInterface {

    /**
     * Receives event data.
     *
     * @param eventType Type of the event being sent.
     * @param data Serialized data payload associated with the event.
     * @param isLastChunk Indicates whether this is the final chunk of data.
     * @param ack Callback used to acknowledge receipt of the data.
     * @throws RemoteException in case of communication failure
     */
    void sendEvent(String eventType, byte[] data, boolean isLastChunk, AckCallback ack) throws RemoteException;

}
