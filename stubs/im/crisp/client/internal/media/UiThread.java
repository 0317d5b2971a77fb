package im.crisp.client.internal.media;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the chat SDK's UI-thread helper: runs a task on the main looper. */
final class UiThread {
    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
