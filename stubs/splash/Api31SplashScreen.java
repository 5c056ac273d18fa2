/*
 * Stand-in for AndroidX's splash screen on API 31 and later, where the platform draws the splash
 * itself: install() is the same theme switch as before API 31.
 */
package splash;

import android.app.Activity;

public final class Api31SplashScreen extends LegacySplashScreen {
    public Api31SplashScreen(Activity activity) {
        super(activity);
    }
}
