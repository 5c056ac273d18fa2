/*
 * Stand-in for the context holder the app-update component is built from (its context module).
 */
package appupdate;

import android.content.Context;

public final class ContextModule {
    public final Context context;

    /** variant: the holder's kind at its call site (1); only the context is kept. */
    public ContextModule(Context context, int variant) {
        this.context = context;
    }
}
