/*
 * Lifecycle callback attached to an activity's callback fragment under the tag
 * "TaskOnStopCallback". getOrCreate returns the instance registered there, addPendingTask records
 * review callbacks weakly, and h cancels whichever of them are still reachable and empties the
 * list.
 */
package app.tasks;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class TaskOnStopCallback extends LifecycleCallback {

   /**
    * Holds WeakReference entries, so listing a callback here does not keep it alive; guarded by
    * its own monitor.
    */
   public final ArrayList pendingTasks = new ArrayList();

   public TaskOnStopCallback(lifecycle.CallbackFragment fragment) {
      super(fragment);
      // Registers under the same tag that getOrCreate looks up, so a second call finds this
      // instance instead of making another.
      fragment.addCallback("TaskOnStopCallback", this);
   }

   public static TaskOnStopCallback getOrCreate(Activity activity) {
      lifecycle.CallbackFragment fragment = LifecycleCallback.b(activity);
      TaskOnStopCallback existing = fragment.getCallback("TaskOnStopCallback", TaskOnStopCallback.class);
      if (existing == null) return new TaskOnStopCallback(fragment);
      return existing;
   }

   // Cancels every pending callback that is still alive, then forgets them all.
   @Override
   public final void h() {
      synchronized (pendingTasks) {
         Iterator iterator = pendingTasks.iterator();
         while (iterator.hasNext()) {
            ReviewCallback task = (ReviewCallback) ((WeakReference) iterator.next()).get();
            if (task != null) task.cancel();
         }
         pendingTasks.clear();
      }
   }

   public final void addPendingTask(ReviewCallback task) {
      synchronized (pendingTasks) {
         pendingTasks.add(new WeakReference(task));
      }
   }
}
