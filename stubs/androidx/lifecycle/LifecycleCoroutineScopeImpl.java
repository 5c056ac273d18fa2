/*
 * Stand-in for AndroidX's lifecycle coroutine scope: a coroutine scope that is cancelled when its
 * lifecycle is destroyed.
 */
package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class LifecycleCoroutineScopeImpl implements CoroutineScope, LifecycleRegistry.Observer {
    public final LifecycleRegistry lifecycle;
    private final CoroutineContext coroutineContext;

    /**
     * AndroidX cancels here when the lifecycle is already destroyed; this stub only stores both
     * arguments.
     */
    public LifecycleCoroutineScopeImpl(LifecycleRegistry lifecycle, CoroutineContext coroutineContext) {
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public void onStateChanged(LifecycleRegistry source, int state) {
        if (state == LifecycleRegistry.DESTROYED) {
            lifecycle.removeObserver(this);
            JobKt.cancel(coroutineContext, null);
        }
    }
}
