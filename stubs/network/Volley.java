/*
 * Stand-in for Volley's entry point (Volley is not on Maven Central): makes a request queue and starts
 * its network dispatcher.
 */
package network;

import android.content.Context;

import queue.RequestQueue;

public final class Volley {
    private Volley() {
    }

    public static RequestQueue newRequestQueue(Context context) {
        RequestQueue queue = new RequestQueue();
        queue.start();
        return queue;
    }
}
