package api;

/** Stands for the Play services API job that queues a bottom-sheet task. */
public class ApiJob {
}
