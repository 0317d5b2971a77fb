package u3;

import android.media.Spatializer;

/** Stand-in for the media player's spatializer listener (generated name); the selector is not re-run here. */
public final class j implements Spatializer.OnSpatializerStateChangedListener {
    public final o_2 selector;

    public j(o_2 selector) {
        this.selector = selector;
    }

    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
    }
}
