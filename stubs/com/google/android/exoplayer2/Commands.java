/*
 * Stand-in for ExoPlayer's Player.Commands: the set of commands a player offers.
 */
package com.google.android.exoplayer2;

public final class Commands {
}
