/*
 * Keeps one shared player and lets one media Uri at a time be played, paused, resumed, stopped and
 * given a volume. play records the item built from its Uri in currentItem and the caller's
 * listener in a weak reference. pause, stop, setVolume and resume act only when the item built
 * from their Uri equals currentItem. playerListener maps the player's state codes to listener
 * calls handed to UiThread.post, and while playing a Timer task posts the position every 200 ms.
 * release tears the player down and sets it to null, so the next getInstance builds a fresh
 * controller.
 */
package im.crisp.client.internal.media;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;
import android.view.Surface;

import bh.u_2;

import e3.a0_2;
import e3.c0_2;
import e3.g0_2;
import e3.h0_2;
import e3.i0_2;
import e3.j0_2;
import e3.k0_2;
import e3.l0_2;
import e3.o0_2;
import e3.p0_2;
import e3.t0_2;
import e3.v0_2;
import e3.x_2;
import e3.z0_2;

import g5.y_2;

import h3.m_2;
import h3.q_2;
import h3.w_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import k0.n0_2;

import l3.b1_2;
import l3.d0_2;
import l3.f0_2;
import l3.n_2;
import l3.p_2;
import l3.w0_2;
import l3.z_2;

/**
 * Instances come only from getInstance. The private constructor attaches playerListener once, and
 * release detaches it.
 */
public final class PlaybackController {

    /**
     * dispatchState drives the four state callbacks. Calls that start in playerListener or the
     * timer go through UiThread.post, while resume and stop invoke the listener directly on the
     * caller's thread.
     */
    public interface PlaybackListener {
        void onReady();

        void onProgress(long position);

        void onEnded();

        void onBuffering();

        void onIsPlayingChanged(boolean isPlaying);

        /**
         * Delivered for state code 1. stop() itself reports code 4, so it reaches onEnded, not
         * this method.
         */
        void onStop();
    }

    /**
     * Replaced by getInstance whenever it is null or its player was set to null by release.
     */
    private static PlaybackController instance;
    /**
     * Period of the position task in milliseconds. Its first run has no delay.
     */
    private static final int UPDATE_INTERVAL_MS = 200;
    private p_2 player;
    /**
     * Runs positionTask on the Timer's own background thread. Only one task is kept scheduled,
     * because startPositionUpdates cancels the previous one first.
     */
    private final Timer timer = new Timer();
    /**
     * Held weakly, so the listener may be collected. getListener then returns null and posted
     * callbacks are skipped. stop also sets this to null.
     */
    private WeakReference<PlaybackListener> listenerRef;
    private TimerTask positionTask;
    /**
     * Item built from the Uri last passed to play. Nothing in this controller clears it, not even
     * stop, so later calls with the same Uri still match.
     */
    private x_2 currentItem;

