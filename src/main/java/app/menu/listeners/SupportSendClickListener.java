/*
 * Send button handler for the support dialog. It packs the typed message with device, app and
 * locale details into a multipart form and posts it asynchronously through the
 * SupportRequestCallback's OkHttp client. It then shows a toast and closes the dialog at once.
 */
package app.menu.listeners;

import android.content.DialogInterface;
import android.os.Build;
import android.widget.Toast;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import util.DeviceInfo;

import tat.example.ildar.seer.menu.SupportResponseHandler;
import tat.example.ildar.seer.menu.Support_Activity;

public final class SupportSendClickListener implements DialogInterface.OnClickListener {
    public final Support_Activity activity;

    public SupportSendClickListener(Support_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Support_Activity activity1 = this.activity;
        activity1.playClickSound();
        String text = activity1.messageInput.getText().toString();
        // Empty input keeps whatever value messageText already had, and that value is what the
        // form sends.
        if (activity1.messageInput.getText().toString().length() > 0) {
            activity1.messageText = text;
        }
        // Inner-class instance tied to this activity; its client makes the call, and
        // SupportResponseHandler wraps it to receive the reply.
        Support_Activity.SupportRequestCallback supportRequestCallback = activity1.new SupportRequestCallback();

        MultipartBody.Builder formBuilder = new MultipartBody.Builder();
        formBuilder.setType(MultipartBody.FORM);
        formBuilder.addFormDataPart("user_id", DeviceInfo.getUserId(activity1.getContentResolver()));
        formBuilder.addFormDataPart("string_text", activity1.messageText);
        formBuilder.addFormDataPart("app_version", activity1.getResources().getString(2131886137));
        formBuilder.addFormDataPart("app_build", activity1.getResources().getString(2131886134));
        formBuilder.addFormDataPart("os_version", String.valueOf(Build.VERSION.RELEASE));

        String deviceString;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The case-insensitive prefix check avoids doubling the maker's name. Manufacturer "abc"
        // with model "ABC 12" yields capitalize("ABC 12"), while "abc" with "Z9" yields
        // capitalize("abc") + " Z9".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            deviceString = DeviceInfo.capitalize(model);
        } else {
            deviceString = DeviceInfo.capitalize(manufacturer) + " " + model;
        }
        formBuilder.addFormDataPart("device_name", deviceString);

        String lang = Locale.getDefault().getLanguage();
        // An empty language code falls back to the ISO 3 language of the same default locale.
        if (lang.equals("")) {
            lang = Locale.getDefault().getISO3Language();
        }
        formBuilder.addFormDataPart("lang", lang);

        formBuilder.addFormDataPart("app_name", activity1.getResources().getString(2131886135));
        formBuilder.addFormDataPart("platform", activity1.getResources().getString(2131886136));
        formBuilder.addFormDataPart("ru_status", String.valueOf(activity1.ruStatus));
        // Offset at the current instant, so daylight saving is included, converted to hours: +5:30
        // gives 19800000 / 3600000.0 = 5.5, sent as "5.5"; UTC sends "0.0".
        formBuilder.addFormDataPart("time_zone", String.valueOf(TimeZone.getDefault().getOffset(new Date().getTime()) / 3600000.0d));

        MultipartBody formBody = formBuilder.build();

        Request.Builder httpRequestBuilder = new Request.Builder();
        httpRequestBuilder.url(activity1.getString(tat.example.ildar.seer.R.string.support_request_url));
        httpRequestBuilder.method("POST", formBody);
        Request httpRequest = httpRequestBuilder.build();

        OkHttpClient client = supportRequestCallback.client;
        // enqueue returns immediately, so the toast and cancel below run before any reply arrives.
        client.newCall(httpRequest).enqueue(new SupportResponseHandler(supportRequestCallback));

        Toast.makeText(activity1, 2131886611, 1).show();
        dialogInterface.cancel();
    }
}
