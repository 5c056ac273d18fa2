/*
 * Stand-in for ExoPlayer's DrmSessionManager provider; this engine plays clear media only.
 */
package playback;

public final class DrmSessionFactory {
    /**
     * Settings are ignored.
     */
    public DrmSessionFactory(DrmSettings settings) {
    }
}
