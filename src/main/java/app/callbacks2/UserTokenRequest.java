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

/**
 * Shared callback: tab count of a tabbed card, metadata for a player listener,
 * and sending a freshly obtained user token to the server.
 */
public final class UserTokenRequest implements
        X1.q_2.a_2,
        HeightCalculatorFactory.GetTabCountFn,
        t3.c_2 {

    public final Object owner;
    public UserTokenRequest(Object owner) { this.owner = owner; }

    /**
     * Owner must be a BaseDivTabbedCardUi when this is used as a tab count source.
     */
    @Override public int a() {
        return BaseDivTabbedCardUi.b((BaseDivTabbedCardUi) owner);
    }

    /**
     * The request goes out only when task.m() is true. The result of i() becomes the device key,
     * and an empty key skips sending.
     */
    @Override public void onComplete(t3.g_2 task) {
        final Main_Activity activity = (Main_Activity) this.owner;
        int code = Main_Activity.ZERO_ID;
        if (task.m()) {
            activity.userToken = (String) task.i();
            if (!activity.userToken.equals("")) {
                // The flag is set before the request is built and stays set whatever the server
                // answers.
                activity.tokenSent = true;
                p6.v_2 request = new p6.v_2();
                p6.u_2.a_2 requestBody = new p6.u_2.a_2();
                requestBody.d(p6.u_2.g);
                requestBody.a("user_id", activity.getUserId());
                requestBody.a("user_token", activity.userToken);
                String locale = Locale.getDefault().getLanguage();
                // An empty language code is replaced by the three-letter form.
                if (locale.equals("")) locale = Locale.getDefault().getISO3Language();
                requestBody.a("lang", locale);
                requestBody.a("platform", activity.getResources().getString(R.string.app_platform));
                String android_ver = "";
                try {
                    android_ver = Build.VERSION.RELEASE;
                } catch (NullPointerException e) {
                    android_ver = "";
                }
                requestBody.a("os_version", android_ver);
                requestBody.a("app_name", activity.getResources().getString(R.string.app_name));
                requestBody.a("app_version", activity.getResources().getString(R.string.app_version));
                requestBody.a("app_build", activity.getResources().getString(R.string.app_build));
                requestBody.a("belong_server", activity.serverLabel);
                // The offset in milliseconds is divided by 3,600,000 to give hours. For example,
                // 10,800,000 becomes "3.0" and 19,800,000 becomes "5.5".
                final double increment = 3600000.0f;
                requestBody.a("time_zone", String.valueOf(TimeZone.getDefault().getOffset((new Date()).getTime())/increment));
                requestBody.a("server_repeat", "");
                p6.u_2 body = requestBody.c();
                p6.x_2.a_2 request_builder = new p6.x_2.a_2();
                UrlHelper.setUrl(new StringBuilder(), activity.currentServer, "users/user_token.php", request_builder);
                request_builder.c("POST", body);
                p6.x_2 http_request = request_builder.a();
                t6.e_2 request_executer = new t6.e_2(request, http_request, false);
                // The call is handed off with FipsCheckCallback, and this method does not wait for
                // a reply.
                request_executer.e(new FipsCheckCallback());
            }
        }
    }

    /**
     * Owner must be Metadata here, and it is forwarded as it is.
     */
    @Override public void invoke(Object listenerObj) {
        Metadata in = (Metadata) owner;
        Player.Listener listener = (Player.Listener) listenerObj;
        listener.onMetadata(in);
    }
}
