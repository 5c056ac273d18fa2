/*
 * Robolectric tests of the activity's start-up window, its immersive mode after a configuration
 * change, the update flow it starts from the store's info, and the install-state listeners it
 * leaves after destroy.
 */
package com.zenmeto.mmtv;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import appupdate.AppUpdateFactory;
import appupdate.AppUpdateInfo;
import appupdate.AppUpdateManager;

import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import platform.ComposeContentView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Both fields are static and outlive a test, so they are reset before each one; the default
     * store info has no pending intent, and the first test checks that it starts no update flow.
     */
    @Before
    public void setUp() {
        AppUpdateFactory.component = null;
        AppUpdateManager.storeInfo = new AppUpdateInfo(1, -1, null);
    }

    /**
     * A real immutable PendingIntent for a test's store info, so a started update flow shows up as
     * an IntentSenderRequest the test can read back.
     */
    private static PendingIntent updateFlow() {
        return PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("update"),
                PendingIntent.FLAG_IMMUTABLE);
    }

    @Test
    public void startShowsAppNameInSecureImmersiveWindow() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ComposeContentView composeView = (ComposeContentView) content.getChildAt(0);
        // MMTV is expected from the app_name string that MainContent puts into the compose view's
        // first child.
        assertEquals("MMTV", ((TextView) composeView.getChildAt(0)).getText().toString());
        int flags = activity.getWindow().getAttributes().flags;
        // Masking with each flag checks that it is set whatever other flags the window has.
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, flags & WindowManager.LayoutParams.FLAG_SECURE);
        assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 4871 is the value ScreenTracker.update writes to the decor view.
        assertEquals(4871, activity.getWindow().getDecorView().getSystemUiVisibility());
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
    }

    @Test
    public void configurationChangeKeepsImmersiveFullScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        // Clearing the flags first makes the check show that onConfigurationChanged itself writes
        // them again.
        decor.setSystemUiVisibility(0);
        activity.onConfigurationChanged(new Configuration());
        assertEquals(4871, decor.getSystemUiVisibility());
    }

    @Test
    public void availableUpdateStartsFlowAndCancelledFlowAsksAgain() {
        AppUpdateManager.storeInfo = new AppUpdateInfo(2, 1, updateFlow());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the queued main-looper work so that anything posted during setup has happened
        // before the check.
        shadowOf(getMainLooper()).idle();
        ShadowActivity.IntentSenderRequest first = shadowOf(activity).getLastIntentSenderRequest();
        assertEquals(123, first.requestCode);
        // A cancelled result for request code 123 must lead to a new request, which shows as the
        // last request no longer being the first object.
        activity.onActivityResult(123, Activity.RESULT_CANCELED, null);
        shadowOf(getMainLooper()).idle();
        assertNotSame(first, shadowOf(activity).getLastIntentSenderRequest());
    }

    @Test
    public void updateInProgressResumesOnResumeOnly() {
        AppUpdateManager.storeInfo = new AppUpdateInfo(3, 1, updateFlow());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        shadowOf(getMainLooper()).idle();
        // After create alone nothing is requested: the in-progress update is resumed only on the
        // resume path.
        assertNull(shadowOf(controller.get()).getLastIntentSenderRequest());
        controller.start().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(123, shadowOf(controller.get()).getLastIntentSenderRequest().requestCode);
    }

    @Test
    public void destroyLeavesInstallStateRegistryAsFound() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppUpdateManager manager = controller.get().appUpdateManager;
        // Snapshot taken after setup; destroy must remove whatever listeners the activity added,
        // leaving an equal set, with order and duplicates ignored.
        HashSet<Object> before = new HashSet<>(manager.listenerRegistry.listeners);
        controller.pause().stop().destroy();
        assertEquals(before, new HashSet<>(manager.listenerRegistry.listeners));
        assertTrue(controller.get().isDestroyed());
    }
}
