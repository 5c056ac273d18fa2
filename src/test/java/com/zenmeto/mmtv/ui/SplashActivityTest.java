/*
 * Robolectric tests of SplashActivity that answer its channel-data request from a local HTTP
 * server and drive its update, install-state and review handling through the appupdate, review and
 * tasks classes. setUp starts the server and resets the process-wide update state before any
 * activity exists. Each test then sets the server's status and body, or
 * AppUpdateManager.storeInfo, and only after that builds the activity. The answered helper waits
 * until the request has produced a visible result. Assertions read started intents, toasts,
 * intent-sender requests and logs from Robolectric shadows.
 */
package com.zenmeto.mmtv.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import appupdate.AppUpdateFactory;
import appupdate.AppUpdateInfo;
import appupdate.AppUpdateManager;

import callbacks.OnCompleteListener;

import com.google.android.play.core.install.InstallState;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import review.ReviewManager;

import reviewclient.ReviewClientWrapper;

import tasks.TaskCompletionSource;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private HttpServer server;
    /**
     * The handler reads status and body when a request arrives, so a test must assign them before
     * start(); tests that assign neither get this HTTP 500 answer.
     */
    private int status = 500;
    private String body = "server error";

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port, and backlog 0 asks for the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/data.json", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The content length is the UTF-8 byte count, not the string length, so a non-ASCII
            // body is still sent whole.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("mmtv.dataHost", "http://localhost:" + server.getAddress().getPort());
        // The component and the store's answer are process-wide: each test starts from no update.
        AppUpdateFactory.component = null;
        // Availability 1 with allowed mode -1 and no flow means no update and no mode the store
        // allows.
        AppUpdateManager.storeInfo = new AppUpdateInfo(1, -1, null);
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Clearing the property keeps a later test class from inheriting a port that no longer
        // listens.
        System.clearProperty("mmtv.dataHost");
    }

    /** Runs the main looper until the splash's data request has been answered. */
    private static SplashActivity answered(ActivityController<SplashActivity> controller) throws Exception {
        SplashActivity activity = controller.get();
        // The loop is bounded at 500 rounds of 20 ms, about 10 s. It stops early when the activity
        // finishes (the success path) or a toast appears (the failure paths). Sleeping gives the
        // request thread time, and idle runs whatever it posted to the main looper.
        for (int i = 0; i < 500 && !activity.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        return activity;
    }

    private static SplashActivity start() throws Exception {
        // setup() takes the activity through create, start and resume before waiting for the
        // answer.
        return answered(Robolectric.buildActivity(SplashActivity.class).setup());
    }

    private static PendingIntent updateFlow() {
        // FLAG_IMMUTABLE is needed because recent Android versions require a mutability flag on
        // every PendingIntent; startUpdate sends this intent's IntentSender.
        return PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("update"),
                PendingIntent.FLAG_IMMUTABLE);
    }

    private static Intent nextStartedByApp() {
        // completeUpdate starts through the manager's context, so the launch is recorded on the
        // application's shadow rather than the activity's.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void channelDataWithLinkOpensPlayer() throws Exception {
        status = 200;
        body = "{\"data\":{\"name\":\"MMTV Live\",\"url\":\"http://localhost/live.m3u8\"},\"message\":\"ok\",\"status_code\":200}";
        SplashActivity activity = start();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("http://localhost/live.m3u8", player.getStringExtra("link"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorStatusShowsToastAndSplashStays() throws Exception {
        SplashActivity activity = start();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("HTTP 500"));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bodyWithoutLinkShowsToastAndSplashStays() throws Exception {
        status = 200;
        body = "{\"message\":\"no channel\",\"status_code\":404}";
        SplashActivity activity = start();
        // The body has no data object, so the toast names the JSONException raised while reading
        // it.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("JSONException"));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void availableUpdateStartsFlowAndCancelledFlowAsksAgain() throws Exception {
        // Availability 2 with allowed mode 1: a flow for any other mode would be null and start
        // nothing.
        AppUpdateManager.storeInfo = new AppUpdateInfo(2, 1, updateFlow());
        SplashActivity activity = start();
        ShadowActivity.IntentSenderRequest first = shadowOf(activity).getLastIntentSenderRequest();
        assertEquals(123, first.requestCode);
        // Simulates the user cancelling the flow with request code 123; a new request object shows
        // the flow was asked for again.
        activity.onActivityResult(123, Activity.RESULT_CANCELED, null);
        shadowOf(getMainLooper()).idle();
        assertNotSame(first, shadowOf(activity).getLastIntentSenderRequest());
    }

    @Test
    public void updateInProgressResumesOnResume() throws Exception {
        AppUpdateManager.storeInfo = new AppUpdateInfo(3, 1, updateFlow());
        // Only create() runs here, so onResume has not yet had a chance to act on the in-progress
        // update.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        SplashActivity activity = answered(controller);
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
        controller.start().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(123, shadowOf(activity).getLastIntentSenderRequest().requestCode);
    }

    @Test
    public void noUpdateStartsNothing() throws Exception {
        SplashActivity activity = start();
        // With no update, even a cancelled result for code 123 must not start a flow.
        activity.onActivityResult(123, Activity.RESULT_CANCELED, null);
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
    }

    @Test
    public void downloadedUpdateShowsToastAndRestartsAppAfterFiveSeconds() throws Exception {
        SplashActivity activity = start();
        // Clears the HTTP 500 toast that start() left, so the next assertions see only
        // install-state toasts.
        ShadowToast.reset();
        // Status 2 is not the downloaded status 11, so it must not show a toast.
        activity.installListener.onInstallStateUpdate(new InstallState(2));
        assertNull(ShadowToast.getLatestToast());
        activity.installListener.onInstallStateUpdate(new InstallState(11));
        assertEquals("Download Successeful, Restarting App in 5 seconds", ShadowToast.getTextOfLatestToast());
        // The 4900 ms plus 100 ms steps put the restart exactly at the 5000 ms delay, neither
        // earlier nor later.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(nextStartedByApp());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(SplashActivity.class.getName(), nextStartedByApp().getComponent().getClassName());
    }

    @Test
    public void destroyBeforeRestartCancelsIt() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        answered(controller).installListener.onInstallStateUpdate(new InstallState(11));
        controller.pause().stop().destroy();
        // Idling the full 5 s after destroy proves the pending restart was removed, not just
        // delayed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(nextStartedByApp());
    }

    @Test
    public void reviewRequestFailsWithoutStoreAndLaunchesNothing() throws Exception {
        SplashActivity activity = start();
        // The check matches the PlayCore log text, because a failed review request shows no toast
        // and starts nothing.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream()
                .anyMatch(log -> log.msg.contains("Play Store app is either not installed")));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void successfulReviewRequestLaunchesReviewFlow() throws Exception {
        SplashActivity activity = start();
        Application app = RuntimeEnvironment.getApplication();
        Intent review = new Intent(Intent.ACTION_VIEW);
        TaskCompletionSource source = new TaskCompletionSource();
        // The listener is added before setResult, so it is called on completion rather than on an
        // already finished task.
        source.task.addOnCompleteListener(new OnCompleteListener(new ReviewClientWrapper(new ReviewManager(app)), 4, activity));
        source.setResult(review);
        shadowOf(getMainLooper()).idle();
        // Intent does not override equals, so this passes only if the very same review intent
        // instance was started.
        assertEquals(review, shadowOf(activity).getNextStartedActivity());
    }
}
