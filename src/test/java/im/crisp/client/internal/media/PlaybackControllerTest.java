/*
 * Plays files through the shared PlaybackController and checks, in order, what its listener hears.
 * The listener writes named events into a list and the last progress position into a field; await
 * idles the main looper between checks so posted callbacks run. Progress comes from advancing
 * Robolectric's system clock by hand. Both tests end with release, so the next getInstance builds
 * a new controller.
 */
package im.crisp.client.internal.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class PlaybackControllerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> events = new ArrayList<>();
    /**
     * -1 marks that no progress has been reported yet.
     */
    private long position = -1;

    private final PlaybackController.PlaybackListener listener = new PlaybackController.PlaybackListener() {
        public void onReady() {
            events.add("ready");
        }

        public void onProgress(long at) {
            position = at;
        }

        public void onEnded() {
            events.add("ended");
        }

        public void onBuffering() {
            events.add("buffering");
        }

        public void onIsPlayingChanged(boolean isPlaying) {
            events.add("playing " + isPlaying);
        }

        public void onStop() {
            events.add("stop");
        }
    };

    /**
     * Tries up to 500 times, 10 ms apart, about 5 seconds; on failure the message shows the events
     * and position reached.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        for (int n = 0; n < 500 && !done.getAsBoolean(); n++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(events + " at " + position, done.getAsBoolean());
    }

    @Test
    public void playsPausesResumesStopsAndReleasesWithTheListenerTold() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File voice = folder.newFile("voice.ogg");
        Files.write(voice.toPath(), new byte[] {1, 2, 3});
        Uri uri = Uri.fromFile(voice);
        PlaybackController controller = PlaybackController.getInstance(context);

        // The last argument is the volume; 0f plays muted, as checked below.
        controller.play(uri, listener, 0f);
        await(() -> events.contains("playing true"));
        // Loading reports buffering, then ready, then playback start, in that order and nothing
        // else.
        assertEquals(Arrays.asList("buffering", "ready", "playing true"), events);
        // Muted: the volume reaches the audio output, and playback keeps its speed.
        Field player = PlaybackController.class.getDeclaredField("player");
        player.setAccessible(true);
        l3.a0_2 exoPlayer = (l3.a0_2) player.get(controller);
        assertEquals(0f, exoPlayer.volume, 0f);
        assertEquals(e3.g0_2.DEFAULT, exoPlayer.h1.o);
        // Moves the clock on 1.5 seconds so the controller's progress reports reach at least 1500.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        await(() -> position >= 1500);

        controller.pause(uri);
        await(() -> events.contains("playing false"));
        // Clearing here makes the next assertion see only what the following three calls cause.
        events.clear();
        controller.resume(uri, listener);
        controller.resume(Uri.fromFile(folder.newFile("other.ogg")), listener);
        controller.stop(uri, listener);
        // The resume of the paused clip, the resume of a file not loaded and the stop together
        // produce exactly these four events in this order.
        assertEquals(Arrays.asList("ready", "playing false", "ended", "ended"), events);

        PlaybackController.release();
        // release drops the shared instance, so getInstance afterwards creates another.
        assertNotSame(controller, PlaybackController.getInstance(context));
    }

    @Test
    public void aSecondClipIsLoadedAndPlaysAfterTheFirst() throws Exception {
        PlaybackController controller = PlaybackController.getInstance(RuntimeEnvironment.getApplication());
        controller.play(Uri.fromFile(folder.newFile("first.ogg")), listener);
        await(() -> events.contains("playing true"));
        events.clear();

        controller.play(Uri.fromFile(folder.newFile("second.ogg")), listener);
        await(() -> events.contains("playing true"));
        // Events before the second clip's buffering are cut off, so only the new load's sequence
        // is compared.
        assertEquals(Arrays.asList("buffering", "ready", "playing true"),
                events.subList(events.indexOf("buffering"), events.size()));
        PlaybackController.release();
    }
}
