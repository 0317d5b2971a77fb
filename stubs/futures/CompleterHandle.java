package futures;

/** Stand-in for the futures library's completer (made-up name). */
public class CompleterHandle {
}
