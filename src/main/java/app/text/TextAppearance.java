/*
 * Reads a text appearance style into font, color, size, shadow and letter-spacing values and
 * applies them to a TextPaint. The typeface is found in three layers: a synchronous load of the
 * font resource, a fallback built from the family name or the generic family index, and an
 * asynchronous load whose result reaches the paint through PaintFontCallback and
 * FontRetrievalCallback. The fontLoaded flag is shared by these paths; once it is set, getFont
 * returns the cached font and fetchFontAsync replies at once.
 */
package app.text;

import font.FontCallback;

import font.FontResources;

import update.AppUpdateFactory;

import views.ViewBinder;

import android.support.v4.media.session.MediaSessionUtils;

import styleables.TextAppearanceStyleables;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

public final class TextAppearance {
    public final String fontFamily;
    public final int fontFamilyIndex;
    /**
     * Becomes true after any load attempt finishes, successful or not, and nothing here resets it.
     */
    public boolean fontLoaded = false;
    public final int fontId;
    public Typeface font;
    public final float letterSpacing;
    public final float shadowDx;
    public final float shadowDy;
    public final ColorStateList shadowColor;
    public final float shadowRadius;
    public final int textStyle;
    public final boolean hasLetterSpacing;
    public ColorStateList textColor;
    public float textSize;
    
