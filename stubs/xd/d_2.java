package xd;

import cache.CacheEditor;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Stand-in for the chat SDK's disk LRU cache (generated name): g files an entry under directory a,
 * written as dirty files and published on a successful edit. The journal i lists the clean keys;
 * k counts operations since it was last rewritten.
 */
public final class d_2 {
    /** Where writes go when the dirty file cannot be opened. */
    public static final OutputStream p = OutputStream.nullOutputStream();
    public final File a;
    public final int g;
    public final long maxSize;
    public final LinkedHashMap<String, b_2> entries = new LinkedHashMap<>(0, 0.75f, true);
    public Writer i;
    public int k;

    public d_2(File directory, int valueCount, long maxSize) throws IOException {
        a = directory;
        g = valueCount;
        this.maxSize = maxSize;
        directory.mkdirs();
        i = new FileWriter(new File(directory, "journal"), true);
    }

    /** Completes an edit: a success publishes the dirty files, anything else deletes them. */
    public static void a(d_2 cache, CacheEditor editor, boolean success) throws IOException {
        synchronized (cache) {
            b_2 entry = (b_2) editor.state;
            if (entry.d != editor) {
                throw new IllegalStateException();
            }
            if (success && !entry.c) {
                for (int n = 0; n < cache.g; n++) {
                    if (!((boolean[]) editor.extra)[n]) {
                        a(cache, editor, false);
                        throw new IllegalStateException("Newly created entry didn't create value for index " + n);
                    }
                    if (!entry.b(n).exists()) {
                        a(cache, editor, false);
                        return;
                    }
                }
            }
            for (int n = 0; n < cache.g; n++) {
                if (success && entry.b(n).exists()) {
                    entry.a(n).delete();
                    entry.b(n).renameTo(entry.a(n));
                } else {
                    entry.b(n).delete();
                }
            }
            entry.d = null;
            cache.k++;
            if (entry.c || success) {
                entry.c = true;
                cache.entries.put(entry.a, entry);
                cache.i.write("CLEAN " + entry.a + "\n");
            } else {
                cache.entries.remove(entry.a);
                cache.i.write("REMOVE " + entry.a + "\n");
            }
            cache.i.flush();
        }
    }

    /** Removes a key that no edit holds; false when there is nothing to remove. */
    public synchronized boolean t(String key) throws IOException {
        b_2 entry = entries.get(key);
        if (entry == null || entry.d != null) {
            return false;
        }
        for (int n = 0; n < g; n++) {
            entry.a(n).delete();
        }
        entries.remove(key);
        k++;
        i.write("REMOVE " + key + "\n");
        i.flush();
        return true;
    }

    private long size() {
        long size = 0;
        for (b_2 entry : entries.values()) {
            for (int n = 0; n < g; n++) {
                size += entry.a(n).length();
            }
        }
        return size;
    }

    /** Drops least recently used entries until the files fit in maxSize. */
    public synchronized void w() throws IOException {
        Iterator<b_2> it = entries.values().iterator();
        while (size() > maxSize && it.hasNext()) {
            String key = it.next().a;
            if (t(key)) {
                it = entries.values().iterator();
            }
        }
    }

    /** The journal is rewritten once it holds at least 2000 operations and more than the entries. */
    public synchronized boolean k() {
        return k >= 2000 && k >= entries.size();
    }

    public synchronized void s() throws IOException {
        i.close();
        i = new FileWriter(new File(a, "journal"), false);
        for (b_2 entry : entries.values()) {
            i.write((entry.d != null ? "DIRTY " : "CLEAN ") + entry.a + "\n");
        }
        i.flush();
    }
}
