package api;

import android.os.Binder;
import tasks.TaskCompletion;

/** Stands for a Play services binder that completes a task with the service's result. */
public class ResultBinder extends Binder {
    public final TaskCompletion task;
    public final int kind;

    public ResultBinder(TaskCompletion task, int kind) {
        this.task = task;
        this.kind = kind;
    }
}
