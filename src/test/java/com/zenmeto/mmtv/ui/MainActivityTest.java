/*
 * Tests the player screen against a local HTTP server that holds each answer until the test
 * releases a permit, so each test decides when the stream responds; the tests cover the loading
 * dialog, rebuilding after a failure, pause and resume, the control buttons, the overlay and the
 * rating dialog.
 */
package com.zenmeto.mmtv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.Semaphore;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import playback.PlayerImpl;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Each request to the local server waits for a permit: buffering lasts until the test gives one. */
    private final Semaphore answers = new Semaphore(0);
    private HttpServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void serveStream() throws IOException {
        // Port 0 lets the system pick a free port, which link reads back from the server.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            answers.acquireUninterruptibly();
            if (exchange.getRequestURI().getPath().equals("/live")) {
                // /live answers a single byte; any other path gets 404 with -1, which tells the
                // server the response has no body.
                exchange.sendResponseHeaders(200, 1);
                exchange.getResponseBody().write(7);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopStream() {
        // Every test must call start, since this reads the controller that start sets; the player
        // is released before the server stops.
        controller.get().player.release();
        // Frees every handler thread still blocked on acquire, so none is left waiting when the
        // server stops.
        answers.release(100);
        server.stop(0);
    }

    private String link(String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    private MainActivity start(String link) {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("link", link)).setup();
        return controller.get();
    }

    /**
     * Idles the main looper on each round so callbacks posted from player threads run, then checks
     * the condition; the sleep gives the server and player threads time, and the assertion fails
     * once 10 s of wall time have passed.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }

    @Test
    public void playsLinkWithLoadingDialogUntilReady() throws Exception {
        MainActivity activity = start(link("/live"));
        PlayerImpl player = activity.player;
        assertSame(player, activity.playerView.player);
        // No permit has been released yet, so the stream request is still waiting and the dialog
        // shows.
        assertTrue(activity.loadingDialog.isShowing());

        answers.release();
        waitFor(() -> !activity.loadingDialog.isShowing());
        assertEquals(3, player.playbackInfo.playbackState);
        assertTrue(player.playWhenReady);
        assertSame(player, activity.player);
    }

    @Test
    public void failingLinkRebuildsPlayer() throws Exception {
        MainActivity activity = start(link("/gone"));
        PlayerImpl first = activity.player;

        // One failure only: the rebuilt player's request then waits, so the rebuild loop stops there.
        answers.release();
        // One permit answers the first player's request with 404; this waits until the activity
        // has replaced that player.
        waitFor(() -> activity.player != first);
        assertEquals(1, first.playbackInfo.playbackState);
        assertNotSame(first, activity.player);
        // The rebuilt player's request is still blocked, so the dialog stays up.
        assertTrue(activity.loadingDialog.isShowing());
    }

    @Test
    public void backOnLoadingDialogDismissesIt() {
        MainActivity activity = start(link("/live"));
        Dialog dialog = activity.loadingDialog;

        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pauseReleasesPlayerAndResumeBuildsItAgain() throws Exception {
        MainActivity activity = start(link("/live"));
        PlayerImpl player = activity.player;

        // Pause stops playback on the same player object the test kept.
        controller.pause();
        assertFalse(player.playWhenReady);
        // Released: the stream's answer makes the player ready, but nothing reaches the screen.
        answers.release();
        waitFor(() -> player.playbackInfo.playbackState == 3);
        assertTrue(activity.loadingDialog.isShowing());

        // Resume builds a new player and attaches it to the view; that player needs its own
        // permit, since it makes a fresh request.
        controller.resume();
        assertNotSame(player, activity.player);
        assertSame(activity.player, activity.playerView.player);
        answers.release();
        waitFor(() -> !activity.loadingDialog.isShowing());
        assertTrue(activity.player.playWhenReady);
    }

    @Test
    public void controlsMuteUnmutePauseAndPlay() {
        MainActivity activity = start(link("/live"));
        PlayerImpl player = activity.player;

        activity.onVolumeButton.performClick();
        assertEquals(0f, player.playerVolume, 0f);
        assertEquals(View.VISIBLE, activity.offVolumeButton.getVisibility());
        assertEquals(View.GONE, activity.onVolumeButton.getVisibility());

        activity.offVolumeButton.performClick();
        assertEquals(1f, player.playerVolume, 0f);
        assertEquals(View.GONE, activity.offVolumeButton.getVisibility());
        assertEquals(View.VISIBLE, activity.onVolumeButton.getVisibility());

        // playButton is the one shown while playing: tapping it pauses and shows pauseButton,
        // whose tap resumes playback.
        activity.playButton.performClick();
        assertFalse(player.playWhenReady);
        assertEquals(View.VISIBLE, activity.pauseButton.getVisibility());
        assertEquals(View.GONE, activity.playButton.getVisibility());

        activity.pauseButton.performClick();
        assertTrue(player.playWhenReady);
        assertEquals(View.GONE, activity.pauseButton.getVisibility());
        assertEquals(View.VISIBLE, activity.playButton.getVisibility());
    }

    @Test
    public void tapOnPlayerViewTogglesOverlay() {
        MainActivity activity = start(link("/live"));

        // The first tap hides the controls and the live text as INVISIBLE, which keeps their
        // layout space; the second tap shows them again.
        activity.playerView.performClick();
        assertEquals(View.INVISIBLE, activity.controlsLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.liveTextView.getVisibility());

        activity.playerView.performClick();
        assertEquals(View.VISIBLE, activity.controlsLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.liveTextView.getVisibility());
    }

    @Test
    public void backOpensRatingDialog() {
        MainActivity activity = start(link("/live"));

        // Back shows the rating dialog instead of leaving, and the dialog's cancel button closes
        // it.
        activity.onBackPressed();
        assertTrue(activity.ratingDialog.isShowing());
        activity.cancelButton.performClick();
        assertFalse(activity.ratingDialog.isShowing());

        activity.onBackPressed();
        // The ratings button starts a view intent on the store page for this package.
        activity.ratingsButton.performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.zenmeto.mmtv"), market.getData());

        // Without an app-store client the tap leaves the dialog open instead of crashing.
        shadowOf(activity.getApplication()).checkActivities(true);
        // checkActivities(true) makes a start with no matching activity throw, as on a device
        // without a store client.
        activity.ratingsButton.performClick();
        assertTrue(activity.ratingDialog.isShowing());
    }
}
