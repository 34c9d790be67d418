// Stands in for Play services' TaskCompletionSource under the name the review request uses.
package app.tasks;

public class ResultSource<T> {
    public final PendingResult pending = new PendingResult();

    public void setResult(T result) {
        pending.setResult(result);
    }

    public void setException(Exception e) {
        pending.setException(e);
    }
}
