package online;

/** Stands for a library's session context; session.id names the session. */
public class OnlineContext {
    public final Session session;

    public OnlineContext(String sessionId) {
        this.session = new Session(sessionId);
    }

    public static class Session {
        public final String id;

        Session(String id) {
            this.id = id;
        }
    }
}
