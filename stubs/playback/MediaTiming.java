/*
 * Stand-in for ExoPlayer's MediaItem.LiveConfiguration (live offsets and speeds), which this engine
 * does not use.
 */
package playback;

public final class MediaTiming {
    public MediaTiming(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed,
            float maxPlaybackSpeed) {
    }
}
