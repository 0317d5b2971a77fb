package writers;

/** Stands for a library sink that writes into a text builder. */
public class BufferedWriterSink implements output.OutputSink {
    public final Output output = new Output();

    /** The text written so far. */
    public static class Output {
        public final StringBuilder builder = new StringBuilder();
    }
}
