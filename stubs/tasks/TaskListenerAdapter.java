/*
 * Stand-in for Play Core's success-listener entry of a task: on a successful task it hands the result
 * to the wrapper on the given executor.
 */
package tasks;

import app.ui.listeners.UpdateListenerWrapper;

import java.util.concurrent.Executor;

public final class TaskListenerAdapter implements CompletionListener {
    private final Executor executor;
    private final UpdateListenerWrapper listener;

    public TaskListenerAdapter(Executor executor, UpdateListenerWrapper listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            executor.execute(() -> listener.dispatch(task.getResult()));
        }
    }
}
