/*
 * Checks two uses of CacheEditor. As an editor of a disk-cache entry, committing moves the written
 * dirty file into the entry's first file, while aborting leaves no files and no entry in the
 * cache's map. As a lifecycle sender, it sends Dart the state that results from each update, and
 * only when that state changes.
 */
package cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.flutter.embedding.engine.FlutterEngine;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheEditorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void committedEditPublishesItsFileAndAbortedEditLeavesNothing() throws Exception {
        e_2 images = new e_2(folder.newFolder("images"), 1, 1024);
        d_2 entry = new d_2(images, "avatar");
        CacheEditor edit = new CacheEditor(images, entry);
        // The editor is set on its entry before any write, matching how commit and abort are
        // tested here.
        entry.f = edit;
        File dirty = edit.getFile();
        Files.write(dirty.toPath(), new byte[] {1, 2, 3});
        edit.commit();
        assertTrue(entry.e);
        // After commit the dirty file is gone and its three bytes are in the entry's first file.
        assertFalse(dirty.exists());
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(entry.c[0].toPath()));

        xd.d_2 media = new xd.d_2(folder.newFolder("media"), 1, 1024);
        xd.b_2 item = new xd.b_2(media, "voice");
        CacheEditor aborted = new CacheEditor(media, item);
        item.d = aborted;
        try (OutputStream out = aborted.newOutputStream()) {
            out.write(new byte[] {4, 5});
        }
        // The bytes written through the stream are discarded; neither file survives and "voice"
        // leaves the cache's entries.
        aborted.abort();
        assertFalse(item.c);
        assertFalse(item.b(0).exists());
        assertFalse(item.a(0).exists());
        assertFalse(media.entries.containsKey("voice"));
    }

    @Test
    public void lifecycleChannelSendsEachChangeOfTheEffectiveStateToDart() {
        List<String> dart = new ArrayList<>();
        // Records the channel and message of every message sent to Dart, so the assertion sees
        // exactly what reached the lifecycle channel.
        FlutterEngine.dartSide = (engine, channel, method, message, result) -> dart.add(channel + " " + message);
        try {
            CacheEditor lifecycle = new CacheEditor(new FlutterEngine(RuntimeEnvironment.getApplication()).getDartExecutor());
            lifecycle.updateLifecycleState(re.a_2.RESUMED, true);
            // RESUMED with false as the second argument is sent as inactive, so the next call,
            // INACTIVE with true, produces the same state and sends nothing; PAUSED is then a
            // change and is sent.
            lifecycle.updateLifecycleState(re.a_2.RESUMED, false);
            lifecycle.updateLifecycleState(re.a_2.INACTIVE, true);
            lifecycle.updateLifecycleState(re.a_2.PAUSED, true);
        } finally {
            // Cleared in finally so other tests do not keep this recording Dart side.
            FlutterEngine.dartSide = null;
        }
        assertEquals(Arrays.asList("flutter/lifecycle AppLifecycleState.resumed",
                "flutter/lifecycle AppLifecycleState.inactive", "flutter/lifecycle AppLifecycleState.paused"), dart);
    }
}
