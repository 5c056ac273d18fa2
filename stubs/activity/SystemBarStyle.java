/*
 * Stand-in for AndroidX Activity's SystemBarStyle: the scrim colours of a system bar in light and
 * dark mode.
 */
package activity;

import android.content.res.Resources;

public final class SystemBarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final int nightMode;
    public final DarkModeDetector detector;

    public SystemBarStyle(int lightScrim, int darkScrim, int nightMode, DarkModeDetector detector) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.nightMode = nightMode;
        this.detector = detector;
    }

    public int scrim(Resources resources) {
        return detector.isDark(resources) ? darkScrim : lightScrim;
    }
}
