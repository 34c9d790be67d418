/*
 * Then receives the whole finished task and reads its outcome through getResult.
 */
package app.tasks;

/**
 * Turns the result of a completed task into the result of the next one.
 */
public interface TaskContinuation {
   Object then(ReviewTask task);
}
