package mg;

/** Stands for kotlin.NotImplementedError (a final class): an Error with its message. */
public class a_2 extends Error {
    public a_2(String message) {
        super(message);
    }
}
