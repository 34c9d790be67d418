/*
 * Holds one owner object and reads it as a tabbed card, the activity or player metadata, depending
 * on which callback runs. The tab-count and metadata callbacks only cast the owner and delegate.
 * onComplete treats the owner as Main_Activity and stores the token from a finished task. When
 * that token is not empty, it posts it with device and app details as a multipart form; the
 * request runs asynchronously and its response goes to FipsCheckCallback.
 */
package app.callbacks2;

import app.listeners.FipsCheckCallback;
import urls.UrlHelper;

import android.os.Build;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Shared callback: tab count of a tabbed card, metadata for a player listener,
 * and sending a freshly obtained user token to the server.
 */
public final class UserTokenRequest implements
        X1.q_2.a_2,
        HeightCalculatorFactory.GetTabCountFn,
        t3.c_2 {

    /**
     * Its type must match the callback used: BaseDivTabbedCardUi for a(), Main_Activity for
     * onComplete and Metadata for invoke. Any other type makes the cast throw ClassCastException.
     */
    public final Object owner;
    public UserTokenRequest(Object owner) { this.owner = owner; }

    @Override public int a() {
        return BaseDivTabbedCardUi.b((BaseDivTabbedCardUi) owner);
    }

    @Override public void onComplete(t3.g_2 task) {
        final Main_Activity activity = (Main_Activity) this.owner;
        // When task.m() returns false, nothing is stored or sent.
        if (task.m()) {
            activity.userToken = (String) task.i();
            if (!activity.userToken.equals("")) {
                // This is set before the request is even queued, so it is true whether or not the
                // upload later succeeds.
                activity.tokenSent = true;
                OkHttpClient request = new OkHttpClient();
                MultipartBody.Builder requestBody = new MultipartBody.Builder();
                requestBody.setType(MultipartBody.FORM);
                requestBody.addFormDataPart("user_id", activity.getUserId());
                requestBody.addFormDataPart("user_token", activity.userToken);
                String locale = Locale.getDefault().getLanguage();
                // An empty two-letter language code falls back to the three-letter ISO code.
                if (locale.equals("")) locale = Locale.getDefault().getISO3Language();
                requestBody.addFormDataPart("lang", locale);
                requestBody.addFormDataPart("platform", activity.getResources().getString(R.string.app_platform));
                String android_ver = "";
                try {
                    android_ver = Build.VERSION.RELEASE;
                } catch (NullPointerException e) {
                    android_ver = "";
                }
                requestBody.addFormDataPart("os_version", android_ver);
                requestBody.addFormDataPart("app_name", activity.getResources().getString(R.string.app_name));
                requestBody.addFormDataPart("app_version", activity.getResources().getString(R.string.app_version));
                requestBody.addFormDataPart("app_build", activity.getResources().getString(R.string.app_build));
                requestBody.addFormDataPart("belong_server", activity.serverLabel);
                final double increment = 3600000.0f;
                // The offset in milliseconds divided by 3600000 gives hours as a decimal: 10800000
                // ms becomes 3.0 and 19800000 ms becomes 5.5.
                requestBody.addFormDataPart("time_zone", String.valueOf(TimeZone.getDefault().getOffset((new Date()).getTime())/increment));
                requestBody.addFormDataPart("server_repeat", "");
                MultipartBody body = requestBody.build();
                Request.Builder request_builder = new Request.Builder();
                UrlHelper.setUrl(new StringBuilder(), activity.currentServer, "users/user_token.php", request_builder);
                request_builder.method("POST", body);
                Request http_request = request_builder.build();
                Call request_executer = request.newCall(http_request);
                // enqueue returns at once, and the result is later delivered to the new
                // FipsCheckCallback on an OkHttp dispatcher thread.
                request_executer.enqueue(new FipsCheckCallback());
            }
        }
    }

    @Override public void invoke(Object listenerObj) {
        Metadata in = (Metadata) owner;
        Player.Listener listener = (Player.Listener) listenerObj;
        listener.onMetadata(in);
    }
}
