/*
 * Main screen activity that installs a splash screen, sets edge-to-edge system bars and window
 * flags, then hosts a Compose-style content view. In onCreate it gets a process-wide app update
 * manager and asks it for update info. It asks again on resume and after request 123 returns
 * without RESULT_OK, handing each result to an UpdateInfoCallback. appUpdateManager is shared
 * state that onCreate must set before any other callback reads it. The lazily built ScreenTracker
 * is refreshed on resume and on configuration change.
 */
package com.zenmeto.mmtv;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import activity.DarkModeDetector;
import activity.EdgeToEdge;
import activity.SystemBarStyle;

import kotlin.Lazy;

import content.ContentLayout;

import splash.Api31SplashScreen;
import splash.LegacySplashScreen;

import appupdate.ListenerRegistry;
import appupdate.AppUpdateFactory;
import appupdate.AppUpdateManager;
import appupdate.ContextModule;

import tasks.Task;

import base.BaseActivity;
import ui.InstallStateListener;
import app.ui.listeners.UpdateListenerWrapper;
import ui.UpdateInfoCallback;
import ui.TrackerInitializer;
import ui.MainContent;

import appupdate.AppUpdateComponent;

import composable.ComposableLambda;

import platform.ComposeContentView;

import tracking.ScreenTracker;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import viewtree.ViewTreeOwners;

import savedstate.SavedStateOwners;

public final class MainActivity extends BaseActivity {
    public static final int FLEXIBLE_UPDATE = 0;

    /**
     * Set in onCreate; each read elsewhere checks for null and throws an uninitialized-property
     * exception, so onCreate must run first.
     */
    public AppUpdateManager appUpdateManager;

    /**
     * Compared with FLEXIBLE_UPDATE (0) to decide whether the install-state listener is registered
     * and removed, and with 1 to decide whether onResume queries update info again.
     */
    public final int updateType = 1;
    /**
     * Built on the first getValue call, which comes from onConfigurationChanged, onResume or
     * onUserLeaveHint, whichever runs first.
     */
    public final Lazy lazyTracker = LazyKt.lazy(new TrackerInitializer(this, 0));
    /**
     * One instance for the activity's life, so the remove in onDestroy finds the same object that
     * onCreate added.
     */
    public final InstallStateListener updateStateListener = new InstallStateListener(this);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Anything but RESULT_OK for request 123: query the update info again.
        if (requestCode != 123 || resultCode == -1) {
            return;
        }
        AppUpdateManager manager = this.appUpdateManager;
        if (manager != null) {
            Task task = manager.getAppUpdateInfo();
            UpdateInfoCallback callback = new UpdateInfoCallback(this, 0);
            // Callback and wrapper take tag 0 here and in onCreate, but tag 1 in onResume.
            task.addSuccessListener(new UpdateListenerWrapper(callback, 0));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        ScreenTracker tracker = (ScreenTracker) this.lazyTracker.getValue();
        tracker.update();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        int i = Build.VERSION.SDK_INT;
        (i >= 31 ? new Api31SplashScreen(this) : new LegacySplashScreen(this)).install();
        DarkModeDetector detector = DarkModeDetector.DEFAULT;
        // The status bar gets zero scrims in both modes, the navigation bar gets the light and
        // dark scrims, and the default detector decides between them.
        EdgeToEdge.enable(this, new SystemBarStyle(0, 0, 0, detector),
                new SystemBarStyle(EdgeToEdge.lightScrim, EdgeToEdge.darkScrim, 0, detector));
        // FLAG_SECURE, then FLAG_KEEP_SCREEN_ON
        getWindow().setFlags(8192, 8192);
        getWindow().addFlags(128);
        super.onCreate(bundle);
        Context applicationContext = getApplicationContext();
        AppUpdateComponent component;
        // Locking on the factory class means concurrent creations build only one component, which
        // every later activity in the process reuses.
        synchronized (AppUpdateFactory.class) {
            if (AppUpdateFactory.component == null) {
                // Falls back to the passed context if getApplicationContext returns null.
                Context appContext = applicationContext.getApplicationContext();
                AppUpdateFactory.component = new AppUpdateComponent(new ContextModule(appContext != null ? appContext : applicationContext, 1));
            }
            component = AppUpdateFactory.component;
        }
        final AppUpdateManager appUpdateManager = component.managerProvider.get();
        Intrinsics.checkNotNullExpressionValue(appUpdateManager, "create(...)");
        this.appUpdateManager = appUpdateManager;
        if (this.updateType == FLEXIBLE_UPDATE) {
            InstallStateListener listener = this.updateStateListener;
            // Locks the manager and then its registry, the same order onDestroy uses, so the two
            // paths take the locks consistently.
            synchronized (appUpdateManager) {
                ListenerRegistry registry = appUpdateManager.listenerRegistry;
                synchronized (registry) {
                    registry.logger.debug("registerListener");
                    if (listener == null) {
                        // A null listener is rejected before it can enter the listener set.
                        throw new NullPointerException("Registered Play Core listener should not be null.");
                    }
                    registry.listeners.add(listener);
                    // Called after every change to the listener set, here and in onDestroy.
                    registry.refresh();
                }
            }
        }

        // Reads the field again and throws if it is unset, as the other callbacks do.
        AppUpdateManager manager = this.appUpdateManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        }
        Task task = manager.getAppUpdateInfo();
        UpdateInfoCallback callback = new UpdateInfoCallback(this, 0);
        task.addSuccessListener(new UpdateListenerWrapper(callback, 0));

