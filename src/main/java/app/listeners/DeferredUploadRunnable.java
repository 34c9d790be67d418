/*
 * Holds a ProfileCallback, a MapMarker, a request code and seven strings until a later run. When
 * it runs, it first posts a CallRunnable built from code 3 and the callback to the UI thread. It
 * then calls Main_Activity.showMarkerInfo with the stored values, on whatever thread is running
 * it. The activity is always reached through holder.owner.activity, so the callback and the marker
 * display act on the same activity.
 */
package app.listeners;

import app.tasks.CallRunnable;
import mapmodel.MapMarker;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.ProfileCallback;

public final class DeferredUploadRunnable implements Runnable {

    /**
     * The holder supplies the activity (through owner.activity) and is also the argument of the
     * CallRunnable posted by run.
     */
    public final ProfileCallback holder;

    public final MapMarker request;

    public final int requestCode;

    public final String firstText;

    public final String secondText;

    public final String thirdText;

    public final String fourthText;

    public final String fifthText;

    public final String sixthText;

    public final String seventhText;

    /**
     * Not every argument is stored: the fourth and eighth are dropped. For example, the ninth
     * argument becomes fourthText and the twelfth becomes seventhText.
     */
    public DeferredUploadRunnable(ProfileCallback holder, MapMarker request, int requestCode,
                                  int unused, String firstText, String secondText, String thirdText,
                                  String unused2, String fourthText, String fifthText, String sixthText,
                                  String seventhText) {
        this.holder = holder;
        this.request = request;
        this.requestCode = requestCode;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
    }

    @Override
    public final void run() {
        MapMarker request = this.request;
        int requestCode = this.requestCode;
        String firstText = this.firstText;
        String secondText = this.secondText;
        String thirdText = this.thirdText;
        String fourthText = this.fourthText;
        String fifthText = this.fifthText;
        String sixthText = this.sixthText;
        String seventhText = this.seventhText;
        ProfileCallback profileCallback = this.holder;
        final Main_Activity.MarkerInfoRequest markerInfoLoader = profileCallback.owner;
        final Main_Activity mainActivity = markerInfoLoader.activity;
        // runOnUiThread queues the runnable only when it is called off the UI thread. If run is
        // already on the UI thread, CallRunnable runs at once, before showMarkerInfo.
        final CallRunnable callRunnable = new CallRunnable(3, profileCallback);
        mainActivity.runOnUiThread(callRunnable);
        try {
            // The activity is passed explicitly, and the strings are passed in field order from
            // firstText to seventhText after the marker and request code.
            Main_Activity.showMarkerInfo(markerInfoLoader.activity, request, requestCode, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText);
        } catch (ArrayIndexOutOfBoundsException unused) {
        }
    }
}
