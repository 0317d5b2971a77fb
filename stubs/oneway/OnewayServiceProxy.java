package oneway;

import android.os.IBinder;

/** Stands for a Play services one-way service's binder proxy. */
public class OnewayServiceProxy extends com.google.android.gms.internal.measurement.x_2 {
    public OnewayServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
