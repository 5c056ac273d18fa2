/*
 * Stand-in for ExoPlayer's HandlerWrapper: makes messages for a handler's thread.
 */
package playback;

import android.os.Handler;
import android.os.Message;

public final class HandlerWrapper {
    private final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    /** The message for the handler's thread; it goes there with sendToTarget(). */
    public Message sendMessage(int what, Object obj) {
        return handler.obtainMessage(what, obj);
    }
}
