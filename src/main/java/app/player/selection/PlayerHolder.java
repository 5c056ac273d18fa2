/*
 * Abstract holder exposing a public, mutable Timeline and Clock to subclasses.
 */
package app.player.selection;

import com.google.android.exoplayer2.Timeline;

import A1.Clock;

public abstract class PlayerHolder {
    public Timeline timeline;
    public Clock clock;
}
