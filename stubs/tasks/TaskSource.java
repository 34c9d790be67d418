// Stands in for Play services' TaskCompletionSource under the name Main_Activity uses.
package tasks;

public class TaskSource<T> {
    public final PendingTask task = new PendingTask();

    /**
     * Completing twice is ignored here, where TaskCompletionSource throws.
     */
    public void setResult(T result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}
