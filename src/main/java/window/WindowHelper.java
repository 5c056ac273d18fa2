package window;

import android.view.WindowManager;

/**
 * Holds static window helpers only. The private constructor prevents instances.
 */
public final class WindowHelper {
    private WindowHelper() {
    }

    /**
     * Lets the window lay out into the display cutout on the short edges. Call it before the window
     * is added, since the attributes are changed in place.
     */
    public static void setCutoutMode(WindowManager.LayoutParams attributes) {
        // Overwrites whatever cutout mode the attributes held before.
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
