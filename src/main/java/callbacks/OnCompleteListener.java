package callbacks;

import android.app.Activity;

import reviewclient.ReviewClientWrapper;

import tasks.CompletionListener;
import tasks.Task;

/**
 * Completion of the review request: when it succeeds, the review flow is launched with its result.
 * A failed request launches nothing.
 */
public final class OnCompleteListener implements CompletionListener {
    public final ReviewClientWrapper client;
    public final Activity activity;

    /** kind: the listener's variant at its call site (4); only this one exists. */
    public OnCompleteListener(ReviewClientWrapper client, int kind, Activity activity) {
        this.client = client;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        // A failed request is dropped without any message. getResult is read only after the task
        // reports success.
        if (task.isSuccessful()) {
            // The flow is shown over the activity given at construction.
            client.launchReviewFlow(activity, task.getResult());
        }
    }
}
