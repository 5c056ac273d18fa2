/*
 * Stand-in for ExoPlayer's ExoPlayerImplInternal: the playback thread. It keeps the playlist it is
 * sent and, on prepare, opens the current item and tells the player whether it answered.
 */
package playback;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles only a playlist message and a prepare message, which opens the entry at the index it
 * carries; ExoPlayer's internal player also buffers and renders media.
 */
public final class InternalPlayer implements Handler.Callback {
    static final int MSG_PREPARE = 0;
    static final int MSG_SET_MEDIA_SOURCES = 17;

    public final HandlerWrapper handler;
    private final HandlerThread thread = new HandlerThread("playback");
    private final PlayerImpl player;
    private List<PlaylistEntry> entries = new ArrayList<>();

    InternalPlayer(PlayerImpl player) {
        this.player = player;
        thread.start();
        handler = new HandlerWrapper(new Handler(thread.getLooper(), this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_SET_MEDIA_SOURCES) {
            entries = ((SetMediaSourcesMessage) msg.obj).entries;
        } else if (msg.what == MSG_PREPARE) {
            IOException error = null;
            try {
                entries.get((Integer) msg.obj).mediaSource.open();
            } catch (IOException e) {
                error = e;
            }
            IOException result = error;
            player.applicationHandler.post(() -> player.onSourceOpened(result));
        }
        return true;
    }

    void release() {
        thread.quit();
    }
}
