package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import p6.B_2;
import p6.D_2;
import p6.f_2;

import tat.example.ildar.seer.R;

public final class CityMessageErrorCallback implements f_2 {
    public final City_Messages_List_Activity.ListClientHolder owner;

    public CityMessageErrorCallback(City_Messages_List_Activity.ListClientHolder owner) {
        this.owner = owner;
    }
    /**
     * Only a non-empty JSON array shows the report toast and clears messageId. An empty array, a
     * failed check or a parse error only logs and leaves messageId unchanged.
     */
    @Override public final void a(B_2 response) {
        try {
            try {
                if (!response.d()) throw new IOException("Unexpected code " + response);
                D_2 responseBody = response.i;
                // A null body becomes "", which JSONArray rejects, so it is logged as a
                // JSONException.
                String data = (responseBody != null) ? responseBody.f() : "";
                JSONArray details = new JSONArray(new JSONTokener(data));
                // An empty array means the server did not confirm the action
                if (details.length() == 0) return;
                owner.activity.showToast(owner.activity.getResources().getString(R.string.message_report_complete));
                owner.activity.messageId = "";
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override public final void d(IOException e) {
        e.printStackTrace();
    }
}
