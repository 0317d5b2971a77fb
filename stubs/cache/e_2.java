package cache;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Stand-in for the image library's disk LRU cache (generated name): g files an entry under
 * directory a, written through an editor as dirty files and published on a successful edit. The
 * journal i lists the clean keys; k counts operations since it was last rewritten.
 */
public final class e_2 {
    public final File a;
    public final int g;
    public final long maxSize;
    public final LinkedHashMap<String, d_2> entries = new LinkedHashMap<>(0, 0.75f, true);
    public Writer i;
    public int k;

    public e_2(File directory, int valueCount, long maxSize) throws IOException {
        a = directory;
        g = valueCount;
        this.maxSize = maxSize;
        directory.mkdirs();
        i = new FileWriter(new File(directory, "journal"), true);
    }

    /** Completes an edit: a success publishes the dirty files, anything else deletes them. */
    public static void a(e_2 cache, CacheEditor editor, boolean success) throws IOException {
        synchronized (cache) {
            d_2 entry = (d_2) editor.state;
            if (entry.f != editor) {
                throw new IllegalStateException();
            }
            if (success && !entry.e) {
                for (int n = 0; n < cache.g; n++) {
                    if (!((boolean[]) editor.extra)[n] || !entry.d[n].exists()) {
                        a(cache, editor, false);
                        throw new IllegalStateException("Newly created entry didn't create value for index " + n);
                    }
                }
            }
            for (int n = 0; n < cache.g; n++) {
                if (success && entry.d[n].exists()) {
                    entry.c[n].delete();
                    entry.d[n].renameTo(entry.c[n]);
                } else {
                    entry.d[n].delete();
                }
            }
            entry.f = null;
            cache.k++;
            if (entry.e || success) {
                entry.e = true;
                cache.entries.put(entry.a, entry);
                cache.i.write("CLEAN " + entry.a + "\n");
            } else {
                cache.entries.remove(entry.a);
                cache.i.write("REMOVE " + entry.a + "\n");
            }
            cache.i.flush();
        }
    }

    private long size() {
        long size = 0;
        for (d_2 entry : entries.values()) {
            for (File file : entry.c) {
                size += file.length();
            }
        }
        return size;
    }

    /** Drops least recently used clean entries until the files fit in maxSize. */
    public synchronized void x() throws IOException {
        Iterator<d_2> it = entries.values().iterator();
        while (size() > maxSize && it.hasNext()) {
            d_2 entry = it.next();
            if (entry.f == null) {
                for (File file : entry.c) {
                    file.delete();
                }
                it.remove();
                k++;
                i.write("REMOVE " + entry.a + "\n");
            }
        }
        i.flush();
    }

    /** The journal is rewritten once it holds at least 2000 operations and more than the entries. */
    public synchronized boolean n() {
        return k >= 2000 && k >= entries.size();
    }

    public synchronized void u() throws IOException {
        i.close();
        i = new FileWriter(new File(a, "journal"), false);
        for (d_2 entry : entries.values()) {
            i.write((entry.f != null ? "DIRTY " : "CLEAN ") + entry.a + "\n");
        }
        i.flush();
    }
}
