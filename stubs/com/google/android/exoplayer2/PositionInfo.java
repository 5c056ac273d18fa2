/*
 * Stand-in for ExoPlayer's Player.PositionInfo (a position in a playlist).
 */
package com.google.android.exoplayer2;

public final class PositionInfo {
}
