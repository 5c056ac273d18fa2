/*
 * Stand-in for Play's in-app review manager. No store app is installed here, so it has no review
 * service.
 */
package review;

import android.content.Context;

import logging.Logger;

import reviewservice.ReviewService;

public final class ReviewManager {
    public static final Logger LOGGER = new Logger("ReviewService");

    public final String packageName;
    public final ReviewService service = null;

    public ReviewManager(Context context) {
        this.packageName = context.getPackageName();
    }
}
