/*
 * Stand-in for AndroidX Activity's dark-mode test of SystemBarStyle: reads the night mode of the
 * resources' configuration.
 */
package activity;

import android.content.res.Configuration;
import android.content.res.Resources;

public class DarkModeDetector {
    public static final DarkModeDetector DEFAULT = new DarkModeDetector();

    public boolean isDark(Resources resources) {
        int night = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
