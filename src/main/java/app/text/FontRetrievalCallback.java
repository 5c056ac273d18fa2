/*
 * Turns a font-retrieval result into AppUpdateFactory callbacks. Either outcome marks the
 * TextAppearance as loaded, so its later getFont calls return the cached value, and then passes
 * the outcome to the delegate.
 */
package app.text;

import font.FontCallback;

import update.AppUpdateFactory;

import android.graphics.Typeface;

public final class FontRetrievalCallback extends FontCallback {
    public final TextAppearance textAppearance;
    public final AppUpdateFactory delegate;

    public FontRetrievalCallback(final TextAppearance textAppearance, final AppUpdateFactory delegate) {
        this.textAppearance = textAppearance;
        this.delegate = delegate;
    }

    @Override
    public void onFontRetrievalFailed(int n) {
        this.textAppearance.fontLoaded = true;
        this.delegate.onFontFailed(n);
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        // The retrieved typeface is restyled with the appearance's text style before it is cached
        // and forwarded, with the boolean set to false.
        this.textAppearance.font = Typeface.create(typeface, this.textAppearance.textStyle);
        this.textAppearance.fontLoaded = true;
        this.delegate.onFontLoaded(this.textAppearance.font, false);
    }
}
