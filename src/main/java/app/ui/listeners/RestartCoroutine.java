package app.ui.listeners;

import com.zenmeto.mmtv.ui.SplashActivity;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * The block InstallListener launches: 5 s after it starts, it completes the update through the
 * activity's manager. The wait is a cancellable delay, so cancelling the scope drops the restart.
 */
public final class RestartCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SplashActivity activity;

    /** The continuation is the compiled lambda's creation slot; launch passes the real one to invoke. */
    public RestartCoroutine(SplashActivity splashActivity, Continuation<?> continuation) {
        this.activity = splashActivity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Continuation<Unit> afterDelay = new Continuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                if (result instanceof Result.Failure) {
                    completion.resumeWith(result);
                    return;
                }
                activity.appUpdateManager.completeUpdate();
                completion.resumeWith(Unit.INSTANCE);
            }
        };
        return DelayKt.delay(5000, afterDelay);
    }
}
