package com.zenmeto.mmtv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command: runs the app in its host, Robolectric, as a user launches it. It serves the
 * channel data file and the media of server/ on this machine, starts the launcher activity of the
 * manifest, runs the main looper until the screen starts another or 8 s pass, and prints and saves
 * (target/*.png) each screen it shows.
 *
 * Arguments: [data file] (default server/data.json), or link=URL to open the player on URL directly.
 * System property mmtv.port picks the local port (default 18080).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    /**
     * Static so that the server handler, which runs in main's class loader, reads the path main
     * was given.
     */
    private static String dataFile = "server/data.json";

    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            if (arg.startsWith("link=")) {
                // Robolectric runs the test in its own class loader: the link goes there as a property.
                System.setProperty("mmtv.link", arg.substring(5));
            } else {
                dataFile = arg;
            }
        }
        // Falls back to 18080 when the property is unset or is not a number.
        int port = Integer.getInteger("mmtv.port", 18080);
        // Bound to localhost only. A backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // /data.json maps to the chosen data file. Any other path maps to a file under
            // server/, for example /live.m3u8 to server/live.m3u8.
            File file = path.equals("/data.json") ? new File(dataFile) : new File("server", path);
            // A missing file gets a 404 whose body is "not found".
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : "not found".getBytes();
            // An empty file gives length 0, which HttpServer treats as a chunked body. Closing the
            // stream ends it either way.
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Passed as a property, like mmtv.link, so that code in Robolectric's class loader can see
        // the address.
        System.setProperty("mmtv.dataHost", "http://localhost:" + port);
        Result result = new JUnitCore().run(Launch.class);
        // Every failure is printed with its stack trace, and any failure makes the exit code 1.
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        server.stop(0);
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Intent intent;
        String link = System.getProperty("mmtv.link");
        // With a link, the launcher is skipped and MainActivity opens directly on that link.
        if (link != null) {
            intent = new Intent().setClassName("com.zenmeto.mmtv", "com.zenmeto.mmtv.ui.MainActivity")
                    .putExtra("link", link);
        } else {
            // This is null when the manifest has no launcher activity; the loop then never runs
            // and nothing is shown.
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.zenmeto.mmtv");
        }
        int screen = 0;
        // Each pass shows one screen. The next pass runs only when that screen started an activity
        // with an explicit component.
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // Walks the same lifecycle as a real launch, up to resumed.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent)
                    .create().start().postCreate(null).resume();
            Activity activity = controller.get();
            // Shows the window as the controller's visible() does, but without its running the main
            // looper until idle, which a screen that keeps queueing work never reaches.
            activity.getWindow().getAttributes().type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
            ReflectionHelpers.setField(activity, "mDecor", activity.getWindow().getDecorView());
            ReflectionHelpers.callInstanceMethod(activity, "makeVisible");
            controller.topActivityResumed(true);
            // Cleared so that the loop below waits for a start made by this screen.
            intent = null;
            // Runs the main looper (and the clock) until the activity starts another one or 8 s pass,
            // drawing a frame at each step as the screen would, so that animations run. A step runs at
            // most 10 of the looper's tasks, so that a screen that keeps queueing work (a player that
            // fails at once and is built again) still moves on.
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            // 80 steps of 100 ms make the 8 s on the app's clock. The 50 ms sleeps add at least 4
            // s of real time, during which other threads such as the local server can answer.
            for (int i = 0; i < 80 && intent == null; i++) {
                Thread.sleep(50);
                ShadowSystemClock.advanceBy(Duration.ofMillis(100));
                for (int task = 0; task < 10 && !looper.isIdle(); task++) {
                    looper.runOneTask();
                }
                frame(activity.getWindow().getDecorView());
                // Reads and removes the next started activity; the first one found ends this
                // screen.
                intent = shadowOf(activity).getNextStartedActivity();
            }
            screen++;
            show(activity, screen);
            // An intent without a component, such as a market link, cannot be built here. It is
            // printed and ends the run.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("Started " + intent);
                intent = null;
            }
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        System.out.println("== Screen " + screen + ": " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
        save(activity.getWindow().getDecorView(), "screen-" + screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  Dialog showing:");
            print(dialog.getWindow().getDecorView(), "    ");
            save(dialog.getWindow().getDecorView(), "screen-" + screen + "-dialog");
        }
        // This is the latest toast of the whole run, so it may come from an earlier screen.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(View view, String indent) {
        // Views that are invisible or gone are left out, together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            // Ids of 0 or less, including View.NO_ID, print no name.
            id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException unnamed) {
            // An id made at run time has no resource name.
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static Bitmap frame(View view) {
        // A view that was never laid out gets 480 px of width and at most 800 px of height.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // mAttachInfo is null for a view that is not attached to a window.
        Object attachInfo = ReflectionHelpers.getField(view, "mAttachInfo");
        if (attachInfo != null) {
            // The frame's time, which a window's own draw sets and animations read.
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        }
        // A view with zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void save(View view, String name) throws Exception {
        Bitmap bitmap = frame(view);
        // The target directory must already exist, or FileOutputStream throws.
        File file = new File("target", name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (saved " + file + ")");
    }
}
