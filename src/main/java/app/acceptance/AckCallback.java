package app.acceptance;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Acknowledgment for successful remote data receipt
 */
public interface AckCallback extends IInterface {

    /**
     * @Description Called by the receiver once a chunk has been handled.
     */
    void acknowledge() throws RemoteException;

}
