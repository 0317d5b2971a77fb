package worker;

/** Stands for a library's failed purchase state. */
public class ErrorFailure {
}
