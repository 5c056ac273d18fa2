/*
 * Stand-in for ExoPlayer's playlist Timeline: one window a playlist slot.
 */
package playback;

import media.ShuffleOrder;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistTimeline {
    public final int windowCount;
    private final List<MediaSourceInfo> slots;

    public PlaylistTimeline(ArrayList slots, ShuffleOrder shuffleOrder) {
        // The shuffle order is ignored.
        this.slots = new ArrayList<MediaSourceInfo>(slots);
        this.windowCount = slots.size();
    }

    public boolean isEmpty() {
        return windowCount == 0;
    }

    /** Playback starts at the first window in playlist order, whatever the repeat mode. */
    public int getFirstWindowIndex(int repeatMode) {
        return isEmpty() ? -1 : 0;
    }

    public Object getUid(int windowIndex) {
        return slots.get(windowIndex).uid;
    }

    public int getIndexOfUid(Object uid) {
        for (int i = 0; i < windowCount; i++) {
            if (slots.get(i).uid.equals(uid)) {
                return i;
            }
        }
        return -1;
    }
}
