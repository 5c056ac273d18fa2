/*
 * Stand-in for Volley's request queue: one dispatcher thread takes requests from the network queue,
 * does the GET with HttpURLConnection and delivers the body or the error on the main looper.
 */
package queue;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import request.NetworkRequest;

public final class RequestQueue {
    /** When set (e.g. http://localhost:18080), it takes the place of each URL's scheme and host. */
    public static final String DATA_HOST_PROPERTY = "mmtv.dataHost";

    public final Set<NetworkRequest> currentRequests = new HashSet<>();
    public final AtomicInteger sequenceCounter = new AtomicInteger();
    public final BlockingQueue<NetworkRequest> networkQueue = new LinkedBlockingQueue<>();
    /** There is no cache here: a request sent to the cache goes to the network like any other. */
    public final BlockingQueue<NetworkRequest> cacheQueue = networkQueue;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Thread dispatcher;

    public void start() {
        dispatcher = new Thread(this::dispatch, "NetworkDispatcher");
        dispatcher.setDaemon(true);
        dispatcher.start();
    }

    /** Ends the dispatcher once it waits for the next request; a request in flight is still delivered. */
    public void stop() {
        dispatcher.interrupt();
    }

    /** Volley tells its request-event listeners here; this queue has none. */
    public void notifyRequestQueued() {
    }

    private void dispatch() {
        while (true) {
            NetworkRequest request;
            try {
                request = networkQueue.take();
            } catch (InterruptedException e) {
                return;
            }
            String body = null;
            Exception error = null;
            try {
                body = get(request.url);
            } catch (IOException e) {
                error = e;
            }
            synchronized (currentRequests) {
                currentRequests.remove(request);
            }
            String response = body;
            Exception failure = error;
            // Delivered with no cancel check, unlike Volley, which drops canceled requests.
            mainHandler.post(() -> {
                if (failure == null) {
                    request.successListener.onResponse(response);
                } else {
                    request.errorListener.onErrorResponse(failure);
                }
            });
        }
    }

    private static String get(String url) throws IOException {
        // Only a GET is done, with no retry policy or timeout, unlike Volley.
        HttpURLConnection connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
        try {
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String resolve(String url) {
        String host = System.getProperty(DATA_HOST_PROPERTY);
        if (host == null || host.isEmpty()) {
            return url;
        }
        URI uri = URI.create(url);
        return host + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }
}
