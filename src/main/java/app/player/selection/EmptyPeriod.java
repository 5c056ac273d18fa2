/*
 * A track selection whose answers are fixed: selected index 0, reason 0 and no selection data.
 * updateSelectedTrack has an empty body, so the first of the tracks given at construction stays
 * selected.
 */
package app.player.selection;

import d1.TrackGroup;

import f1.MediaChunkIterator;

import java.util.List;

public final class EmptyPeriod extends BaseTrackSelection {
    @Override
    public final int getSelectedIndex() {
        return 0;
    }

    @Override
    public final int getSelectionReason() {
        return 0;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }

    @Override
    public final void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs,
                                          List queuedChunks, MediaChunkIterator[] mediaChunkIterators) {
    }

    /**
     * Hands the group and track indices to the base class unchanged; this class adds no state of
     * its own.
     */
    public EmptyPeriod(TrackGroup group, int[] tracks) {
        super(group, tracks);
    }
}
