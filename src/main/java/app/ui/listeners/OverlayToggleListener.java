/*
 * Flips two overlay views of MainActivity between visible (0) and invisible (4) each time toggle
 * runs: first controlsLayout, then liveTextView. The two are handled independently, so a view in
 * any other state, such as gone (8), is left unchanged. Views that start out of step stay out of
 * step. Each field is re-read and null-checked before every use.
 */
package app.ui.listeners;

import android.view.View;

import com.zenmeto.mmtv.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.ui.PlayerView;

public final class OverlayToggleListener implements PlayerView.ControllerVisibilityListener {
    public final MainActivity activity;

    public OverlayToggleListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // PlayerView.ControllerVisibilityListener
    public final void toggle() {
        MainActivity mainActivity = this.activity;
        View view = mainActivity.controlsLayout;
        if (view == null) {
            // When the field is unset, the helper throws, so the throw null after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("volumeLayout");
            throw null;
        }
        // Example: invisible (4) becomes visible (0), and visible becomes invisible. Gone (8)
        // matches neither test and is not changed.
        if (view.getVisibility() == 4) {
            View view2 = mainActivity.controlsLayout;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("volumeLayout");
                throw null;
            }
            view2.setVisibility(0);
        } else {
            View view3 = mainActivity.controlsLayout;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("volumeLayout");
                throw null;
            }
            if (view3.getVisibility() == 0) {
                View view4 = mainActivity.controlsLayout;
                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("volumeLayout");
                    throw null;
                }
                view4.setVisibility(4);
            }
        }
        View view5 = mainActivity.liveTextView;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveTextView");
            throw null;
        }
        // This branch returns right after showing liveTextView, so the visible-to-invisible check
        // below cannot undo it in the same call.
        if (view5.getVisibility() == 4) {
            View view6 = mainActivity.liveTextView;
            if (view6 != null) {
                view6.setVisibility(0);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("liveTextView");
                throw null;
            }
        }
        View view7 = mainActivity.liveTextView;
        if (view7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveTextView");
            throw null;
        }
        // Reached only when liveTextView was not invisible; only a visible view is hidden here,
        // and any other state is kept.
        if (view7.getVisibility() == 0) {
            View view8 = mainActivity.liveTextView;
            if (view8 != null) {
                view8.setVisibility(4);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("liveTextView");
                throw null;
            }
        }
    }
}
