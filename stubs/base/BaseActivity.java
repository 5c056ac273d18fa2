/*
 * Stand-in for AndroidX's AppCompatActivity/ComponentActivity (not served by Maven Central): a plain
 * android.app.Activity that keeps a lifecycle (field m) in step with its own callbacks.
 */
package base;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.u_2;

public class BaseActivity extends Activity {
    public final u_2 m = new u_2();

    /** AppCompat's delegate: here the activity itself, which owns the window features. */
    public BaseActivity getDelegate() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m.moveTo(u_2.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        m.moveTo(u_2.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        m.moveTo(u_2.RESUMED);
    }

    @Override
    protected void onPause() {
        m.moveTo(u_2.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        m.moveTo(u_2.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        m.moveTo(u_2.DESTROYED);
        super.onDestroy();
    }
}
