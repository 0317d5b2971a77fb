package tasks;

/** Stands for Play services' task completion source under another name; tasks.TaskSource does the work. */
public interface TaskCompletion extends TaskSource {
}
