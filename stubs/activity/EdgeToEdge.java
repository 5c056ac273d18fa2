/*
 * Stand-in for AndroidX Activity's EdgeToEdge: lays the content out behind the system bars and
 * gives the bars the scrims of their styles.
 */
package activity;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Window;

public final class EdgeToEdge {
    public static final int lightScrim = 0xE6FFFFFF;
    public static final int darkScrim = 0x801B1B1B;

    private EdgeToEdge() {
    }

    /**
     * This leaves icon colours unchanged, unlike AndroidX.
     */
    public static void enable(Activity activity, SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle) {
        Window window = activity.getWindow();
        Resources resources = activity.getResources();
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(statusBarStyle.scrim(resources));
        window.setNavigationBarColor(navigationBarStyle.scrim(resources));
    }
}
