/*
 * Stand-in for ExoPlayer's ListenerSet: the player's listeners, each event delivered on the
 * application looper.
 */
package playback;

import com.google.android.exoplayer2.PlayerListener;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class ListenerSet {
    private final List<PlayerListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler;
    /** Once released, no event is delivered any more. */
    public boolean released;

    public ListenerSet(Looper looper) {
        this.handler = new Handler(looper);
    }

    public void addListener(PlayerListener listener) {
        listeners.add(listener);
    }

    void send(Consumer<PlayerListener> event) {
        handler.post(() -> {
            if (released) {
                return;
            }
            for (PlayerListener listener : listeners) {
                event.accept(listener);
            }
        });
    }

    void release() {
        released = true;
    }
}