        ComposableLambda content = new ComposableLambda(596338084, new MainContent(this, 1), true);
        ViewGroup.LayoutParams layoutParams = ContentLayout.DEFAULT_LAYOUT_PARAMS;
        // If the content root's first child is already a ComposeContentView, it is reused and
        // given the new content instead of a second view being added.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeContentView composeView = childAt instanceof ComposeContentView ? (ComposeContentView) childAt : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            ComposeContentView newComposeView = new ComposeContentView(this);
            newComposeView.setParentCompositionContext(null);
            newComposeView.setContent(content);
            View decorView = getWindow().getDecorView();
            // Each owner is set on the decor view only when none is present, so owners installed
            // elsewhere are kept; the content view can then find them once it is attached.
            if (ViewTreeOwners.getLifecycleOwner(decorView) == null) {
                ViewTreeOwners.setLifecycleOwner(decorView, this);
            }
            if (ViewTreeOwners.getViewModelStoreOwner(decorView) == null) {
                ViewTreeOwners.setViewModelStoreOwner(decorView, this);
            }
            if (SavedStateOwners.getRegistryOwner(decorView) == null) {
                SavedStateOwners.setRegistryOwner(decorView, this);
            }
            // Attaches the new view with the same default layout params read at the start of
            // content setup.
            setContentView(newComposeView, ContentLayout.DEFAULT_LAYOUT_PARAMS);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Uses the same condition as onCreate, so removal runs only when registration ran.
        if (this.updateType == FLEXIBLE_UPDATE) {
            AppUpdateManager manager = this.appUpdateManager;
            if (manager != null) {
                InstallStateListener listener = this.updateStateListener;
                synchronized (manager) {
                    ListenerRegistry registry = manager.listenerRegistry;
                    synchronized (registry) {
                        registry.logger.debug("unregisterListener");
                        if (listener == null) {
                            throw new NullPointerException("Unregistered Play Core listener should not be null.");
                        }
                        registry.listeners.remove(listener);
                        registry.refresh();
                    }
                }
                // Returning here skips the uninitialized-property throw below.
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ScreenTracker tracker = (ScreenTracker) this.lazyTracker.getValue();
        tracker.update();

        // Re-queries update info on every resume when updateType is 1, using tag 1 for the
        // callback.
        if (this.updateType == 1) {
            AppUpdateManager manager = this.appUpdateManager;
            if (manager != null) {
                Task task = manager.getAppUpdateInfo();
                UpdateInfoCallback callback = new UpdateInfoCallback(this, 1);
                task.addSuccessListener(new UpdateListenerWrapper(callback, 1));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        ((ScreenTracker) this.lazyTracker.getValue()).getClass();
    }

}
