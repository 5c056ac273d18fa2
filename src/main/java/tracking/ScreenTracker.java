package tracking;

import android.app.Activity;

/**
 * Keeps the activity's window in the immersive full screen that the other screens set: hidden
 * navigation and status bars, sticky immersive, laid out behind them (4871).
 */
public final class ScreenTracker {
    public final Activity activity;

    public ScreenTracker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces all of the decor view's system UI flags with this one value, so calling it again is
     * harmless.
     */
    public final void update() {
        activity.getWindow().getDecorView().setSystemUiVisibility(4871);
    }
}
