package app.dispatch;

import android.os.Bundle;

/**
 * Stands for the measurement library's task that logs one event on its worker, handing it to the
 * measurement service on Play services: a plain stand-in for that service, it keeps what it was
 * given and run() does nothing.
 */
public class f2_2 implements Runnable {
    public final Object a;
    public final String b;
    public final String c;
    public final Bundle d;
    public final int e;

    public f2_2(Object owner, String appId, String name, Bundle params, int kind) {
        this.a = owner;
        this.b = appId;
        this.c = name;
        this.d = params;
        this.e = kind;
    }

    @Override
    public void run() {
    }
}
