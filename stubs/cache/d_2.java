package cache;

import java.io.File;

/** Stand-in for the image library's disk-cache entry (generated name): clean files c, dirty files d. */
public final class d_2 {
    public final String a;
    public final File[] c;
    public final File[] d;
    public boolean e;
    public CacheEditor f;

    public d_2(e_2 cache, String key) {
        a = key;
        c = new File[cache.g];
        d = new File[cache.g];
        for (int n = 0; n < cache.g; n++) {
            c[n] = new File(cache.a, key + "." + n);
            d[n] = new File(cache.a, key + "." + n + ".tmp");
        }
    }
}
