/*
 * Stand-in for ExoPlayer's PlayerView: a plain surface that keeps its player. A tap toggles its
 * controller and tells the controller-visibility listener.
 */
package com.google.android.exoplayer2.ui;

import com.google.android.exoplayer2.Player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    /** Told each time the controller is shown or hidden. */
    public interface ControllerVisibilityListener {
        /**
         * ExoPlayer passes the new visibility; this gets no argument.
         */
        void toggle();
    }

    public Player player;
    public boolean controllerVisible = true;
    private ControllerVisibilityListener controllerVisibilityListener;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setControllerVisibilityListener(ControllerVisibilityListener listener) {
        this.controllerVisibilityListener = listener;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        controllerVisible = !controllerVisible;
        if (controllerVisibilityListener != null) {
            controllerVisibilityListener.toggle();
        }
        return true;
    }
}
