package ui;

import com.zenmeto.mmtv.MainActivity;

import kotlin.jvm.functions.Function0;

import tracking.ScreenTracker;

/**
 * Creates the activity's ScreenTracker on first use of its lazy value.
 */
public final class TrackerInitializer implements Function0<ScreenTracker> {
    public final MainActivity activity;
    public final int kind;

    public TrackerInitializer(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final ScreenTracker invoke() {
        return new ScreenTracker(activity);
    }
}
