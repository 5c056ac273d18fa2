/*
 * Stand-in for Play Core's logger: messages under the log tag PlayCore, prefixed with the logger's tag.
 */
package logging;

import android.util.Log;

import java.util.Locale;

public final class Logger {
    private static final String LOG_TAG = "PlayCore";

    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String format, Object[] args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }

    public void log(String format, Object[] args) {
        if (Log.isLoggable(LOG_TAG, Log.INFO)) {
            Log.i(LOG_TAG, format(tag, format, args));
        }
    }

    public void debug(String message) {
        if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
            Log.d(LOG_TAG, format(tag, "%s", new Object[]{message}));
        }
    }
}
