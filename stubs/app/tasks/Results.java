// Stands in for Play services' Tasks (forException) under the name the review request uses.
package app.tasks;

public final class Results {
    public static PendingResult failed(Exception e) {
        PendingResult result = new PendingResult();
        result.setException(e);
        return result;
    }
}
