/*
 * Stand-in for Play's AppUpdateOptions: the update mode (0 flexible, 1 immediate) a flow is asked for.
 */
package appupdate;

public final class AppUpdateOptions {
    public final int updateMode;

    private AppUpdateOptions(int updateMode) {
        this.updateMode = updateMode;
    }

    public static AppUpdateOptions defaultOptions(int updateMode) {
        return new AppUpdateOptions(updateMode);
    }
}
