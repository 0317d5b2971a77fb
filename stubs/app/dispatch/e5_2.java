package app.dispatch;

import android.os.Bundle;

/** Stands for the measurement library's event logger interface. */
public interface e5_2 {
    void g(String appId, String name, Bundle params);
}
