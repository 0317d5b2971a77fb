package sh;

/** Stands for OkHttp's protocols, named by their ALPN strings. */
public enum x_2 {
    HTTP_1_0("http/1.0"), HTTP_1_1("http/1.1"), HTTP_2("h2");

    private final String protocol;

    x_2(String protocol) {
        this.protocol = protocol;
    }

    @Override
    public String toString() {
        return protocol;
    }
}
