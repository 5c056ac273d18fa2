/*
 * Stand-in for AndroidX's registration block of a lifecycle coroutine scope: it observes the
 * lifecycle, or cancels the scope at once if the lifecycle is already destroyed.
 */
package androidx.lifecycle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public final class LifecycleScopeRegistration implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final LifecycleCoroutineScopeImpl scope;

    /** The continuation is the compiled lambda's creation slot; launch passes the real one to invoke. */
    public LifecycleScopeRegistration(LifecycleCoroutineScopeImpl scope, Continuation<?> continuation) {
        this.scope = scope;
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        if (scope.lifecycle.getState() != LifecycleRegistry.DESTROYED) {
            scope.lifecycle.addObserver(scope);
        } else {
            JobKt.cancel(scope.getCoroutineContext(), null);
        }
        return Unit.INSTANCE;
    }
}
