/*
 * Stand-in for Play's app-update factory: the process-wide component, and failed tasks.
 */
package appupdate;

import tasks.Task;
import tasks.TaskCompletionSource;

public final class AppUpdateFactory {
    public static AppUpdateComponent component;

    private AppUpdateFactory() {
    }

    public static Task failedTask(Exception exception) {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setException(exception);
        return source.task;
    }
}
