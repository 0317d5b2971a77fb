package presence;

/** Stand-in for the camera library's presence fetcher (made-up name) and its scope. */
public class PresenceFetcher {
    public Object scope;
}