    /**
     * Only the first two callbacks do any work. Every other callback here has an empty body.
     */
    private final j0_2 playerListener = new j0_2() {

        @Override
        public void onPlaybackStateChanged(final int state) {
            // State 4: playback ended, pause and rewind to the start of the current item
            if (state == 4) {
                // Cancelled first, so the timer stops posting positions once code 4 arrives.
                cancelPositionUpdates();
                l3.a0_2 exoPlayer = (l3.a0_2) player;
                exoPlayer.N();
                exoPlayer.K(1, false);
                // If this index is -1, the whole block below is skipped, but postStateChange at
                // the end still runs.
                int windowIndex = exoPlayer.w();
                exoPlayer.N();
                if (windowIndex != -1) {
                    h3.a_2.c(windowIndex >= 0);
                    p0_2 timeline = exoPlayer.h1.a;
                    if (timeline.p() || windowIndex < timeline.o()) {
                        m3.f_2 analyticsCollector = exoPlayer.s;
                        // Field i works as a once-only flag. The event built with b_2(7) goes out
                        // the first time only, and i then stays true.
                        if (!analyticsCollector.i) {
                            m3.a_2 eventTime = analyticsCollector.f();
                            analyticsCollector.i = true;
                            analyticsCollector.k(eventTime, -1, new m3.b_2(7));
                        }
                        exoPlayer.D++;
                        // When C() is true, the logged text says the seek is ignored. An update
                        // built from the current h1 is posted through k.a.j instead, and
                        // windowIndex is not applied.
                        if (exoPlayer.C()) {
                            h3.a_2.w("ExoPlayerImpl", "seekTo ignored because an ad is playing");
                            y_2 playbackInfoUpdate = new y_2(exoPlayer.h1);
                            playbackInfoUpdate.c(1);
                            l3.a0_2 target = exoPlayer.k.a;
                            target.j.c(new q_2(target, 10, playbackInfoUpdate));
                        } else {
                            w0_2 playbackInfo = exoPlayer.h1;
                            int playbackState = playbackInfo.e;
                            // && binds tighter than ||, so this reads: state 3, or (state 4 and
                            // timeline.p() false). Either case uses h1.h(2); otherwise
                            // playbackInfo is kept as is.
                            w0_2 maskedInfo = playbackState == 3 || playbackState == 4 && !timeline.p()
                                    ? exoPlayer.h1.h(2)
                                    : playbackInfo;
                            int oldIndex = exoPlayer.w();
                            w0_2 newInfo = exoPlayer.E(maskedInfo, timeline,
                                    exoPlayer.F(timeline, windowIndex, -9223372036854775807L));
                            l3.g0_2 internalPlayer = exoPlayer.l;
                            long positionUs = h3.c0_2.D(-9223372036854775807L);
                            internalPlayer.h.a(3, new f0_2(timeline, windowIndex, positionUs)).b();
                            exoPlayer.L(newInfo, 0, true, 1, exoPlayer.y(newInfo), oldIndex);
                        }
                    }
                }
            }
            // Runs for every state code, not only 4, so the listener also hears codes 1 to 3. For
            // code 4 it runs after the block above.
            postStateChange(state);
        }

        @Override
        public void onIsPlayingChanged(final boolean isPlaying) {
            final PlaybackListener listener = getListener();
            // With no live listener, nothing is posted and the position task is left alone,
            // neither started nor cancelled.
            if (listener != null) {
                // The play flag reaches the listener later on the UI side, while the task is
                // started or cancelled right away on the calling thread.
                UiThread.post(() -> notifyPlaying(listener, isPlaying));
                if (isPlaying) {
                    startPositionUpdates(listener);
                } else {
                    cancelPositionUpdates();
                }
            }
        }

        /**
         * Notifies the playback listener of play/pause state changes.
         *
         * @param listener  Recipient of the updated play state.
         * @param isPlaying {@code true} while media playback is active.
         */
        private void notifyPlaying(final PlaybackListener listener, final boolean isPlaying) {
            listener.onIsPlayingChanged(isPlaying);
        }

        // The callbacks from here on have empty bodies. Some carry @Override and some don't.
        public void onAudioAttributesChanged(e3.c_2 audioAttributes) {}

        @Override
        public void onAudioSessionIdChanged(int audioSessionId) {}

        @Override
        public void onAvailableCommandsChanged(h0_2 availableCommands) {}

        @Override
        public void onCues(g3.c_2 cueGroup) {}

        public void onDeviceInfoChanged(e3.h_2 deviceInfo) {}

        public void onDeviceVolumeChanged(int volume, boolean muted) {}

        @Override
        public void onEvents(l0_2 eventPlayer, i0_2 events) {}

        @Override
        public void onIsLoadingChanged(boolean isLoading) {}

        @Override
        @Deprecated
        public void onLoadingChanged(boolean isLoading) {}

        public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPosition) {}

        @Override
        public void onMediaItemTransition(x_2 mediaItem, int reason) {}

        @Override
        public void onMediaMetadataChanged(a0_2 mediaMetadata) {}

        @Override
        public void onMetadata(c0_2 metadata) {}

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

        @Override
        public void onPlaybackParametersChanged(g0_2 playbackParameters) {}

        @Override
        public void onPlaybackSuppressionReasonChanged(int reason) {}

        @Override
        public void onPlayerError(e3.f0_2 error) {}

        @Override
        public void onPlayerErrorChanged(e3.f0_2 error) {}

