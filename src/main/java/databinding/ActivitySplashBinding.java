/*
 * Holds the splash layout's root and nine other views as final fields, filled once by the
 * constructor, so callers reach each view through a field instead of looking it up by id.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of layout activity_splash that SplashActivity uses.
 */
public final class ActivitySplashBinding {
    public final ConstraintLayout rootView;
    public final LottieAnimationView animLoading;
    public final TextView costTV;
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final TextView numberTV;
    public final TextView numbersTV;
    public final TextView splashTV;
    public final View view;

    /**
     * Stores each argument in the field of the same name without checks, so a null argument leaves
     * a null field, and swapping two arguments of the same type, such as the three layouts,
     * compiles but mixes up the views.
     */
    public ActivitySplashBinding(ConstraintLayout rootView, LottieAnimationView animLoading, TextView costTV,
            LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView numberTV,
            TextView numbersTV, TextView splashTV, View view) {
        this.rootView = rootView;
        this.animLoading = animLoading;
        this.costTV = costTV;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.numberTV = numberTV;
        this.numbersTV = numbersTV;
        this.splashTV = splashTV;
        this.view = view;
    }
}
