package factories;

import dispatch.Dispatcher;

/** Stands for the library factory that makes its default dispatcher. */
public final class DispatcherFactory {
    private DispatcherFactory() {
    }

    public static Dispatcher create(int kind) {
        return new Dispatcher(kind);
    }
}
