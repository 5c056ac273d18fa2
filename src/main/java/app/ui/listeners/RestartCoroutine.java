package app.ui.listeners;

import appupdate.AppUpdateManager;

import com.zenmeto.mmtv.ui.SplashActivity;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * The block the install-state listeners launch: 5 s after it starts, it completes the update through
 * the activity's manager. The wait is a cancellable delay, so cancelling the scope drops the restart.
 */
public final class RestartCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AppUpdateManager manager;

    /** The continuation is the compiled lambda's creation slot; launch passes the real one to invoke. */
    public RestartCoroutine(SplashActivity splashActivity, Continuation<?> continuation) {
        // The manager is read once, here; a manager set on the activity afterwards does not reach
        // this block.
        this(splashActivity.appUpdateManager);
    }

    public RestartCoroutine(AppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // This continuation receives the delay's outcome and runs in the launching coroutine's
        // context, so completeUpdate runs where the block was launched.
        Continuation<Unit> afterDelay = new Continuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                // A cancelled wait arrives as a failure: it is passed on and the update is never
                // completed.
                if (result instanceof Result.Failure) {
                    completion.resumeWith(result);
                    return;
                }
                manager.completeUpdate();
                completion.resumeWith(Unit.INSTANCE);
            }
        };
        // The delay is 5000 ms. When delay suspends, completion is resumed later through
        // afterDelay.
        return DelayKt.delay(5000, afterDelay);
    }
}
