/*
 * Stand-in for ExoPlayer's Player.Commands: the set of commands a player offers.
 */
package A0;

public final class Commands {
}
