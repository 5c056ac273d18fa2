/*
 * Stand-in for Play Core's task-completion listener: told once the task has its result or failure.
 */
package tasks;

public interface CompletionListener {
    void onComplete(Task task);
}
