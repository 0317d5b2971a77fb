package tasks;

/** Stands for Play services' task completion source. */
public interface TaskSource {
    void setResult(Object result);
}
