/*
 * Stand-in for Play Core's Task: a result or a failure that arrives once, and the listeners waiting
 * for it, each handed the finished task once.
 */
package tasks;

import app.ui.listeners.UpdateListenerWrapper;

import java.util.ArrayDeque;

public final class Task {
    /** The listeners not yet told; flush tells each of them once. */
    public static final class ListenerQueue {
        private final ArrayDeque<CompletionListener> waiting = new ArrayDeque<>();

        public synchronized void enqueue(CompletionListener listener) {
            waiting.add(listener);
        }

        public void flush(Task task) {
            while (true) {
                CompletionListener next;
                synchronized (this) {
                    next = waiting.poll();
                }
                if (next == null) {
                    return;
                }
                next.onComplete(task);
            }
        }
    }

    public final ListenerQueue listenerQueue = new ListenerQueue();
    public final Object lock = new Object();
    public boolean complete;
    private Object result;
    private Exception exception;

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            return result;
        }
    }

    /** Runs the listener on the main thread once the task is complete. */
    public void addOnCompleteListener(CompletionListener listener) {
        add(task -> TaskExecutors.DEFAULT.execute(() -> listener.onComplete(task)));
    }

    /** Dispatches the result to the listener on the main thread if the task succeeds. */
    public void addSuccessListener(UpdateListenerWrapper listener) {
        add(new TaskListenerAdapter(TaskExecutors.DEFAULT, listener));
    }

    private void add(CompletionListener listener) {
        listenerQueue.enqueue(listener);
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listenerQueue.flush(this);
    }

    void finish(Object result, Exception exception) {
        synchronized (lock) {
            this.result = result;
            this.exception = exception;
            complete = true;
        }
        listenerQueue.flush(this);
    }
}
