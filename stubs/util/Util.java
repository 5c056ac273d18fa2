/*
 * Stand-in for ExoPlayer's util.Util: time conversion with the "unset" time value.
 */
package util;

public final class Util {
    /** A time that is not set. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private Util() {
    }

    public static long toUs(long timeMs) {
        // ExoPlayer also passes its end-of-source time through unchanged; this stub multiplies it.
        return timeMs == TIME_UNSET ? TIME_UNSET : timeMs * 1000;
    }
}
