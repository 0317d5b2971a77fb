package ec;

import android.os.Bundle;

/** Stands for the analytics connector's event receiver. */
public interface a_2 {
    void q(String name, Bundle params);
}
