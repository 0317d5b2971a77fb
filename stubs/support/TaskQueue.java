package support;

/** Stands for Flutter's task queue. */
public interface TaskQueue {
}
