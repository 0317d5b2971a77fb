package common;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands for the image-cache library's size-bounded LRU cache: entries are weighed by sizeOf, and
 * the least recently used are evicted past maxSize, each reported to onEntryRemoved.
 */
public class LruCache {
    private final LinkedHashMap<Object, Object> cache = new LinkedHashMap<>(100, 0.75f, true);
    private final long maxSize;
    private long currentSize;

    public LruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public int sizeOf(Object item) {
        return 1;
    }

    public void onEntryRemoved(Object key, Object item) {
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public Object get(Object key) {
        return cache.get(key);
    }

    public Object put(Object key, Object item) {
        int size = sizeOf(item);
        if (size >= maxSize) {
            onEntryRemoved(key, item);
            return null;
        }
        // A null item also adds its sizeOf, 1 by default, to currentSize in this stub, whereas
        // Glide's LruCache adds nothing for a null item.
        currentSize += size;
        Object old = cache.put(key, item);
        if (old != null) {
            currentSize -= sizeOf(old);
            if (!old.equals(item)) {
                onEntryRemoved(key, old);
            }
        }
        trimToSize(maxSize);
        return old;
    }

    public void trimToSize(long size) {
        Iterator<Map.Entry<Object, Object>> it = cache.entrySet().iterator();
        while (currentSize > size && it.hasNext()) {
            Map.Entry<Object, Object> last = it.next();
            it.remove();
            currentSize -= sizeOf(last.getValue());
            onEntryRemoved(last.getKey(), last.getValue());
        }
    }
}
