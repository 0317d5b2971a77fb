package app.acceptance;

import android.os.IInterface;

/**
 * Receives what registerResultCallback delivers. ResultProxy sends deliverResult one-way, so
 * implementations return nothing to the sender.
 */
public interface IResult extends IInterface {

    /**
     * Delivers a result value.
     *
     * @param timestamp Operation result.
     */
    void deliverResult(long timestamp);

}
