/*
 * On each install-state update with status 11, it shows a toast, takes the lifecycle's one
 * coroutine scope, creating it on first use, and launches RestartCoroutine there; any other status
 * does nothing.
 */
package ui;

import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleScopeRegistration;

import app.ui.listeners.RestartCoroutine;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.InstallState;
import com.zenmeto.mmtv.MainActivity;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The main screen's install-state listener: once the update is downloaded (state 11) it says so and
 * completes the update 5 s later in the activity's lifecycle scope.
 */
public final class InstallStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInstallStateUpdate(InstallState installState) {
        if (installState.installStatus != 11) {
            return;
        }
        Toast.makeText(activity.getApplicationContext(), "Download Successeful, Restarting App in 5 seconds", Toast.LENGTH_LONG).show();
        // The registry's slot for its single coroutine scope, empty until something first asks for
        // a scope.
        AtomicReference scopeRef = activity.lifecycleRegistry.internalScopeRef;
        LifecycleCoroutineScopeImpl scope = new LifecycleCoroutineScopeImpl(activity.lifecycleRegistry,
                SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
        // Only a call whose swap fills an empty slot registers the new scope with the lifecycle;
        // if a scope is already stored, the one built above is dropped without being launched.
        if (scopeRef.compareAndSet(null, scope)) {
            BuildersKt.launch(scope, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new LifecycleScopeRegistration(scope, null));
        }
        // Reads the slot back, so the launch below uses the stored scope whether this call or an
        // earlier one put it there.
        scope = (LifecycleCoroutineScopeImpl) scopeRef.get();
        // Each status-11 update launches its own restart in the lifecycle-bound scope, so
        // cancelling that scope during the 5 s wait drops the restart.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new RestartCoroutine(activity.appUpdateManager));
    }
}
