/*
 * On a 2xx reply to the CreateProfileRequest call, clears the activity's userName and posts a
 * ProfileClearRunnable to the UI thread. The body is never read. Non-2xx statuses and transport
 * failures are only printed and leave userName unchanged.
 */
package tat.example.ildar.seer.profile;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import refreshes.ProfileClearRunnable;

public final class ProfileClearCallback implements Callback {
    public final My_Profile_Activity.CreateProfileRequest holder;

    public ProfileClearCallback(My_Profile_Activity.CreateProfileRequest holder) {
        this.holder = holder;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            My_Profile_Activity act = holder.activity;
            act.userName = "";
            act.runOnUiThread(new ProfileClearRunnable(2, act));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
