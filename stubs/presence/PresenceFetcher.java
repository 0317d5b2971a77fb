package presence;

import java.util.concurrent.Callable;

/** Stand-in for the camera library's presence fetcher (made-up name), its scope and the fetch that answers its data. */
public class PresenceFetcher {
    public Object scope;
    public Callable<Object> fetch;
}