    /**
     * Attributes are read by position in TEXT_APPEARANCE, so each index must match that array's
     * order. The values at indices 4, 5 and 14 are read but not kept.
     */
    public TextAppearance(final Context context, final int n) {
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(n, TextAppearanceStyleables.TEXT_APPEARANCE);
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = MediaSessionUtils.getColorStateList(context, obtainStyledAttributes, 3);
        MediaSessionUtils.getColorStateList(context, obtainStyledAttributes, 4);
        MediaSessionUtils.getColorStateList(context, obtainStyledAttributes, 5);
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        // Defaults to 1, which resolveTypeface maps to sans serif.
        this.fontFamilyIndex = obtainStyledAttributes.getInt(1, 1);
        int n2;
        // Index 12 wins over 10 when it has a value, and both the resource ID and the family
        // string come from the chosen index.
        if (obtainStyledAttributes.hasValue(12)) {
            n2 = 12;
        }
        else {
            n2 = 10;
        }
        this.fontId = obtainStyledAttributes.getResourceId(n2, 0);
        this.fontFamily = obtainStyledAttributes.getString(n2);
        obtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = MediaSessionUtils.getColorStateList(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        // Every field is read before the array is recycled, because a recycled TypedArray must not
        // be used again.
        obtainStyledAttributes.recycle();
        final TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(n, TextAppearanceStyleables.LETTER_SPACING);
        // Presence is kept separately so that applyTypeface leaves the paint's letter spacing
        // alone when the style sets none.
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }
    
    /**
     * Fills font only while it is still null: first from the family name, then from
     * fontFamilyIndex, applying textStyle either way. For example, with no family name, index 2
     * and textStyle 1, the result is Typeface.create(SERIF, 1).
     */
    public void resolveTypeface() {
        if (this.font == null && this.fontFamily != null) {
            this.font = Typeface.create(this.fontFamily, this.textStyle);
        }
        if (this.font == null) {
            switch (this.fontFamilyIndex) {
                case 1: {
                    this.font = Typeface.SANS_SERIF;
                    break;
                }
                case 2: {
                    this.font = Typeface.SERIF;
                    break;
                }
                case 3: {
                    this.font = Typeface.MONOSPACE;
                    break;
                }
                default: {
                    this.font = Typeface.DEFAULT;
                    break;
                }
            }
            this.font = Typeface.create(this.font, this.textStyle);
        }
    }
    
    /**
     * Attempts a synchronous load with no callback and reports only whether it produced a
     * typeface. It returns false when fontId is 0 or the context is restricted, and the loaded
     * typeface is discarded, so getFont loads it again.
     */
    public boolean hasFontResource(final Context context) {
        Typeface typeface = null;
        if (this.fontId != 0 && !context.isRestricted()) {
            typeface = FontResources.loadFont(context, this.fontId, new TypedValue(), Typeface.NORMAL, null, false, true);
        }
        return typeface != null;
    }
    
    /**
     * Only the first call does any work; later calls return the cached font. Missing-resource and
     * unsupported-operation errors are ignored silently and other exceptions are logged. In every
     * case resolveTypeface supplies a fallback if nothing loaded.
     */
    public Typeface getFont(final Context context) {
        if (this.fontLoaded) {
            return this.font;
        }
        if (!context.isRestricted()) {
            try {
                this.font = FontResources.getFont(context, this.fontId);
                if (this.font != null) {
                    this.font = Typeface.create(this.font, this.textStyle);
                }
            }
            catch (Resources.NotFoundException | UnsupportedOperationException ex) {}
            catch (Exception ex2) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, (Throwable)ex2);
            }
        }
        this.resolveTypeface();
        this.fontLoaded = true;
        return this.font;
    }
    
    /**
     * Gives font a usable value synchronously first, so callers can draw with it while the
     * resource loads. The callback's boolean is true only for the immediate reply below.
     */
    public void fetchFontAsync(final Context context, final AppUpdateFactory appUpdateFactory) {
        if (this.hasFontResource(context)) {
            this.getFont(context);
        }
        else {
            this.resolveTypeface();
        }
        // With no font resource there is nothing to wait for, so the call ends through the
        // immediate reply.
        if (this.fontId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            appUpdateFactory.onFontLoaded(this.font, true);
            return;
        }
        try {
            FontCallback fontCallback = new FontRetrievalCallback(this, appUpdateFactory);
            if (context.isRestricted()) {
                // A restricted context cannot load resources, so the failure goes through the
                // callback with code -4.
                fontCallback.failAsync(-4);
            }
            else {
                FontResources.loadFont(context, this.fontId, new TypedValue(), Typeface.NORMAL, fontCallback, false, false);
            }
        }
        catch (Resources.NotFoundException ex) {
            // A missing resource marks loading finished and reports code 1; any other exception
            // below reports -3, so the callback hears of every failure.
            this.fontLoaded = true;
            appUpdateFactory.onFontFailed(1);
        }
        catch (Exception ex2) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, (Throwable)ex2);
            this.fontLoaded = true;
            appUpdateFactory.onFontFailed(-3);
        }
    }
    
    /**
     * Applies the typeface and size first, then picks the text and shadow colors for the paint's
     * current drawable state. Each color list falls back to its own default when no state matches.
     */
    public void updateDrawState(final Context context, final TextPaint textPaint, final AppUpdateFactory appUpdateFactory) {
        this.updateMeasureState(context, textPaint, appUpdateFactory);
        int defaultValue;
        if (this.textColor != null) {
            defaultValue = this.textColor.getColorForState(textPaint.drawableState, this.textColor.getDefaultColor());
        }
        else {
            // This fixed color is used when the style defines no text color.
            defaultValue = -16777216;
        }
        textPaint.setColor(defaultValue);
        int color;
        if (this.shadowColor != null) {
            color = this.shadowColor.getColorForState(textPaint.drawableState, this.shadowColor.getDefaultColor());
        }
        else {
            // With no shadow color, the shadow layer gets color 0.
            color = 0;
        }
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, color);
    }

    /**
     * A configuration-specific typeface from ViewBinder replaces the argument when one is found.
     * Styles that textStyle asks for but the chosen typeface lacks are simulated: bit 1 turns on
     * fake bold and bit 2 sets a -0.25 skew. For example, textStyle 3 with a typeface of style 1
     * gives 3 & ~1 = 2, so there is no fake bold and a skew of -0.25.
     */
    public void applyTypeface(final Context context, final TextPaint textPaint, Typeface font) {
        Typeface actualFont = ViewBinder.findTypefaceForConfiguration(context.getResources().getConfiguration(), font);
        if (actualFont != null) {
            font = actualFont;
        }
        textPaint.setTypeface(font);
        int n2 = (this.textStyle & ~font.getStyle());
        boolean fakeBoldText;
        if ((n2 & 0x1) != 0x0) {
            fakeBoldText = true;
        }
        else {
            fakeBoldText = false;
        }
        textPaint.setFakeBoldText(fakeBoldText);
        float textSkewX;
        if ((n2 & 0x2) != 0x0) {
            textSkewX = -0.25f;
        }
        else {
            textSkewX = 0.0f;
        }
        textPaint.setTextSkewX(textSkewX);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    /**
     * When the font resource loads synchronously it is applied at once. Otherwise the fallback is
     * applied now and an asynchronous fetch starts, whose PaintFontCallback later applies the
     * loaded font to this same paint.
     */
    public void updateMeasureState(final Context context, final TextPaint textPaint, final AppUpdateFactory appUpdateFactory) {
        if (this.hasFontResource(context)) {
            applyTypeface(context, textPaint, getFont(context));
        }
        else {
            this.resolveTypeface();
            applyTypeface(context, textPaint, this.font);
            fetchFontAsync(context, new PaintFontCallback(this, context, textPaint, appUpdateFactory));
        }
    }
}
