/*
 * Keeps the arrays and default Format it is given by reference, without copying them or checking
 * that their lengths agree.
 */
package app.player.selection;

import d1.Format;

public final class TrackInfo {

    public final int[] groupLengths;
    public final Format[] formats;
    public final int[][][] segmentIndices;
    public final int[] trackTypes;
    public final Format defaultFormat;
    public final int count;

    public TrackInfo(
            int[] groupLengths,
            Format[] formats,
            int[] trackTypes,
            int[][][] segmentIndices,
            Format defaultFormat) {
        this.groupLengths = groupLengths;
        this.formats = formats;
        this.segmentIndices = segmentIndices;
        this.trackTypes = trackTypes;
        this.defaultFormat = defaultFormat;
        // count follows groupLengths only; formats, trackTypes and segmentIndices may each have
        // any length.
        count  = groupLengths.length;
    }
}
