package tat.example.ildar.seer;

import com.yandex.mobile.ads.impl.F3_2;

import java.io.IOException;

import p6.B_2;
import p6.D_2;
import p6.f_2;

public final class LinkFetchCallback implements f_2 {
    public final Main_Activity.MarkersLoadRequest owner;

    public LinkFetchCallback(Main_Activity.MarkersLoadRequest owner) {
        this.owner = owner;
    }

    @Override
    public void d(IOException e) {
        e.printStackTrace();
    }

    @Override
    public void a(B_2 response) {
        try {
            if (!response.d())
                throw new IOException("Unexpected code " + response);
            D_2 body = response.i;
            String responseBody = "";
            if (body != null)
                responseBody = body.f();
            // The raw body, or "" when it is absent, goes to the UI thread without parsing.
            // markersRequested is left unchanged here.
            owner.activity.runOnUiThread(new F3_2(this, 1, responseBody));
        } catch (IOException e) {
            e.printStackTrace();
            // Clearing markersRequested on failure lets the next caller start a new marker
            // request, since callers check this flag first.
            owner.activity.markersLoading = false;
            Main_Activity context = owner.activity;
            String error = context.getResources().getString(R.string.errorcode_two);
            context.showToastAsync(error);
        }
    }
}
