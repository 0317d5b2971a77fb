package dispatch;

/** Stands for the library's shared default dispatcher, of the kind DispatcherFactory was given. */
public class Dispatcher {
    public final int kind;

    public Dispatcher(int kind) {
        this.kind = kind;
    }
}
