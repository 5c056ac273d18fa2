/*
 * Stand-in for Play's AppUpdateInfo: the store's answer about an update of this app.
 */
package appupdate;

import android.app.PendingIntent;

public final class AppUpdateInfo {
    /** 1: no update, 2: an update is available, 3: an update started by the app is in progress. */
    public final int updateAvailability;
    /**
     * Play can allow both modes; here at most one.
     */
    private final int allowedMode;
    private final PendingIntent updateFlow;

    /** allowedMode is the update mode the store allows (-1: none); updateFlow opens its flow. */
    public AppUpdateInfo(int updateAvailability, int allowedMode, PendingIntent updateFlow) {
        this.updateAvailability = updateAvailability;
        this.allowedMode = allowedMode;
        this.updateFlow = updateFlow;
    }

    /** The update flow for the options' mode, or null when the store doesn't allow that mode. */
    public PendingIntent getPendingIntent(AppUpdateOptions options) {
        return options.updateMode == allowedMode ? updateFlow : null;
    }
}
