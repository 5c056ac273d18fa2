/*
 * Stand-in for ExoPlayer's util.Assertions.
 */
package util;

public final class Assertions {
    private Assertions() {
    }

    public static void checkState(boolean expression) {
        // This stub always checks, unlike ExoPlayer, which skips the check when its assertions are
        // disabled.
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
