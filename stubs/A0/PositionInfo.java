/*
 * Stand-in for ExoPlayer's Player.PositionInfo (a position in a playlist).
 */
package A0;

public final class PositionInfo {
}
