/*
 * Two checks under Robolectric. A cache with a capacity weighs each item by the number it reports
 * and hands every item it pushes out to the removal handler's recycler. A memory classifier gives
 * a scale of 1 on an ordinary device and 0 on a device flagged as low-RAM.
 */
package app.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import resources.CachedResource;
import resources.RemovalHandler;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {
    @Test
    public void cacheWeighsItemsAndHandsEvictedOnesToItsListener() {
        // Capacity 10 with items weighing 6 and 5: after "b" the total would be 11, so "a" is
        // evicted, the recycler gets `first`, and the size falls to 5.
        ItemSizer cache = new ItemSizer(10);
        List<CachedResource> recycled = new ArrayList<>();
        RemovalHandler handler = new RemovalHandler();
        // Records each resource handed to the recycler, ignoring the second argument.
        handler.recycler = (resource, force) -> recycled.add(resource);
        cache.cacheFile = handler;
        CachedResource first = () -> 6;
        CachedResource second = () -> 5;
        cache.put("a", first);
        cache.put("b", second);
        assertEquals(List.of(first), recycled);
        assertEquals(5, cache.getCurrentSize());
        assertNull(cache.get("a"));
        assertSame(second, cache.get("b"));
    }

    @Test
    public void lowRamDevicesGetNoPoolScreens() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(1f, new MemoryClassifier(context).scale, 0f);
        // The low-RAM flag is read when a classifier is built, so only the classifier created
        // afterwards sees it and gives 0.
        Shadows.shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setIsLowRamDevice(true);
        assertEquals(0f, new MemoryClassifier(context).scale, 0f);
    }
}
