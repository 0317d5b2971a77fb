package output;

/** Stands for a library output sink. */
public interface OutputSink {
}
