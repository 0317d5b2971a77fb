package app.acceptance;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback that receives serialized data in chunks.
 */
public interface ICallback extends IInterface {

    /**
     * @param data Serialized data payload
     * @param isLastChunk Indicates whether this is the final chunk of data
     * @param ack Callback to acknowledge receipt of the data
     * @Description Receives serialized data.
     * <p>
     */
    void sendChunk(byte[] data, boolean isLastChunk, AckCallback ack) throws RemoteException;

}
