/*
 * Collects callbacks with enqueue and later passes the same review object to each of them, in
 * insertion order, through drain. One lock guards both the deque and the running flag.
 */
package app.tasks;

import java.util.ArrayDeque;

public final class SerialQueue {

   public final Object lock = new Object();
   public ArrayDeque<ReviewCallback> tasks;
   public boolean running;

   public final void enqueue(ReviewCallback task) {
      synchronized (lock) {
         // The deque is made on the first enqueue, so a drain before any enqueue returns at once.
         if (tasks == null) tasks = new ArrayDeque<>();
         tasks.add(task);
      }
   }

   // Runs queued callbacks one by one; only one caller drains the queue at a time.
   public final void drain(ReviewTask review) {
      synchronized (lock) {
         if (tasks == null || running) return;
         running = true;
      }
      while (true) {
         ReviewCallback task;
         synchronized (lock) {
            task = tasks.poll();
            if (task == null) {
               running = false;
               return;
            }
         }
         // Runs outside the lock so other threads can enqueue meanwhile; tasks added during the
         // loop are polled by this same loop.
         task.onComplete(review);
      }
   }
}
