/*
 * Stand-in for Play's review client: the review manager, and the launch of the review flow.
 */
package reviewclient;

import android.app.Activity;
import android.content.Intent;

import review.ReviewManager;

public final class ReviewClientWrapper {
    public final ReviewManager manager;

    public ReviewClientWrapper(ReviewManager manager) {
        this.manager = manager;
    }

    /** Shows the review screen the review request answered with. */
    public void launchReviewFlow(Activity activity, Object reviewInfo) {
        // Opens the store page instead.
        activity.startActivity((Intent) reviewInfo);
    }
}
