package construction;

/** Stand-in for Gson's object constructor (made-up name). */
public interface Reporter {
    Object newInstance();
}
