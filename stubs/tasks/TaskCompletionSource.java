/*
 * Stand-in for Play Core's TaskCompletionSource: the producer's side of one task.
 */
package tasks;

public final class TaskCompletionSource {
    public final Task task = new Task();

    public void setResult(Object result) {
        task.finish(result, null);
    }

    public void setException(Exception exception) {
        task.finish(null, exception);
    }
}
