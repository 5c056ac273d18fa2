/*
 * Stand-in for Play's AppUpdateManager. No store is installed: it answers "no update available"
 * unless a test sets storeInfo.
 */
package appupdate;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallStateUpdatedListener;

import tasks.Task;
import tasks.TaskCompletionSource;

public final class AppUpdateManager {
    /** What the store answers to getAppUpdateInfo. */
    public static AppUpdateInfo storeInfo = new AppUpdateInfo(1, -1, null);

    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
    private final Context context;

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    public synchronized void registerListener(InstallStateUpdatedListener listener) {
        synchronized (listenerRegistry) {
            listenerRegistry.logger.debug("registerListener");
            listenerRegistry.listeners.add(listener);
            listenerRegistry.refresh();
        }
    }

    public Task getAppUpdateInfo() {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(storeInfo);
        return source.task;
    }

    /**
     * Starts the update flow for result 123 when the store allows updateMode. Returns whether it
     * started.
     */
    public static boolean startUpdate(AppUpdateInfo info, int updateMode, Activity activity) {
        // Play refuses a second start with the same info; this stub starts it again.
        PendingIntent flow = info.getPendingIntent(AppUpdateOptions.defaultOptions(updateMode));
        if (flow == null) {
            return false;
        }
        try {
            activity.startIntentSenderForResult(flow.getIntentSender(), 123, null, 0, 0, 0);
            return true;
        } catch (IntentSender.SendIntentException e) {
            return false;
        }
    }

    /** Restarts the app's launcher activity, as the installed update would. */
    public void completeUpdate() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(launch);
    }
}
