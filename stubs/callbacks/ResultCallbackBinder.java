package callbacks;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import tasks.TaskSource;

/**
 * Stands for a Play services binder that completes a task with the service's result: the service
 * calls it back with transaction 1, whose parcel holds the result as one value.
 */
public class ResultCallbackBinder extends Binder {
    public final TaskSource task;
    public final int kind;

    public ResultCallbackBinder(TaskSource task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        task.setResult(data.readValue(getClass().getClassLoader()));
        return true;
    }
}
