/*
 * Stand-in for Play's review error codes: the message and the constant name of each code.
 */
package reviewcodes;

import java.util.HashMap;

public final class ReviewErrorCodes {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> names = new HashMap<>();

    static {
        // Only code -1 is defined.
        messages.put(-1, "The Play Store app is not installed or is not the official version.");
        names.put(-1, "PLAY_STORE_NOT_FOUND");
    }

    private ReviewErrorCodes() {
    }
}
