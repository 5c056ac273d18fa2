/*
 * Stand-in for Play's review request sent through the review service: it runs the request.
 */
package reviewservice;

import review.ReviewTaskRunnable;

import tasks.TaskCompletionSource;

public final class ReviewRunnable implements Runnable {
    private final ReviewTaskRunnable request;

    /** The service and the sources are the request's own; only the request is kept. */
    public ReviewRunnable(ReviewService service, TaskCompletionSource resultSource, TaskCompletionSource errorSource,
            ReviewTaskRunnable request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.run();
    }
}
