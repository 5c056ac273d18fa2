package app.player.selection;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.TimelineInfo;

import B1.Util;

public final class RendererConfiguration {

    public final Renderer[] renderers;
    public final TrackSelection[] streams;
    public final TimelineInfo timelineInfo;
    public final Object periodInfo;
    public final int rendererCount;

    public RendererConfiguration(Renderer[] renderers, TrackSelection[] streams,
                                 TimelineInfo timelineInfo, TrackInfo periodInfo) {
        this.renderers = renderers;
        // Only streams is cloned, so later writes to the caller's streams array don't reach this
        // config. renderers is kept by reference.
        this.streams = streams.clone();
        this.timelineInfo = timelineInfo;
        this.periodInfo = periodInfo;
        // The count comes from renderers only. isEquivalentAt reads both arrays at one index, so
        // they need the same length.
        this.rendererCount = renderers.length;
    }

    /**
     * Returns whether the renderer and selection at {@code index} equal those of {@code other}.
     *
     * @param other The configuration to compare, may be null.
     * @param index The renderer index to compare.
     * @return Whether both entries at the index are equal.
     */
    public final boolean isEquivalentAt(RendererConfiguration other, int index) {
        // A null other is never equivalent. An index out of range throws
        // ArrayIndexOutOfBoundsException.
        if (other == null) {
            return false;
        }
        return Util.areEqual(renderers[index], other.renderers[index])
                && Util.areEqual(streams[index], other.streams[index]);
    }

    public final boolean isRendererEnabled(int index) {
        // A null slot means that renderer is disabled.
        return renderers[index] != null;
    }
}
