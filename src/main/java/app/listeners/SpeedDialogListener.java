/*
 * Reads the number typed in commentEditText, and when it passes the range check sends it with
 * getUserId() and selectedMarkerPosId as a multipart POST to "markers/set_speed.php" on
 * currentServer. Every click ends by cancelling the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import urls.UrlBuilder;
import tat.example.ildar.seer.InterstitialCallback;
import tat.example.ildar.seer.Main_Activity;

public final class SpeedDialogListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public SpeedDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        activity.loadAdsIfEnabled();
        if (activity.commentEditText.getText().toString().length() > 0) {
            // Only multiples of 5 from 15 to 90 inclusive are accepted: 45 passes, 47 and 95 fail.
            // Non-numeric text is treated as an out-of-range value.
            int speed;
            try {
                speed = Integer.parseInt(activity.commentEditText.getText().toString());
            } catch (NumberFormatException e) {
                // -1 fails the check twice over: -1 % 5 is -1 in Java, and -1 is below 15.
                speed = -1;
            }
            if ((speed % 5 == 0) & (speed >= 15) & (speed <= 90)) {
                Main_Activity.RequestHolderR requestHolderR = activity.new RequestHolderR();
                String markerid = String.valueOf(activity.selectedMarkerPosId);
                // Parsing again normalises the text, so "045" and "+45" both become "45".
                String speedval = String.valueOf(Integer.parseInt(activity.commentEditText.getText().toString()));
                MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                formBuilder.setType(MultipartBody.FORM);
                formBuilder.addFormDataPart("user_id", activity.getUserId());
                formBuilder.addFormDataPart("pos_id", markerid);
                formBuilder.addFormDataPart("pos_speed", speedval);
                MultipartBody formBody = formBuilder.build();
                Request.Builder requestBuilder = new Request.Builder();
                UrlBuilder.appendUrl(new StringBuilder(), activity.currentServer, "markers/set_speed.php", requestBuilder);
                requestBuilder.method("POST", formBody);
                Request speedpost = requestBuilder.build();
                OkHttpClient client = requestHolderR.client;
                // enqueue returns at once and runs the call on OkHttp's threads;
                // InterstitialCallback gets the holder whose client made the call.
                // skipMarkerRestore is set right after, before any response arrives.
                client.newCall(speedpost).enqueue(new InterstitialCallback(requestHolderR));
                activity.skipMarkerRestore = true;
            } else {
                activity.showToastAsync(activity.getResources().getString(2131886368));
            }
            // This toast follows whenever the text is non-empty, including after the rejection
            // toast, so an invalid value shows two messages.
            activity.showToastAsync(activity.getResources().getString(2131886370));
        } else {
            // Empty text shows this toast and sends nothing.
            activity.showToastAsync(activity.getResources().getString(2131886367));
        }
        dialog.cancel();
    }

}
