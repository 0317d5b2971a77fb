package requests;

import java.io.Reader;

/** Stand-in for the event transport's log response (made-up name): the server's wait time, read with Gson. */
public class JsonParser {
    public final long waitMillis;

    private JsonParser(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    public static JsonParser parse(Reader reader) {
        com.google.gson.JsonElement wait = com.google.gson.JsonParser.parseReader(reader).getAsJsonObject().get("nextRequestWaitMillis");
        return new JsonParser(wait == null ? 0 : wait.getAsLong());
    }
}
