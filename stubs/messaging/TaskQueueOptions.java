package messaging;

/** Stands for Flutter's task-queue options. */
public class TaskQueueOptions {
}
