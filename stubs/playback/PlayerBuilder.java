/*
 * Stand-in for ExoPlayer's ExoPlayer.Builder: what a new player is made with. It builds once.
 */
package playback;

import android.content.Context;
import android.os.Looper;

public final class PlayerBuilder {
    public boolean built;
    /** The application thread's looper: the player is used, and reports, there. */
    public final Looper looper;
    public final MediaSourceFactoryAdapter mediaSourceFactory = new MediaSourceFactoryAdapter(new DataSourceFactory());

    public PlayerBuilder(Context context) {
        this.looper = context.getMainLooper();
    }
}
