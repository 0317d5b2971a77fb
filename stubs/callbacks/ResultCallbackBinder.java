package callbacks;

import android.os.Binder;
import tasks.TaskSource;

/** Stands for a Play services binder that completes a task with the service's result. */
public class ResultCallbackBinder extends Binder {
    public final TaskSource task;
    public final int kind;

    public ResultCallbackBinder(TaskSource task, int kind) {
        this.task = task;
        this.kind = kind;
    }
}
