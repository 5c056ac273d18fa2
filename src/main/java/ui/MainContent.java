/*
 * Builds the main screen's title when invoked: a centred TextView, size 32, showing the app_name
 * string, added to the ViewGroup passed as the first argument.
 */
package ui;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeto.mmtv.MainActivity;
import com.zenmeto.mmtv.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The main screen's content: the app's name in the content view that composes it.
 */
public final class MainContent implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final int kind;

    public MainContent(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        TextView title = new TextView(activity);
        title.setText(R.string.app_name);
        title.setTextSize(32);
        title.setGravity(Gravity.CENTER);
        ((ViewGroup) composer).addView(title);
        return Unit.INSTANCE;
    }
}
