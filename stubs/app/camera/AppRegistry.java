package app.camera;

/** Stand-in for a library holder class (made-up name): here a transport request, its URL, API key and body. */
public class AppRegistry {
    public Object url;
    public Object apiKey;
    public Object request;
}
