/*
 * Stand-in for ExoPlayer's internal set-media-sources message: the playlist handed to the
 * internal player.
 */
package playback;

import media.ShuffleOrder;

import java.util.ArrayList;
import java.util.List;

public final class SetMediaSourcesMessage {
    public final List<PlaylistEntry> entries;

    public SetMediaSourcesMessage(ArrayList entries, ShuffleOrder shuffleOrder, int windowIndex, long positionUs) {
        // Only entries are kept.
        this.entries = new ArrayList<PlaylistEntry>(entries);
    }
}
