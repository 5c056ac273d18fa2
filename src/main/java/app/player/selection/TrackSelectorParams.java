/*
 * Holds track-selection limits and preferences, which the no-argument constructor fills with fixed
 * defaults. Most fields are final. Only the viewport size, viewportDirty, preferredLanguages and
 * selectionOverrideCount can change, and setViewportSize is the one method that changes any of
 * them. The override map and the disabled-type set start empty for each instance and stay mutable
 * through their fields.
 */
package app.player.selection;

import java.util.HashMap;
import java.util.HashSet;

import u2.ImmutableList;
import u2.RegularImmutableList;

public class TrackSelectorParams {

    public final int maxVideoWidth;
    public final int maxVideoHeight;
    public final int maxVideoFrameRate;
    public final int maxVideoBitrate;
    public int viewportWidth;
    public int viewportHeight;
    public boolean viewportDirty;
    public final ImmutableList preferredAudioLanguages;
    public final int maxAudioChannelCount;
    public final ImmutableList preferredVideoMimeTypes;
    public final int maxAudioBitrate;
    public final int preferredAudioRoleFlags;
    public final int maxTextBitrate;
    public final ImmutableList preferredTextLanguages;

    public ImmutableList preferredLanguages;
    public int selectionOverrideCount;
    public final int disabledTextTrackSelectionFlags;
    public final boolean forceLowestBitrate;
    public final boolean allowMixedMimeAdaptiveness;
    public final boolean allowVideoNonSeamlessAdaptiveness;

    public final HashMap selectionOverrides;

    public final HashSet disabledTrackTypes;

    public TrackSelectorParams() {
        // These four start at Integer.MAX_VALUE, the largest int, so any int compared against them
        // is at or below it.
        this.maxVideoWidth = Integer.MAX_VALUE;
        this.maxVideoHeight = Integer.MAX_VALUE;
        this.maxVideoFrameRate = Integer.MAX_VALUE;
        this.maxVideoBitrate = Integer.MAX_VALUE;
        this.viewportWidth = Integer.MAX_VALUE;
        this.viewportHeight = Integer.MAX_VALUE;
        // A new instance starts with the viewport marked as changed, the same state that
        // setViewportSize leaves behind.
        this.viewportDirty = true;
        this.preferredAudioLanguages = RegularImmutableList.EMPTY;
        this.maxAudioChannelCount = 0;
        this.preferredVideoMimeTypes = RegularImmutableList.EMPTY;
        this.maxAudioBitrate = 0;
        this.preferredAudioRoleFlags = Integer.MAX_VALUE;
        this.maxTextBitrate = Integer.MAX_VALUE;
        this.preferredTextLanguages = RegularImmutableList.EMPTY;

        this.preferredLanguages = RegularImmutableList.EMPTY;
        this.selectionOverrideCount = 0;
        this.disabledTextTrackSelectionFlags = 0;
        this.forceLowestBitrate = false;
        this.allowMixedMimeAdaptiveness = false;
        this.allowVideoNonSeamlessAdaptiveness = false;
        // Each instance gets its own map and set, so a change made through one instance's fields
        // never shows up in another's.
        this.selectionOverrides = new HashMap<>();
        this.disabledTrackTypes = new HashSet<>();
    }

    /**
     * Changes this object in place and returns it for chaining, so every holder of the reference
     * sees the new size.
     */
    public TrackSelectorParams setViewportSize(int viewportWidth, int viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        // Set even when the size does not change: calling setViewportSize(100, 100) twice still
        // leaves viewportDirty true.
        this.viewportDirty = true;
        return this;
    }
}
