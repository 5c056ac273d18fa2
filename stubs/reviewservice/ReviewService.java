/*
 * Stand-in for the connection to the store's review service: the handler its requests run on.
 */
package reviewservice;

import android.os.Handler;
import android.os.Looper;

public final class ReviewService {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
