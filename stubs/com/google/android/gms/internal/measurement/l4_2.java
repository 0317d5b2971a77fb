package com.google.android.gms.internal.measurement;

import android.view.Surface;
import imaging.ImageFrame;
import java.util.concurrent.Executor;

/** Stands for the camera library's image reader proxy. */
public interface l4_2 {
    ImageFrame acquireLatestImage();

    ImageFrame u();

    void close();

    int e();

    void f(Object listener, Executor executor);

    int getHeight();

    int getWidth();

    Surface getSurface();

    void i();

    int t();
}
