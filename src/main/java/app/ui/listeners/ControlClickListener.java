/*
 * Handles clicks on MainActivity's controls, with the branch chosen by an action code fixed per
 * instance. Code 0 exits the app, 1 closes the rating dialog and 2 opens the store page for the
 * app's own package. Codes 3 and 4 mute and unmute, 5 pauses, and any other code plays. Each media
 * case swaps a pair of ImageViews so only one of the pair shows, then changes the activity's
 * player if it exists and calls prepare on it.
 */
package app.ui.listeners;

import com.google.android.exoplayer2.Player;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.zenmeto.mmtv.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ControlClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    /**
     * One class serves several buttons through this code. Values outside 0 to 5 all take the
     * default branch.
     */
    public ControlClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                // finish() ends the activity first, then System.exit stops the whole process.
                mainActivity.finish();
                System.exit(0);
                // System.exit does not return, so this throw only ends the case. It would run only
                // if exit somehow returned.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            case 1:
                Dialog dialog = mainActivity.ratingDialog;
                // Throws if ratingDialog is null, so this action must only fire while the dialog
                // exists.
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                return;
            case 2:
                try {
                    // The store URI is built from the running app's own package name, so no id
                    // needs configuring.
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + mainActivity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // No app-store client is installed: the rating dialog stays open.
                }
                return;
            case 3:
                ImageView imageView = mainActivity.offVolumeButton;
                // The helper throws an UninitializedPropertyAccessException naming the property,
                // so the throw null after it is never reached and only ends the branch.
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("offVolume");
                    throw null;
                }
                // Visibility 0 is View.VISIBLE and 8 is View.GONE: offVolumeButton shows and
                // onVolumeButton leaves the layout.
                imageView.setVisibility(0);
                ImageView imageView2 = mainActivity.onVolumeButton;
                if (imageView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onVolume");
                    throw null;
                }
                imageView2.setVisibility(8);
                Player player = mainActivity.player;
                // A null player is skipped without error, so the icons still change when no player
                // exists.
                if (player != null) {
                    player.setVolume(0.0f);
                }
                Player player2 = mainActivity.player;
                if (player2 != null) {
                    // prepare follows every state change in these media cases, again only when a
                    // player exists.
                    player2.prepare();
                    return;
                }
                return;
            case 4:
                ImageView imageView3 = mainActivity.offVolumeButton;
                if (imageView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("offVolume");
                    throw null;
                }
                imageView3.setVisibility(8);
                ImageView imageView4 = mainActivity.onVolumeButton;
                if (imageView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onVolume");
                    throw null;
                }
                imageView4.setVisibility(0);
                Player player3 = mainActivity.player;
                if (player3 != null) {
                    // Unmuting applies whatever the activity's volume field holds at click time
                    // rather than a fixed level.
                    player3.setVolume(mainActivity.volume);
                }
                Player player4 = mainActivity.player;
                if (player4 != null) {
                    player4.prepare();
                    return;
                }
                return;
            case 5:
                ImageView imageView5 = mainActivity.pauseButton;
                if (imageView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pauseButton");
                    throw null;
                }
                imageView5.setVisibility(0);
                ImageView imageView6 = mainActivity.playButton;
                if (imageView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playButton");
                    throw null;
                }
                imageView6.setVisibility(8);
                Player player5 = mainActivity.player;
                if (player5 != null) {
                    // Case 5 sets play-when-ready to false; the default branch below sets it back
                    // to true.
                    player5.setPlayWhenReady(false);
                }
                Player player6 = mainActivity.player;
                if (player6 != null) {
                    player6.prepare();
                    return;
                }
                return;
            default:
                // Every code other than 0 to 5, for example 6 or -1, lands here and resumes
                // playback, the mirror of case 5.
                ImageView imageView7 = mainActivity.pauseButton;
                if (imageView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pauseButton");
                    throw null;
                }
                imageView7.setVisibility(8);
                ImageView imageView8 = mainActivity.playButton;
                if (imageView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playButton");
                    throw null;
                }
                imageView8.setVisibility(0);
                Player player7 = mainActivity.player;
                if (player7 != null) {
                    player7.setPlayWhenReady(true);
                }
                Player player8 = mainActivity.player;
                if (player8 != null) {
                    player8.prepare();
                    return;
                }
                return;
        }
    }
}
