package online;

import java.util.ArrayList;
import java.util.List;

/** Stands for a library's session handlers: the current context, and handle, which records each call. */
public class OnlineHandlers {
    public OnlineContext context;
    public final List<String> handled = new ArrayList<>();

    public static Object handle(OnlineHandlers handlers, String sessionId, HandlerType type, Object continuation) {
        handlers.handled.add(type + " " + sessionId);
        return kotlin.Unit.INSTANCE;
    }
}
