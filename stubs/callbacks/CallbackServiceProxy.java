package callbacks;

import android.os.IBinder;

/** Stands for a Play services callback service's binder proxy. */
public class CallbackServiceProxy extends com.google.android.gms.internal.measurement.x_2 {
    public CallbackServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
