package ui;

import appupdate.AppUpdateInfo;
import appupdate.AppUpdateManager;
import appupdate.AppUpdateOptions;

import com.zenmeto.mmtv.MainActivity;

import java.util.function.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The main screen's answer to the store's update info. Variant 1 (on resume) resumes an update in
 * progress (availability 3); any other variant starts an available update (availability 2) that the
 * store allows for the activity's updateType.
 */
public final class UpdateInfoCallback implements Function {
    public final MainActivity activity;
    public final int variant;

    public UpdateInfoCallback(MainActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final Object apply(Object obj) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        // Throws as an unset lateinit property does. The throw null after it is never reached.
        if (activity.appUpdateManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        }
        if (variant == 1) {
            // On resume, only an update already in progress is resumed, and the pending intent is
            // not checked.
            if (appUpdateInfo.updateAvailability == 3) {
                AppUpdateManager.startUpdate(appUpdateInfo, activity.updateType, activity);
            }
        } else if (appUpdateInfo.updateAvailability == 2
                && appUpdateInfo.getPendingIntent(AppUpdateOptions.defaultOptions(activity.updateType)) != null) {
            // Reached only when an update is available and the store gives a pending intent for
            // this updateType's options. A null intent starts nothing.
            AppUpdateManager.startUpdate(appUpdateInfo, activity.updateType, activity);
        }
        return Unit.INSTANCE;
    }
}
