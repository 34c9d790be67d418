/*
 * Implementers receive the finished task itself and read its outcome through ReviewTask.getResult.
 */
package app.tasks;

/**
 * Told once a task completes; cancel() drops it before that, when its activity stops.
 */
public interface ReviewCallback {
   void onComplete(ReviewTask task);

   void cancel();
}
