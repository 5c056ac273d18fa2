/*
 * Decides whether to start an in-app update for SplashActivity from an AppUpdateInfo, with the
 * rule chosen by a fixed action code. Code 0 starts an update when availability is 3. Any other
 * code needs availability 2 and a pending intent for the activity's current update mode. Both
 * paths return Kotlin's Unit and start updates through the static AppUpdateManager.startUpdate.
 */
package app.ui.listeners;

import java.util.function.Function;

import com.zenmeto.mmtv.ui.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import appupdate.AppUpdateInfo;
import appupdate.AppUpdateManager;
import appupdate.AppUpdateOptions;

import kotlin.Unit;

public final class UpdateCallback implements Function {
    public final int action;
    public final SplashActivity activity;

    public UpdateCallback(SplashActivity splashActivity, int i) {
        this.action = i;
        this.activity = splashActivity;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        boolean z;
        Unit unit = Unit.INSTANCE;
        int i = this.action;
        SplashActivity splashActivity = this.activity;
        // The argument is cast without a check, so any other type throws ClassCastException.
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        switch (i) {
            case 0:
                if (appUpdateInfo.updateAvailability == 3) {
                    // The manager field is only tested here, since startUpdate is static, but an
                    // unset field still throws an exception naming appUpdateManager.
                    if (splashActivity.appUpdateManager != null) {
                        AppUpdateManager.startUpdate(appUpdateInfo, splashActivity.updateMode, splashActivity);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                        throw null;
                    }
                }
                return unit;
            default:
                boolean z2 = false;
                if (appUpdateInfo.updateAvailability == 2) {
                    z = true;
                } else {
                    z = false;
                }
                int i4 = splashActivity.updateMode;
                // Only modes 0 and 1 are checked. Any other updateMode leaves z2 false, so no
                // update starts.
                if (i4 == 0) {
                    if (appUpdateInfo.getPendingIntent(AppUpdateOptions.defaultOptions(0)) != null) {
                        z2 = true;
                    }
                } else if (i4 == 1 && appUpdateInfo.getPendingIntent(AppUpdateOptions.defaultOptions(1)) != null) {
                    z2 = true;
                }
                // Example: mode 1, availability 2 and a non-null pending intent for
                // defaultOptions(1) start the update. Availability 3 does nothing under this code.
                if (z && z2) {
                    if (splashActivity.appUpdateManager != null) {
                        AppUpdateManager.startUpdate(appUpdateInfo, splashActivity.updateMode, splashActivity);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                        throw null;
                    }
                }
                return unit;
        }
    }
}
