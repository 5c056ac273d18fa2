/*
 * Stand-in for AndroidX's lifecycle coroutine scope: a coroutine scope that is cancelled when its
 * lifecycle is destroyed.
 */
package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class LifecycleCoroutineScopeImpl implements CoroutineScope, u_2.Observer {
    public final u_2 lifecycle;
    private final CoroutineContext coroutineContext;

    public LifecycleCoroutineScopeImpl(u_2 lifecycle, CoroutineContext coroutineContext) {
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public void onStateChanged(u_2 source, int state) {
        if (state == u_2.DESTROYED) {
            lifecycle.removeObserver(this);
            JobKt.cancel(coroutineContext, null);
        }
    }
}
