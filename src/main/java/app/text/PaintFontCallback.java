/*
 * Relays font events to a delegate. On a successful load it first applies the typeface, style,
 * size and letter spacing to the stored paint through TextAppearance.applyTypeface, so the paint
 * is already updated when the delegate is told.
 */
package app.text;

import update.AppUpdateFactory;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class PaintFontCallback extends AppUpdateFactory {
    public final TextAppearance textAppearance;
    public final Context context;
    public final TextPaint paint;
    public final AppUpdateFactory delegate;

    public PaintFontCallback(final TextAppearance textAppearance, final Context context, final TextPaint paint, final AppUpdateFactory delegate) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public void onFontFailed(int n) {
        // A failure leaves the paint with whatever typeface it had before.
        this.delegate.onFontFailed(n);
    }

    @Override
    public void onFontLoaded(Typeface typeface, boolean b) {
        this.textAppearance.applyTypeface(this.context, this.paint, typeface);
        // The boolean is passed through unchanged.
        this.delegate.onFontLoaded(typeface, b);
    }
}
