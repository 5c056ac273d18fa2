/*
 * Stand-in for ExoPlayer's DeviceInfo (playback device and its volume range).
 */
package com.google.android.exoplayer2;

public final class DeviceInfo {
}
