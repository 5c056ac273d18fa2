/*
 * Runs the launch screen: onCreate builds the view binding by hand, gets a process-wide update
 * manager and queries update info, asks the review client for a review flow, starts an uncached
 * network request for data, and fades in the splash views. onCreate sets appUpdateManager and
 * requestQueue, and the lifecycle callbacks read both after it. onResume and onActivityResult
 * repeat the update-info query. onDestroy stops the request queue and unregisters the install
 * listener when it was registered. Update-info results reach UpdateCallback through the task's
 * listener queue, which is flushed right away only if the task has already finished.
 */
package com.zenmeto.mmtv.ui;

import appupdate.AppUpdateComponent;
import appupdate.AppUpdateFactory;
import appupdate.AppUpdateManager;
import appupdate.ContextModule;

import base.BaseActivity;

import callbacks.OnCompleteListener;

import kotlin.jvm.internal.Intrinsics;

import listeners.ResponseListener;

import logging.Logger;

import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskExecutors;
import tasks.TaskListenerAdapter;

import views.ViewBinder;

import window.WindowHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.common.api.Status;
import com.zenmeto.mmtv.R;

import reviewclient.ReviewClientWrapper;

import java.util.HashMap;
import java.util.Locale;

import exceptions.ApiExceptionWrapper;

import review.ReviewManager;
import review.ReviewTaskRunnable;

import reviewservice.ReviewRunnable;
import reviewservice.ReviewService;

import reviewcodes.ReviewErrorCodes;

import databinding.ActivitySplashBinding;

import queue.RequestQueue;

import app.ui.listeners.InstallListener;
import app.ui.listeners.UpdateCallback;
import app.ui.listeners.UpdateListenerWrapper;

import request.NetworkRequest;

