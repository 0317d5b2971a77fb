/*
 * Callback that receives a result as unique id, action and extras.
 */
package app.dispatch;

import android.os.Bundle;

public interface ResultListener {
    void deliverResult(String uniqueId, String action, Bundle extras);
}
