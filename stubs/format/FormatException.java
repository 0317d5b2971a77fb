package format;

/** Stands for the dex library's format exception, its message formatted from the arguments. */
public class FormatException extends RuntimeException {
    public FormatException(Throwable cause, String format, Object... args) {
        super(String.format(format, args), cause);
    }
}
