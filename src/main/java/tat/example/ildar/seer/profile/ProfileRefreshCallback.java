package tat.example.ildar.seer.profile;

import androidx.appcompat.widget.m0_2;

import java.io.IOException;

import http.Callback;
import http.Response;

public final class ProfileRefreshCallback implements Callback {
    public final My_Profile_Activity.SmallImageHolder holder;

    public ProfileRefreshCallback(My_Profile_Activity.SmallImageHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResponse(Response response) {
        // Any response, even an unsuccessful one, posts the runnable. The body is never read, and
        // only transport failures are logged.
        holder.activity.runOnUiThread(new m0_2(4, this));
    }

    @Override
    public final void onFailure(IOException e) {
        e.printStackTrace();
    }
}
