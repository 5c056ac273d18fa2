/*
 * Stand-in for Volley's string request: a GET of one URL whose body or error goes to its listeners.
 */
package request;

import queue.RequestQueue;

public class NetworkRequest {
    /** Receives the body of a 2xx answer, on the main thread. */
    public interface Listener {
        void onResponse(String response);
    }

    /** Receives the failure (an error status or an I/O failure), on the main thread. */
    public interface ErrorListener {
        void onErrorResponse(Exception error);
    }

    public final String url;
    public final Listener successListener;
    public final ErrorListener errorListener;
    public boolean shouldCache = true;
    public RequestQueue requestQueue;
    public int sequence;

    public NetworkRequest(String url, Listener successListener, ErrorListener errorListener) {
        this.url = url;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    /** Volley's debug trace of a request's stages; nothing is traced here. */
    public void addMarker(String marker) {
    }
}
