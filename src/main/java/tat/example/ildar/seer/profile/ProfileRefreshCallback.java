/*
 * Posts an AvatarDeletedRunnable to the UI thread for every response, because onResponse checks
 * neither the status nor the body. Only a transport failure, which is just printed, skips it.
 */
package tat.example.ildar.seer.profile;

import app.profile.listeners.AvatarDeletedRunnable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ProfileRefreshCallback implements Callback {
    public final My_Profile_Activity.SmallImageHolder holder;

    public ProfileRefreshCallback(My_Profile_Activity.SmallImageHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        holder.activity.runOnUiThread(new AvatarDeletedRunnable(4, this));
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
