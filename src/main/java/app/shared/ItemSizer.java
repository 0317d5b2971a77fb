/*
 * An LRU cache of CachedResource values that weighs each entry by the resource's own size and,
 * once a RemovalHandler is set in cacheFile, hands every removed resource to its recycler.
 */
package app.shared;

import common.LruCache;

import resources.CachedResource;
import resources.RemovalHandler;

public final class ItemSizer extends LruCache {
    public ItemSizer(long maxSize) {
        super(maxSize);
    }

    @Override
    public final int sizeOf(Object item) {
        CachedResource value = (CachedResource) item;
        return value == null ? 1 : value.getSize();
    }

    @Override
    public final void onEntryRemoved(Object key, Object item) {
        CachedResource oldValue = (CachedResource) item;
        var oldValueRecycler = cacheFile;
        // Until cacheFile is assigned, removed resources are dropped without being recycled; null
        // values are never recycled.
        if (oldValueRecycler != null && oldValue != null) {
            oldValueRecycler.recycler.recycle(oldValue, true);
        }
    }

    public RemovalHandler cacheFile;
}
