package api;

import android.os.IBinder;

/** Stands for a Play services service's binder proxy. */
public class ServiceProxy extends com.google.android.gms.internal.measurement.x_2 {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
