/*
 * Stand-in for Play's review-info request: it answers with the store's review screen for this app.
 */
package review;

import android.content.Intent;
import android.net.Uri;

import tasks.TaskCompletionSource;

public final class ReviewTaskRunnable implements Runnable {
    private final ReviewManager manager;
    private final TaskCompletionSource resultSource;

    /** Nothing here fails, so the error source is not kept. */
    public ReviewTaskRunnable(ReviewManager manager, TaskCompletionSource resultSource, TaskCompletionSource errorSource) {
        this.manager = manager;
        this.resultSource = resultSource;
    }

    @Override
    public void run() {
        resultSource.setResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + manager.packageName)));
    }
}
