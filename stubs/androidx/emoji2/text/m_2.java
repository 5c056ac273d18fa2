/*
 * Stand-in for the context holder the app-update component is built from (its context module).
 */
package androidx.emoji2.text;

import android.content.Context;

public final class m_2 {
    public final Context context;

    /** variant: the holder's kind at its call site (1); only the context is kept. */
    public m_2(Context context, int variant) {
        this.context = context;
    }
}
