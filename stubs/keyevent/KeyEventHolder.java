package keyevent;

/** Stand-in for the Flutter key-event reply target (made-up name): its receiver. */
public class KeyEventHolder {
    public Object receiver;
}
