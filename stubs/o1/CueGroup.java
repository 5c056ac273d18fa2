/*
 * Stand-in for ExoPlayer's CueGroup (the subtitle cues of one moment).
 */
package o1;

public final class CueGroup {
}
