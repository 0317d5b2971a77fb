/*
 * Every callback here is abstract, unlike Media3's Player.Listener, where each is an empty default
 * method, so an implementer here must define every callback.
 */
package media;

import e3.a0_2;
import e3.c0_2;
import e3.f0_2;
import e3.g0_2;
import e3.h0_2;
import e3.i0_2;
import e3.k0_2;
import e3.l0_2;
import e3.p0_2;
import e3.v0_2;
import e3.x_2;
import e3.z0_2;

import java.util.List;

/** Stand-in for the media player's player listener (made-up name; e3.j0_2 is the same), with the callbacks its listeners implement. */
public interface PlayerListener {
    void onPlaybackStateChanged(int state);

    void onIsPlayingChanged(boolean isPlaying);

    void onAudioSessionIdChanged(int audioSessionId);

    void onAvailableCommandsChanged(h0_2 availableCommands);

    void onCues(g3.c_2 cueGroup);

    void onCues(List cues);

    void onEvents(l0_2 player, i0_2 events);

    void onIsLoadingChanged(boolean isLoading);

    void onLoadingChanged(boolean isLoading);

    void onMediaItemTransition(x_2 mediaItem, int reason);

    void onMediaMetadataChanged(a0_2 mediaMetadata);

    void onMetadata(c0_2 metadata);

    void onPlayWhenReadyChanged(boolean playWhenReady, int reason);

    void onPlaybackParametersChanged(g0_2 playbackParameters);

    void onPlaybackSuppressionReasonChanged(int reason);

    void onPlayerError(f0_2 error);

    void onPlayerErrorChanged(f0_2 error);

    void onPlayerStateChanged(boolean playWhenReady, int state);

    void onPositionDiscontinuity(int reason);

    void onPositionDiscontinuity(k0_2 oldPosition, k0_2 newPosition, int reason);

    void onRenderedFirstFrame();

    void onSkipSilenceEnabledChanged(boolean enabled);

    void onSurfaceSizeChanged(int width, int height);

    void onTimelineChanged(p0_2 timeline, int reason);

    void onTracksChanged(v0_2 tracks);

    void onVideoSizeChanged(z0_2 videoSize);
}
