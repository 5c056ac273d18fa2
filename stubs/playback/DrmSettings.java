/*
 * Stand-in for ExoPlayer's MediaItem.DrmConfiguration: no DRM unless a scheme is set.
 */
package playback;

import android.net.Uri;

import java.util.UUID;

public final class DrmSettings {
    public UUID scheme;
    public Uri keyUri;
}
