/*
 * Reacts to in-app update install state changes reported for SplashActivity. Only status 11
 * triggers anything. It shows a toast, then launches RestartCoroutine in the lifecycle's shared
 * coroutine scope, creating and publishing that scope first if none exists yet.
 */
package app.ui.listeners;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import kotlin.jvm.internal.Intrinsics;

import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleScopeRegistration;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.InstallState;
import com.zenmeto.mmtv.ui.SplashActivity;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineStart;

public final class InstallListener implements InstallStateUpdatedListener {
    public final SplashActivity activity;

    public InstallListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public final void onInstallStateUpdate(InstallState installState) {
        // Every status other than 11 falls past this block without effect.
        if (installState.installStatus == 11) {
            SplashActivity splashActivity = this.activity;
            Toast.makeText(splashActivity.getApplicationContext(), "Download Successeful, Restarting App in 5 seconds", 1).show();
            LifecycleRegistry lifecycle = splashActivity.lifecycleRegistry;
            Intrinsics.checkNotNullParameter(lifecycle, "<this>");
            LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl;
            // Reuse the lifecycle's coroutine scope, creating and registering it on first use
            outer:
            while (true) {
                // The scope lives in the lifecycle's AtomicReference, so all callers on this
                // lifecycle share one scope.
                AtomicReference scopeRef = lifecycle.internalScopeRef;
                lifecycleCoroutineScopeImpl = (LifecycleCoroutineScopeImpl) scopeRef.get();
                if (lifecycleCoroutineScopeImpl != null) {
                    break;
                }
                // A new scope pairs a SupervisorJob with the main immediate dispatcher. It is only
                // a candidate until it is published below.
                CompletableJob job = SupervisorKt.SupervisorJob(null);
                CoroutineContext context = job.plus(Dispatchers.getMain().getImmediate());
                lifecycleCoroutineScopeImpl = new LifecycleCoroutineScopeImpl(lifecycle, context);
                do {
                    // compareAndSet publishes the candidate only if no scope exists yet, and only
                    // the winner launches LifecycleScopeRegistration. If another thread published
                    // first, the inner loop ends, and the outer loop reads and uses that thread's
                    // scope, dropping this candidate.
                    if (scopeRef.compareAndSet(null, lifecycleCoroutineScopeImpl)) {
                        BuildersKt.launch(lifecycleCoroutineScopeImpl, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new LifecycleScopeRegistration(lifecycleCoroutineScopeImpl, null));
                        break outer;
                    }
                } while (scopeRef.get() == null);
            }
            // An empty extra context adds nothing, so RestartCoroutine inherits the scope's main
            // immediate dispatcher and supervisor job.
            BuildersKt.launch(lifecycleCoroutineScopeImpl, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestartCoroutine(splashActivity, null));
            return;
        }
    }
}
