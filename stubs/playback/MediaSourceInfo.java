/*
 * Stand-in for ExoPlayer's playlist slot info (uid and duration of one entry).
 */
package playback;

public final class MediaSourceInfo {
    public final Object uid;

    public MediaSourceInfo(Object uid, long durationUs) {
        // Duration is dropped.
        this.uid = uid;
    }
}
