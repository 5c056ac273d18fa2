/*
 * Clears the pending flag of the holder's text state when a font load ends, whether it succeeded
 * or failed. It does this only while the callback is not cancelled, and only if that state reports
 * a match for the typeface involved.
 */
package app.text;

import holder.TextHolder;

import state.TextState;

import update.AppUpdateFactory;

import android.graphics.Typeface;

public final class FallbackFontCallback extends AppUpdateFactory
{
    /**
     * Once true, both callbacks return without touching the holder.
     */
    public boolean cancelled;
    public final Typeface typeface;
    public final TextHolder holder;

    @Override
    public void onFontFailed(int n) {
        if (!this.cancelled) {
            TextState text = (TextState)this.holder.text;
            // On failure no typeface is delivered, so the match is tested against the one stored
            // at construction.
            if (text.matchesTypeface(this.typeface)) {
                text.setPending(false);
            }
        }
    }
    
    @Override
    public void onFontLoaded(Typeface typeface, boolean b) {
        if (!this.cancelled) {
            TextState text = (TextState)this.holder.text;
            // On success the match is tested against the delivered typeface, not the stored one.
            if (text.matchesTypeface(typeface)) {
                text.setPending(false);
            }
        }
    }

    public FallbackFontCallback(final TextHolder holder, final Typeface typeface) {
        this.typeface = typeface;
        this.holder = holder;
    }
}
