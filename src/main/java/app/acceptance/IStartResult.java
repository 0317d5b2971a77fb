package app.acceptance;

import android.os.IInterface;

/**
 * StartResultProxy marshals timestamp before appId, the reverse of this parameter order.
 */
public interface IStartResult extends IInterface {

    /**
     * Reports the result of a start request.
     *
     * @param appId Text result.
     * @param timestamp Operation timestamp result.
     */
    void reportStarted(String appId, long timestamp);

}
