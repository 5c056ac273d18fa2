/*
 * Stand-in for AndroidX's splash screen (core-splashscreen) before API 31: install() leaves the
 * splash theme for the app's own theme from the manifest.
 */
package splash;

import android.app.Activity;

public class LegacySplashScreen {
    protected final Activity activity;

    public LegacySplashScreen(Activity activity) {
        this.activity = activity;
    }

    public void install() {
        // App theme, not postSplashScreenTheme.
        int theme = activity.getApplicationInfo().theme;
        if (theme != 0) {
            activity.setTheme(theme);
        }
    }
}
