package okhttp3.internal.publicsuffix;

/** Stands for OkHttp's public-suffix database (its companion's fields are not public in OkHttp): e is the wildcard label. */
public final class PublicSuffixDatabase {
    public static final byte[] e = {'*'};

    private PublicSuffixDatabase() {
    }
}
