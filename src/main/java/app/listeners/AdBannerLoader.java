/*
 * Runs one of two UI actions on a Main_Activity, chosen by kind. Kind 0 builds a banner view,
 * centres it inside a layout with equal top and bottom margins, starts its load while the activity
 * is alive and attaches an ActivityLoadCallback as its listener. Any other kind sets unusedFlag
 * and opens a Play Store page through an ACTION_VIEW intent.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tat.example.ildar.seer.ActivityLoadCallback;
import tat.example.ildar.seer.Main_Activity;

public final class AdBannerLoader implements Runnable {
   public final int kind;
   public final Main_Activity activity;

   public AdBannerLoader(Main_Activity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Main_Activity activity = this.activity;
      switch (kind) {
         case 0:
            activity.getClass();

            try {
               if (!activity.isFinishing()) {
                  b2.f_2.a_2 requestBuilder = new b2.f_2.a_2();
                  activity.bannerRequest = new b2.f_2(requestBuilder);
                  // 11dp vertical margin around the banner
                  int margin = (int)(activity.getResources().getDisplayMetrics().density * 11.0F + 0.5F);
                  LinearLayout layout = (LinearLayout)activity.findViewById(2131361883);
                  // Gravity value 1 is CENTER_HORIZONTAL.
                  layout.setGravity(1);
                  // The cast assumes the layout sits in a RelativeLayout; a different parent
                  // throws ClassCastException, which the catch below does not cover.
                  ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams)layout.getLayoutParams();
                  params.setMargins(0, margin, 0, margin);
                  activity.bannerView = new b2.h_2(activity);
                  activity.bannerView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                  layout.addView(activity.bannerView);
                  layout.setLayoutParams(params);
                  b2.g_2 adSize = activity.getBannerSize();
                  activity.bannerView.setAdSize(adSize);
                  // Finishing is checked again just before the load call.
                  if (!activity.isFinishing()) {
                     activity.bannerView.b(activity.bannerRequest);
                  }

                  activity.bannerView.setAdListener(new ActivityLoadCallback(activity));
               }
            } catch (NullPointerException ignored) {
            }
            break;
         default:
            activity.unusedFlag = true;
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.tts"));
            activity.startActivity(intent);
      }

   }
}