        @Override
        @Deprecated
        public void onPlayerStateChanged(boolean playWhenReady, int state) {}

        public void onPlaylistMetadataChanged(a0_2 mediaMetadata) {}

        @Override
        @Deprecated
        public void onPositionDiscontinuity(int reason) {}

        @Override
        public void onRenderedFirstFrame() {}

        public void onRepeatModeChanged(int repeatMode) {}

        public void onSeekBackIncrementChanged(long seekBackIncrement) {}

        public void onSeekForwardIncrementChanged(long seekForwardIncrement) {}

        public void onShuffleModeEnabledChanged(boolean enabled) {}

        @Override
        public void onSkipSilenceEnabledChanged(boolean enabled) {}

        @Override
        public void onSurfaceSizeChanged(int width, int height) {}

        @Override
        public void onTimelineChanged(p0_2 timeline, int reason) {}

        public void onTrackSelectionParametersChanged(t0_2 parameters) {}

        @Override
        public void onTracksChanged(v0_2 tracks) {}

        @Override
        public void onVideoSizeChanged(z0_2 videoSize) {}

        public void onVolumeChanged(float volume) {}

        @Override
        @Deprecated
        public void onCues(List cues) {}

        @Override
        public void onPositionDiscontinuity(k0_2 oldPosition, k0_2 newPosition, int reason) {}
    };

    private PlaybackController(final Context context) {
        n_2 builder = new n_2(context);
        // builder.r is passed negated to h3.a_2.i and only then set to true. playerListener is
        // added to m after player has been assigned.
        h3.a_2.i(!builder.r);
        builder.r = true;
        l3.a0_2 exoPlayer = new l3.a0_2(builder);
        player = exoPlayer;
        exoPlayer.m.a(playerListener);
    }

    /**
     * context is used only when a new controller is built and is otherwise ignored. A new one is
     * built on the first call (instance null) and after release (player null).
     */
    public static PlaybackController getInstance(final Context context) {
        if (instance == null || instance.player == null) {
            instance = new PlaybackController(context);
        }
        return instance;
    }

    public void play(final Uri uri, final PlaybackListener listener) {
        // Same as the three-argument play with volume 1.0f.
        play(uri, listener, 1.0f);
    }

    public void stop(final Uri uri, final PlaybackListener listener) {
        final x_2 mediaItem = x_2.a(uri);
        // For any other Uri nothing happens and the listener is not told.
        if (mediaItem.equals(currentItem)) {
            // The player object is not touched and currentItem is kept. A later play with this Uri
            // therefore takes play's early-return branch, which leaves listenerRef as it is.
            cancelPositionUpdates();
            notifyStopped(listener);
            listenerRef = null;
        }
    }

    public static void release() {
        // With no instance, or a player that is already null, only the position task is cancelled.
        // A second call after release therefore does nothing to the player.
        if (instance != null) {
            // Done before the player is touched.
            instance.cancelPositionUpdates();
            p_2 currentPlayer = instance.player;
            if (currentPlayer != null) {
                j0_2 listener = instance.playerListener;
                l3.a0_2 exoPlayer = (l3.a0_2) currentPlayer;
                exoPlayer.N();
                h3.n_2 listeners = exoPlayer.m;
                listeners.f();
                CopyOnWriteArraySet listenerHolders = listeners.d;
                // Each holder whose a equals playerListener gets d set to true. If c was set, c is
                // cleared and invoker.a is called with holder.b.c(), then the holder is removed.
                // Removing inside the loop works because a CopyOnWriteArraySet iterator walks a
                // snapshot.
                for (m_2 holder : (CopyOnWriteArraySet<m_2>) listenerHolders) {
                    if (holder.a.equals(listener)) {
                        h3.l_2 invoker = listeners.c;
                        holder.d = true;
                        if (holder.c) {
                            holder.c = false;
                            invoker.a(holder.a, holder.b.c());
                        }
                        listenerHolders.remove(holder);
                    }
                }

                // The log line holds the player's identity hash in hex, then h3.c0_2.a, then
                // e3.y_2.b.
                StringBuilder message = new StringBuilder("Release ")
                        .append(Integer.toHexString(System.identityHashCode(exoPlayer)))
                        .append(" [AndroidXMedia3/1.8.0] [")
                        .append(h3.c0_2.a).append("] [");
                String modules;
                // e3.y_2.b is read while holding the class lock of e3.y_2.
                synchronized (e3.y_2.class) {
                    modules = e3.y_2.b;
                }
                h3.a_2.q("ExoPlayerImpl", message.append(modules).append("]").toString());
                exoPlayer.N();
                exoPlayer.y.f();
                exoPlayer.z.a(false);
                exoPlayer.A.a(false);

                l3.g0_2 internalPlayer = exoPlayer.l;
                boolean released;
                // Message 7 is sent only while H is false and j's thread is alive. H is set first,
                // so a later pass falls to the else branch, where released counts as true.
                if (!internalPlayer.H && internalPlayer.j.getThread().isAlive()) {
                    internalPlayer.H = true;
                    h3.f_2 releaseCondition = new h3.f_2(internalPlayer.p);
                    internalPlayer.h.a(7, releaseCondition).b();
                    released = releaseCondition.b(internalPlayer.u);
                } else {
                    released = true;
                }

                // Runs only when releaseCondition.b(internalPlayer.u) returned false. Then event
                // 10 with g5.d_2(21) goes to m.
                if (!released) {
                    exoPlayer.m.e(10, new g5.d_2(21));
                }

                exoPlayer.m.d();
                exoPlayer.j.a.removeCallbacksAndMessages(null);
                m3.f_2 analyticsCollector = exoPlayer.s;
                CopyOnWriteArrayList bandwidthListeners =
                        (CopyOnWriteArrayList) ((v3.g_2) exoPlayer.u).c.b;
                // Entries whose b is this same analyticsCollector (identity, not equals) get c set
                // and are removed. The CopyOnWriteArrayList iterator uses a snapshot, so removal
                // in the loop does not disturb it.
                for (v3.c_2 entry : (CopyOnWriteArrayList<v3.c_2>) bandwidthListeners) {
                    if (entry.b == analyticsCollector) {
                        entry.c = true;
                        bandwidthListeners.remove(entry);
                    }
                }

                // h1 is replaced step by step: a() if p is set, then D(..., 1), then c(b). After
                // that q is copied from s and r is zeroed.
                w0_2 playbackInfo = exoPlayer.h1;
                if (playbackInfo.p) {
                    exoPlayer.h1 = playbackInfo.a();
                }

                w0_2 idleInfo = l3.a0_2.D(exoPlayer.h1, 1);
                exoPlayer.h1 = idleInfo;
                w0_2 resetInfo = idleInfo.c(idleInfo.b);
                exoPlayer.h1 = resetInfo;
                resetInfo.q = resetInfo.s;
                exoPlayer.h1.r = 0L;
                analyticsCollector = exoPlayer.s;
                h3.x_2 collectorHandler = analyticsCollector.h;
                h3.a_2.j(collectorHandler);
                collectorHandler.c(new n0_2(7, analyticsCollector));
                // Z is released and cleared only when it is non-null.
                Surface surface = exoPlayer.Z;
                if (surface != null) {
                    surface.release();
                    exoPlayer.Z = null;
                }

                // A null player makes getInstance build a new controller and makes publishPosition
                // report nothing.
                instance.player = null;
            }
        }
    }

    public void play(final Uri uri, final PlaybackListener listener, final float volume) {
        final x_2 mediaItem = x_2.a(uri);
        // For the current Uri only K(1, true) runs. The listener and volume arguments are not used
        // in this branch.
        if (mediaItem.equals(currentItem)) {
            l3.a0_2 exoPlayer = (l3.a0_2) player;
            exoPlayer.N();
            exoPlayer.K(1, true);
            return;
        }
        l3.a0_2 exoPlayer = (l3.a0_2) player;
        exoPlayer.N();
        exoPlayer.J(null);
        new g3.c_2(pb.w0_2.e);

        // Remove all current media items
        ArrayList items = exoPlayer.p;
        exoPlayer.N();
        int size = items.size();
        // Math.min(Integer.MAX_VALUE, size) always equals size, so end equals size. For example, 3
        // items give end 3 and the removal covers the whole list. An empty list skips the block.
        int end = Math.min(Integer.MAX_VALUE, size);
        if (size > 0 && end != 0) {
            w0_2 playbackInfo = exoPlayer.h1;
            int currentIndex = exoPlayer.A(playbackInfo);
            long contentPosition = exoPlayer.t(playbackInfo);
            p0_2 oldTimeline = playbackInfo.a;
            int oldSize = items.size();
            exoPlayer.D++;
            exoPlayer.G(end);
            b1_2 newTimeline = new b1_2(exoPlayer.p, exoPlayer.I);
            Pair pair;
            // When p() is false on both timelines, the old period uid from i(...) is looked up in
            // the new timeline. If b returns -1, g0_2.T supplies a replacement index, and -1 leads
            // to F with -1.
            if (!oldTimeline.p() && !newTimeline.p()) {
                pair = oldTimeline.i((o0_2) exoPlayer.a, exoPlayer.o, currentIndex, h3.c0_2.D(contentPosition));
                Object periodUid = pair.first;
                if (newTimeline.b(periodUid) == -1) {
                    int newIndex = l3.g0_2.T((o0_2) exoPlayer.a, exoPlayer.o, 0, false, periodUid, oldTimeline,
                            newTimeline);
                    if (newIndex != -1) {
                        o0_2 mediaWindow = (o0_2) exoPlayer.a;
                        newTimeline.m(newIndex, mediaWindow, 0L);
                        pair = exoPlayer.F(newTimeline, newIndex, h3.c0_2.L(mediaWindow.k));
                    } else {
                        pair = exoPlayer.F(newTimeline, -1, -9223372036854775807L);
                    }
                }
            } else {
                boolean becameEmpty = !oldTimeline.p() && newTimeline.p();
                pair = exoPlayer.F(newTimeline, becameEmpty ? -1 : currentIndex,
                        becameEmpty ? -9223372036854775807L : contentPosition);
            }
            w0_2 newInfo = exoPlayer.E(playbackInfo, newTimeline, pair);
            int newState = newInfo.e;
            // For example, with oldSize 3 and end 3, a state other than 1 or 4, and currentIndex
            // at or above newInfo.a.o(), the info is forced to state 4. Otherwise newInfo stands.
            w0_2 finalInfo = newState != 1 && newState != 4 && end > 0 && end == oldSize
                    && currentIndex >= newInfo.a.o()
                    ? l3.a0_2.D(newInfo, 4)
                    : newInfo;
            l3.g0_2 internalPlayer = exoPlayer.l;
            s3.z0_2 shuffleOrder = exoPlayer.I;
            h3.x_2 handler = internalPlayer.h;
            w_2 message = h3.x_2.b();
            // Message 20 carries 0 and end as arguments and the shuffle order as its object.
            message.a = handler.a.obtainMessage(20, 0, end, shuffleOrder);
            message.b();
            exoPlayer.L(finalInfo, 0, !finalInfo.b.a.equals(exoPlayer.h1.b.a), 4, exoPlayer.y(finalInfo), -1);
        }

        // Set only after the old items are cleared. From here on, calls with this Uri match
        // currentItem.
        listenerRef = new WeakReference<>(listener);
        currentItem = mediaItem;

        // Set the new media item as the only one
        pb.w0_2 mediaItems = pb.h0_2.o(mediaItem);
        exoPlayer.N();
        ArrayList mediaSources = new ArrayList<>();
        // Each element of mediaItems, up to count d, becomes a source through r.b.
        for (int i = 0; i < mediaItems.d; i++) {
            mediaSources.add(exoPlayer.r.b((x_2) mediaItems.get(i)));
        }
        exoPlayer.N();
        exoPlayer.A(exoPlayer.h1);
        exoPlayer.x();
        exoPlayer.D++;
        ArrayList playlist = exoPlayer.p;
        // Leftover entries are removed with G, and the new holders are then inserted at positions
        // 0 upward, in order.
        if (!playlist.isEmpty()) {
            exoPlayer.G(playlist.size());
        }
        ArrayList holders = new ArrayList<>();
        for (int i = 0; i < mediaSources.size(); i++) {
            l3.v0_2 holder = new l3.v0_2((s3.a_2) mediaSources.get(i), exoPlayer.q);
            holders.add(holder);
            playlist.add(i, new z_2(holder.b, holder.a));
        }
        exoPlayer.I = exoPlayer.I.a(holders.size());
        b1_2 timeline = new b1_2(exoPlayer.p, exoPlayer.I);
        // -1 >= timeline.d holds only when d is -1 or lower, and u_2 is thrown only if p() is also
        // false.
        if (!timeline.p() && -1 >= timeline.d) {
            throw new u_2();
        }
        int startIndex = timeline.a(false);
        w0_2 info = exoPlayer.E(exoPlayer.h1, timeline, exoPlayer.F(timeline, startIndex, -9223372036854775807L));
        int state = info.e;
        // The state stays as is when startIndex is -1 or the state is 1. Otherwise it becomes 2
        // when p() is false and startIndex < d, or 4 in any other case.
        if (startIndex != -1 && state != 1) {
            if (!timeline.p() && startIndex < timeline.d) {
                state = 2;
            } else {
                state = 4;
            }
        }
        w0_2 maskedInfo = l3.a0_2.D(info, state);
        l3.g0_2 internalPlayer = exoPlayer.l;
        long startPositionUs = h3.c0_2.D(-9223372036854775807L);
        // Message 17 hands the holders, the shuffle order, the start index and the start position
        // to the internal handler.
        internalPlayer.h.a(17, new d0_2(holders, exoPlayer.I, startIndex, startPositionUs)).b();
        exoPlayer.L(maskedInfo, 0, !exoPlayer.h1.b.a.equals(maskedInfo.b.a) && !exoPlayer.h1.a.p(), 4,
                exoPlayer.y(maskedInfo), -1);

        // Must follow the currentItem assignment, since setVolume acts only on the current item.
        setVolume(uri, volume);

        exoPlayer.N();
        // Called after setVolume, and called again whatever the state turns out to be below.
        exoPlayer.K(1, true);

        // Prepare the player if it is idle
        exoPlayer.N();
        w0_2 current = exoPlayer.h1;
        // Only state 1 leads to the steps below. In any other state play ends here.
        if (current.e != 1) {
            return;
        }
        w0_2 cleared = current.f(null);
        // State becomes 4 if the cleared info's timeline p() is true, else 2. Message 29 is then
        // sent and D is raised.
        w0_2 preparing = l3.a0_2.D(cleared, cleared.a.p() ? 4 : 2);
        exoPlayer.D++;
        h3.x_2 handler = exoPlayer.l.h;
        w_2 prepareMessage = h3.x_2.b();
        prepareMessage.a = handler.a.obtainMessage(29);
        prepareMessage.b();
        exoPlayer.L(preparing, 1, false, 5, -9223372036854775807L, -1);
    }

    public void pause(final Uri uri) {
        final x_2 mediaItem = x_2.a(uri);
        // Any other Uri is ignored, and no listener is called here.
        if (mediaItem.equals(currentItem)) {
            l3.a0_2 exoPlayer = (l3.a0_2) player;
            exoPlayer.N();
            exoPlayer.K(1, false);
        }
    }

    /**
     * Only for the current Uri. The given value becomes the player's audio volume; the playback
     * parameters are left as they are.
     */
    public void setVolume(final Uri uri, final float volume) {
        final x_2 mediaItem = x_2.a(uri);
        // When play calls this, currentItem already equals the item, so the volume is applied
        // there every time.
        if (mediaItem.equals(currentItem)) {
            l3.a0_2 exoPlayer = (l3.a0_2) player;
            exoPlayer.N();
            exoPlayer.volume = volume;
        }
    }

    public void resume(final Uri uri, final PlaybackListener listener) {
        final x_2 mediaItem = x_2.a(uri);
        if (mediaItem.equals(currentItem)) {
            // The new listener replaces the old one before the current state is dispatched to it
            // directly.
            listenerRef = new WeakReference<>(listener);
            l3.a0_2 exoPlayer = (l3.a0_2) player;
            exoPlayer.N();
            dispatchState(exoPlayer.h1.e, listener);
            exoPlayer.N();
            // Playing means ready, play-when-ready set and no suppression
            boolean isPlaying = false;
            if (exoPlayer.h1.e == 3) {
                exoPlayer.N();
                if (exoPlayer.h1.l) {
                    exoPlayer.N();
                    // n == 0 is the final test. For example, state 3 with l true and n 0 gives
                    // true, while any nonzero n gives false.
                    isPlaying = exoPlayer.h1.n == 0;
                }
            }
            listener.onIsPlayingChanged(isPlaying);
            if (isPlaying) {
                startPositionUpdates(listener);
            }
        } else {
            // An unmatched Uri gets code 4 through notifyStopped, which means onEnded. listenerRef
            // is not changed.
            notifyStopped(listener);
        }
    }

    /**
     * Forwards a raw playback state to the provided listener.
     *
     * @param state    Player state code.
     * @param listener Recipient of the state changes.
     */
    private void notifyState(final int state, final PlaybackListener listener) {
        dispatchState(state, listener);
    }

    /**
     * Reports the ended state to the listener.
     *
     * @param listener Listener to notify.
     */
    private void notifyStopped(final PlaybackListener listener) {
        // Uses code 4, so a stopped or unmatched Uri shows up as onEnded.
        notifyState(4, listener);
    }

    /**
     * Dispatches high-level callbacks based on the ExoPlayer state value.
     *
     * @param state    Player state code.
     * @param listener Target recipient.
     */
    private void dispatchState(final int state, final PlaybackListener listener) {
        // Any code outside 1 to 4 matches no case, and no callback is made.
        switch (state) {
            case 1:
                listener.onStop();
                break;
            case 2:
                listener.onBuffering();
                break;
            case 3:
                listener.onReady();
                break;
            case 4:
                listener.onEnded();
                break;
        }
    }

    /**
     * Posts a state update to the listener.
     *
     * @param state Player state code to deliver.
     */
    private void postStateChange(final int state) {
        // The listener is read on the calling thread, and the lambda keeps a strong reference to
        // it until the post runs.
        final PlaybackListener listener = getListener();
        if (listener != null) {
            UiThread.post(() -> notifyState(state, listener));
        }
    }

    /**
     * Schedules periodic updates so the listener receives the playback position while playing.
     *
     * @param listener Receiver of progress callbacks.
     */
    private void startPositionUpdates(final PlaybackListener listener) {
        // A cancelled TimerTask cannot be scheduled again, so a new task is built each time, and
        // the old one is cancelled first so that only one runs.
        cancelPositionUpdates();
        positionTask = new TimerTask() {
            @Override
            public void run() {
                // The timer thread only posts. The player is read later, inside publishPosition.
                UiThread.post(() -> publishPosition(listener));
            }

            /**
             * Sends the current playback position to the listener.
             *
             * @param target Listener receiving the position updates.
             */
            private void publishPosition(final PlaybackListener target) {
                // player is read again at run time, so once release sets it to null the ticks
                // report nothing.
                p_2 currentPlayer = player;
                if (currentPlayer != null) {
                    target.onProgress(((l3.a0_2) currentPlayer).x());
                }
            }
        };
        // A delay of 0 sends the first position at once, then one every 200 ms, which is five per
        // second.
        timer.schedule(positionTask, 0, UPDATE_INTERVAL_MS);
    }

    /**
     * Stops the periodic position task if it is currently scheduled.
     */
    private void cancelPositionUpdates() {
        // Setting positionTask to null lets later calls skip the cancel.
        if (positionTask != null) {
            positionTask.cancel();
            positionTask = null;
        }
    }

    /**
     * Fetches the listener stored as a WeakReference so the controller can deliver callbacks.
     *
     * @return Active listener or {@code null} when none is registered.
     */
    private PlaybackListener getListener() {
        // Returns null both after stop cleared listenerRef and after the listener was collected.
        return listenerRef != null ? listenerRef.get() : null;
    }
}
