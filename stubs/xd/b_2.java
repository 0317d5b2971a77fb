package xd;

import cache.CacheEditor;

import java.io.File;

/** Stand-in for the chat SDK's disk-cache entry (generated name): key a, readable c, editor d. */
public final class b_2 {
    public final String a;
    public final File dir;
    public boolean c;
    public CacheEditor d;

    public b_2(d_2 cache, String key) {
        a = key;
        dir = cache.a;
    }

    public File a(int index) {
        return new File(dir, a + "." + index);
    }

    /** The dirty file an edit writes. */
    public File b(int index) {
        return new File(dir, a + "." + index + ".tmp");
    }
}
