/*
 * Builds a MainLoadListener for the Main_Activity and, when d3.x_2.a(activity).b().a() is true,
 * calls it at once with null; otherwise it passes the listener, wrapped in both a dr and an E5_2,
 * to the loader from that object's c().
 */
package app.listeners;

import com.google.android.gms.internal.ads.E5_2;
import com.google.android.gms.internal.ads.dr;

import tat.example.ildar.seer.Main_Activity;

public final class ConsentInfoCallback implements R3.c_2 {
   public final Main_Activity activity;

   public ConsentInfoCallback(Main_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void a() {
      Main_Activity activity = this.activity;
      activity.getClass();
      MainLoadListener completionCallback = new MainLoadListener(activity);
      if (d3.x_2.a(activity).b().a()) {
         completionCallback.a(null);
      } else {
         d3.r_2 loader = d3.x_2.a(activity).c();
         d3.O_2.a();
         loader.a(new dr(activity, completionCallback), new E5_2(4, completionCallback));
      }

   }
}
