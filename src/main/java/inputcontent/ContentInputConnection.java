/*
 * Intercepts content committed by an input method and offers it first to a TaskDispatcher. The
 * wrapped connection sees the commit only when the dispatcher declines it.
 */
package inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.shared.TaggedWrapper;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final TaskDispatcher dispatcher;

    public ContentInputConnection(InputConnection inputConnection, TaskDispatcher taskDispatcher) {
        // Passing false makes the wrapper immutable, so setTarget cannot later swap the underlying
        // connection.
        super(inputConnection, false);
        dispatcher = taskDispatcher;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        TaggedWrapper wrapper;
        // Below API 25, or when the info is null, the dispatcher receives a null wrapper rather
        // than the raw InputContentInfo.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            wrapper = new TaggedWrapper(14, new InputContentInfoWrapper(inputContentInfo));
        } else {
            wrapper = null;
        }
        return dispatcher.handleCommitContent(wrapper, flags, bundle) || super.commitContent(inputContentInfo, flags, bundle);
    }
}
