/*
 * Stand-in for ExoPlayer's PlaybackInfo: the timeline, the playing period, its position and the
 * playback state (1 idle, 2 buffering, 3 ready, 4 ended).
 */
package playback;

public final class PlaybackInfo {
    /** The period of a player that has nothing to play. */
    public static final Object NO_PERIOD = new Object();

    /** Names the period being played. */
    public static final class PeriodId {
        public final Object uid;

        public PeriodId(Object uid) {
            this.uid = uid;
        }
    }

    public final PlaylistTimeline timeline;
    public final PeriodId periodId;
    public final long positionUs;
    public final int playbackState;

    public PlaybackInfo(PlaylistTimeline timeline, Object periodUid, long positionUs, int playbackState) {
        this.timeline = timeline;
        this.periodId = new PeriodId(periodUid);
        this.positionUs = positionUs;
        this.playbackState = playbackState;
    }

    public PlaybackInfo withPlaybackState(int playbackState) {
        return new PlaybackInfo(timeline, periodId.uid, positionUs, playbackState);
    }
}
