/*
 * Stand-in for ExoPlayer's DeviceInfo (playback device and its volume range).
 */
package C1;

public final class DeviceInfo {
}
