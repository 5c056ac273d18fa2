/*
 * Pairs one TrackGroup with a list of track indices. The indices are checked against the group's
 * length, stored as an ImmutableList, and compared by both fields for equality and hashing.
 */
package app.player.selection;

import com.google.android.exoplayer2.Bundleable;

import B1.Util;

import d1.TrackGroup;

import u2.ImmutableList;

import java.util.Collections;
import java.util.List;

public final class SelectedTracks implements Bundleable {
    public static final String trackGroupKey;
    public static final String indicesKey;

    public final TrackGroup trackGroups;
    public final ImmutableList indices;

    public SelectedTracks(TrackGroup mediaTrackGroup, List indices) {
        // An empty list skips the check, because Collections.min and max throw on an empty
        // collection. Example: a group of length 3 accepts [0, 2] but rejects [3] or [-1].
        if (!indices.isEmpty() && (((Integer) Collections.min(indices)).intValue() < 0 ||
                ((Integer) Collections.max(indices)).intValue() >= mediaTrackGroup.length)) {
            throw new IndexOutOfBoundsException();
        }
        this.trackGroups = mediaTrackGroup;
        this.indices = ImmutableList.copyOf(indices);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing classes exactly rather than using instanceof means only SelectedTracks
        // instances can ever be equal.
        if (obj == null || SelectedTracks.class != obj.getClass()) {
            return false;
        }
        SelectedTracks selectedTracks = (SelectedTracks) obj;
        return trackGroups.equals(selectedTracks.trackGroups) && this.indices.equals(selectedTracks.indices);
    }

    @Override
    public final int hashCode() {
        // The hash is built from the same two fields that equals compares, so equal objects always
        // hash equally.
        return (this.indices.hashCode() * 31) + this.trackGroups.hashCode();
    }

    static {
        int i = Util.SDK_INT;
        // These are the base-36 strings of 0 and 1, so the keys are "0" and "1".
        trackGroupKey = Integer.toString(0, 36);
        indicesKey = Integer.toString(1, 36);
    }
}