import network.Volley;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseActivity {
    /**
     * Mode value compared against updateMode; only when they match does onCreate register
     * installListener and onDestroy unregister it.
     */
    public static final int FLEXIBLE_UPDATE = 0;

    /**
     * Fixed at 1, the value onResume tests for, so onResume always queries update info; it differs
     * from FLEXIBLE_UPDATE, so the register and unregister branches are not taken with this value.
     */
    public final int updateMode = 1;

    /**
     * One instance per activity, so the listener onCreate registers is the same object onDestroy
     * removes from the manager's registry.
     */
    public final InstallListener installListener = new InstallListener(this);

    /**
     * Address fetched once by requestData; both its success and error responses go to
     * ResponseListener.
     */
    public final String dataUrl = "https://config.example/data.json";

    /**
     * binding and appUpdateManager are set in onCreate, and requestQueue in requestData; onDestroy
     * stops that queue.
     */
    public ActivitySplashBinding binding;
    public AppUpdateManager appUpdateManager;
    public RequestQueue requestQueue;

    @Override
    public final void onCreate(Bundle bundle) {
        // Window features and flags are set before super.onCreate and setContentView, because
        // window features must be requested before content is installed.
        getDelegate().requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        getWindow().addFlags(128);
        getWindow().getDecorView().setSystemUiVisibility(4871);
        // The extra flag and the cutout mode are applied only on API 28 and above, where display
        // cutout attributes exist.
        if (Build.VERSION.SDK_INT >= 28) {
            getWindow().setFlags(512, 512);
            WindowHelper.setCutoutMode(getWindow().getAttributes());
        }
        super.onCreate(bundle);

        // The view is inflated without a parent, and each required child is looked up in turn. i2
        // is set to an id just before that id is checked, so a null result falls through to the
        // final throw, which names that id. Example: if costTV is absent, i2 holds R.id.costTV and
        // the message is "Missing required view with ID: " plus its resource name.
        View inflate = getLayoutInflater().inflate(2131558429, null, false);
        int i2 = R.id.animLoading;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBinder.findChildViewById(inflate, R.id.animLoading);
        if (lottieAnimationView != null) {
            i2 = R.id.costTV;
            TextView textView = (TextView) ViewBinder.findChildViewById(inflate, R.id.costTV);
            if (textView != null) {
                i2 = R.id.cover;
                // cover and rImage must be present but are not stored in the binding.
                if (ViewBinder.findChildViewById(inflate, R.id.cover) != null) {
                    i2 = R.id.linearLayout1;
                    LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(inflate, R.id.linearLayout1);
                    if (linearLayout != null) {
                        i2 = R.id.linearLayout2;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBinder.findChildViewById(inflate, R.id.linearLayout2);
                        if (linearLayout2 != null) {
                            i2 = R.id.linearLayout3;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBinder.findChildViewById(inflate, R.id.linearLayout3);
                            if (linearLayout3 != null) {
                                i2 = R.id.numberTV;
                                TextView textView2 = (TextView) ViewBinder.findChildViewById(inflate, R.id.numberTV);
                                if (textView2 != null) {
                                    i2 = R.id.numbersTV;
                                    TextView textView3 = (TextView) ViewBinder.findChildViewById(inflate, R.id.numbersTV);
                                    if (textView3 != null) {
                                        i2 = R.id.rImage;
                                        if (ViewBinder.findChildViewById(inflate, R.id.rImage) != null) {
                                            i2 = R.id.splashTV;
                                            TextView textView4 = (TextView) ViewBinder.findChildViewById(inflate, R.id.splashTV);
                                            if (textView4 != null) {
                                                i2 = R.id.view;
                                                View dividerView = ViewBinder.findChildViewById(inflate, R.id.view);
                                                if (dividerView != null) {
                                                    // Reached only when every lookup succeeded; the root
                                                    // is cast to ConstraintLayout, so the layout's root
                                                    // must be one.
                                                    this.binding = new ActivitySplashBinding((ConstraintLayout) inflate, lottieAnimationView, textView, linearLayout,
                                                            linearLayout2, linearLayout3, textView2, textView3, textView4, dividerView);
                                                    setContentView((ConstraintLayout) inflate);
                                                    Context applicationContext = getApplicationContext();
                                                    AppUpdateComponent component;
                                                    // Lazily creates the shared update component once per process
                                                    synchronized (AppUpdateFactory.class) {
                                                        if (AppUpdateFactory.component == null) {
                                                            // Uses the application context's own application
                                                            // context and falls back to the passed one if that
                                                            // is null. The class lock makes the null check and
                                                            // the creation one step, so concurrent callers share
                                                            // a single component.
                                                            Context appContext = applicationContext.getApplicationContext();
                                                            Context context = appContext != null ? appContext : applicationContext;
                                                            ContextModule contextModule = new ContextModule(context, 1);
                                                            AppUpdateFactory.component = new AppUpdateComponent(contextModule);
                                                        }
                                                        component = AppUpdateFactory.component;
                                                    }
                                                    AppUpdateManager appUpdateManager = component.managerProvider.get();
                                                    this.appUpdateManager = appUpdateManager;
                                                    // Registration here is paired with the unregister in
                                                    // onDestroy under the same condition.
                                                    if (this.updateMode == FLEXIBLE_UPDATE) {
                                                        if (appUpdateManager == null) {
                                                            // throwUninitializedPropertyAccessException throws
                                                            // by itself; the throw null after it only ends the
                                                            // branch.
                                                            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                                                            throw null;
                                                        }
                                                        appUpdateManager.registerListener(this.installListener);
                                                    }
                                                    // Update info is queried before the review and
                                                    // network work; the result goes to UpdateCallback
                                                    // with argument 1.
                                                    checkForUpdate();
                                                    Context reviewAppContext = getApplicationContext();
                                                    Context reviewBaseContext = reviewAppContext.getApplicationContext();
                                                    // Same context fallback as for the update component:
                                                    // the inner application context if it exists,
                                                    // otherwise the outer one.
                                                    Context reviewContext = reviewBaseContext != null ? reviewBaseContext : reviewAppContext;
                                                    ReviewManager createdManager = new ReviewManager(reviewContext);
                                                    ReviewClientWrapper reviewClient = new ReviewClientWrapper(createdManager);
                                                    ReviewManager reviewManager = reviewClient.manager;
                                                    Logger logger = ReviewManager.LOGGER;
                                                    logger.log("requestInAppReview (%s)", new Object[]{reviewManager.packageName});
                                                    ReviewService reviewService = reviewManager.service;
                                                    Task reviewTask;
                                                    // With no review service, nothing is posted and a
                                                    // failed task is built instead, so the completion
                                                    // listener below is attached on both paths.
                                                    if (reviewService == null) {
                                                        // Writes under the PlayCore tag only if that tag is
                                                        // loggable at the given level.
                                                        if (Log.isLoggable("PlayCore", 6)) {
                                                            Log.e("PlayCore", Logger.format(logger.tag,
                                                                    "Play Store app is either not installed or not the official version",
                                                                    new Object[0]));
                                                        }
                                                        HashMap errorMessages = ReviewErrorCodes.messages;
                                                        Integer errorCode = -1;
                                                        // Code -1 goes into the message. If
                                                        // ReviewErrorCodes.messages has no entry for -1, the
                                                        // detail is empty, giving "Review Error(-1): ".
                                                        // Otherwise the stored message is followed by a
                                                        // reference suffix built from
                                                        // ReviewErrorCodes.names.
                                                        String errorText = String.format(Locale.getDefault(), "Review Error(%d): %s",
                                                                errorCode,
                                                                !errorMessages.containsKey(errorCode) ? ""
                                                                : (String) errorMessages.get(errorCode)
                                                                + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                                                                + (String) ReviewErrorCodes.names.get(errorCode) + ")");
                                                        // The status carries the same -1 code and text and
                                                        // is wrapped as the exception of an already failed
                                                        // task.
                                                        Status status = new Status(-1, errorText, null, null);
                                                        reviewTask = AppUpdateFactory.failedTask(new ApiExceptionWrapper(status));
                                                    } else {
                                                        // The same completion source is passed twice to each
                                                        // runnable, and the work is posted to the service's
                                                        // handler. reviewTask is that source's task, so
                                                        // whatever the runnables record on the source
                                                        // decides its outcome.
                                                        TaskCompletionSource completionSource = new TaskCompletionSource();
                                                        ReviewTaskRunnable reviewTaskRunnable = new ReviewTaskRunnable(reviewManager, completionSource, completionSource);
                                                        ReviewRunnable reviewRunnable = new ReviewRunnable(reviewService, completionSource, completionSource, reviewTaskRunnable);
                                                        reviewService.getHandler().post(reviewRunnable);
                                                        reviewTask = completionSource.task;
                                                    }
                                                    // Whether the review task succeeds or fails, it
                                                    // reports to a listener that holds reviewClient and
                                                    // this activity, with argument 4.
                                                    reviewTask.addOnCompleteListener(new OnCompleteListener(reviewClient, 4, this));
                                                    // Each view is null-checked under its binding name
                                                    // before it is animated, so a null field throws
                                                    // naming that field.
                                                    View splashTV = binding.splashTV;
                                                    Intrinsics.checkNotNullExpressionValue(splashTV, "splashTV");
                                                    View linearLayout4 = binding.linearLayout1;
                                                    Intrinsics.checkNotNullExpressionValue(linearLayout4, "linearLayout1");
                                                    View linearLayout5 = binding.linearLayout2;
                                                    Intrinsics.checkNotNullExpressionValue(linearLayout5, "linearLayout2");
                                                    View linearLayout6 = binding.linearLayout3;
                                                    Intrinsics.checkNotNullExpressionValue(linearLayout6, "linearLayout3");
                                                    View view = binding.view;
                                                    Intrinsics.checkNotNullExpressionValue(view, "view");
                                                    View animLoading = binding.animLoading;
                                                    Intrinsics.checkNotNullExpressionValue(animLoading, "animLoading");
                                                    // The same flag pair as at the start of onCreate is
                                                    // set again, after the content view is installed.
                                                    getWindow().setFlags(1024, 1024);
                                                    // The request starts before the fade, so data loads
                                                    // while the animation runs.
                                                    requestData();
                                                    // One animation instance is shared by six views, so
                                                    // they fade together: hidden for the first 500 ms,
                                                    // then alpha 0 to 1 over 2000 ms, fully shown at
                                                    // 2500 ms.
                                                    AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                                                    alphaAnimation.setDuration(2000);
                                                    alphaAnimation.setStartOffset(500);
                                                    splashTV.startAnimation(alphaAnimation);
                                                    linearLayout4.startAnimation(alphaAnimation);
                                                    linearLayout5.startAnimation(alphaAnimation);
                                                    linearLayout6.startAnimation(alphaAnimation);
                                                    view.startAnimation(alphaAnimation);
                                                    animLoading.startAnimation(alphaAnimation);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; i2 then names the first view that was
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a result for request code 123 that is not RESULT_OK queries update info again, with
        // the same callback arguments checkForUpdate uses. Any other result does nothing beyond
        // the super call.
        if (requestCode == 123 && resultCode != RESULT_OK) {
            AppUpdateManager appUpdateManager = this.appUpdateManager;
            if (appUpdateManager != null) {
                Task updateInfoTask = appUpdateManager.getAppUpdateInfo();
                UpdateListenerWrapper listener = new UpdateListenerWrapper(new UpdateCallback(this, 1), 1);
                // The listener is enqueued before completion is checked; if the task is still
                // pending the method returns and the listener stays queued.
                updateInfoTask.listenerQueue.enqueue(new TaskListenerAdapter(TaskExecutors.DEFAULT, listener));
                // Listeners are delivered right away only when the task has already finished
                synchronized (updateInfoTask.lock) {
                    if (!updateInfoTask.complete) {
                        return;
                    }
                }
                // Delivers the queued listeners now, because the task had already completed.
                updateInfoTask.listenerQueue.flush(updateInfoTask);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The queue made by requestData stops its dispatcher with the screen.
        this.requestQueue.stop();
        // Unregisters under the same condition as registration, inside the manager's monitor, so
        // the registry change does not interleave with other code that locks the manager.
        if (this.updateMode == FLEXIBLE_UPDATE) {
            AppUpdateManager appUpdateManager = this.appUpdateManager;
            if (appUpdateManager != null) {
                synchronized (appUpdateManager) {
                    appUpdateManager.listenerRegistry.unregister(this.installListener);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs right after onCreate and on every return to the foreground, so update
        // info is queried each time; its callback arguments are 0, not the 1 that checkForUpdate
        // uses.
        if (this.updateMode == 1) {
            AppUpdateManager appUpdateManager = this.appUpdateManager;
            if (appUpdateManager != null) {
                Task updateInfoTask = appUpdateManager.getAppUpdateInfo();
                UpdateListenerWrapper listener = new UpdateListenerWrapper(new UpdateCallback(this, 0), 0);
                updateInfoTask.listenerQueue.enqueue(new TaskListenerAdapter(TaskExecutors.DEFAULT, listener));
                // Same pattern as in checkForUpdate: a pending task keeps the listener queued, and
                // a finished one is flushed below.
                synchronized (updateInfoTask.lock) {
                    if (!updateInfoTask.complete) {
                        return;
                    }
                }
                updateInfoTask.listenerQueue.flush(updateInfoTask);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
        }
    }

    /**
     * Queries update info once and hands the result to UpdateCallback(this, 1). appUpdateManager
     * must already be set; onCreate assigns it before calling this method.
     */
    public final void checkForUpdate() {
        AppUpdateManager appUpdateManager = this.appUpdateManager;
        if (appUpdateManager != null) {
            Task updateInfoTask = appUpdateManager.getAppUpdateInfo();
            UpdateListenerWrapper listener = new UpdateListenerWrapper(new UpdateCallback(this, 1), 1);
            updateInfoTask.listenerQueue.enqueue(new TaskListenerAdapter(TaskExecutors.DEFAULT, listener));
            // Completion is read under the task's lock; if the task is not done, the method
            // returns and the enqueued listener waits in the queue.
            synchronized (updateInfoTask.lock) {
                if (!updateInfoTask.complete) {
                    return;
                }
            }
            updateInfoTask.listenerQueue.flush(updateInfoTask);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        }
    }

    /**
     * A new queue is created on each call and kept for onDestroy to stop. The request is registered,
     * given a sequence number, and then dispatched by hand.
     */
    public final void requestData() {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        this.requestQueue = requestQueue;
        // Both listener slots get a ResponseListener with argument 20, so success and error go to
        // the same class.
        NetworkRequest request = new NetworkRequest(this.dataUrl, new ResponseListener(this, 20), new ResponseListener(this, 20));
        // With caching off, the branch at the end puts this request on the network queue.
        request.shouldCache = false;
        request.requestQueue = requestQueue;
        // The add runs inside the currentRequests monitor, so it cannot interleave with other code
        // that locks the same collection.
        synchronized (requestQueue.currentRequests) {
            requestQueue.currentRequests.add(request);
        }
        // incrementAndGet is atomic, so each request on this queue gets a distinct number, one
        // higher than the last.
        request.sequence = requestQueue.sequenceCounter.incrementAndGet();
        request.addMarker("add-to-queue");
        requestQueue.notifyRequestQueued();
        // Uncached requests skip the cache queue and go straight to the network
        if (!request.shouldCache) {
            requestQueue.networkQueue.add(request);
        } else {
            requestQueue.cacheQueue.add(request);
        }
    }
}
