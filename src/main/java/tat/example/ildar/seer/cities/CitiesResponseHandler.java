/*
 * Receives each reply to a city-list request on an OkHttp thread. A reply to a request sent before
 * the latest reload is closed unread. Otherwise the JSON array of cities is parsed, and each city
 * is posted to the UI thread as an AddListItemRunnable. The last city's "dn" becomes the next
 * distanceUp. An empty array posts the no_more_cities text instead. After a parsed page, loading
 * is cleared so the scroll listener may ask for the next page.
 */
package tat.example.ildar.seer.cities;

import com.yandex.mobile.ads.impl.E7;

import app.callbacks.AddListItemRunnable;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tat.example.ildar.seer.R;

public final class CitiesResponseHandler implements Callback {
    /**
     * The loader that sent the request; its reload snapshot is compared with the activity's
     * counter.
     */
    public final Cities_List_Activity.CityLoader loader;

    public CitiesResponseHandler(Cities_List_Activity.CityLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // A reload (a new search while this request was in flight) has emptied the list for its
        // own rows; this stale page is not added and does not move distanceUp.
        if (this.loader.reload != this.loader.outerActivity().reloads) {
            // Closing releases the unread body and its connection.
            response.close();
            return;
        }
        try {
            try {
                if (!response.isSuccessful()) {
                    // An error status goes to the IOException catch, so no rows are added and
                    // loading stays set.
                    throw new IOException("Unexpected code " + response);
                }
                ResponseBody responseBody = response.body();
                // A missing body leaves the empty string, which JSONArray rejects with a
                // JSONException that the outer catch handles.
                String result = "";
                if (responseBody != null) {
                    result = responseBody.string();
                }

                JSONArray cityArray = new JSONArray(new JSONTokener(result));
                if (cityArray.length() != 0) {
                    for (int i = 0; i < cityArray.length(); i++) {
                        JSONObject cityObject = cityArray.getJSONObject(i);
                        Cities_List_Activity activity = this.loader.outerActivity();
                        int gid = Integer.parseInt(cityObject.getString("gid"));
                        double latitude = Double.parseDouble(cityObject.getString("lt"));
                        double longitude = Double.parseDouble(cityObject.getString("ln"));
                        String name = cityObject.getString("nn");
                        // Each row gets its index and the page size, e.g. 0, 1 and 2 of 3.
                        int length = cityArray.length();
                        AddListItemRunnable row = new AddListItemRunnable(activity, gid, latitude, longitude, name, i, length);
                        row.loader = this.loader;
                        activity.runOnUiThread(row);
                        // Only the last city sets distanceUp: on a three-city page, i == 2 stores
                        // its "dn" for the next request.
                        if (i == cityArray.length() - 1) {
                            Cities_List_Activity activity1 = this.loader.outerActivity();
                            activity1.distanceUp = cityObject.getString("dn");
                        }
                    }
                } else {
                    Cities_List_Activity activity = this.loader.outerActivity();
                    String string = activity.getResources().getString(R.string.no_more_cities);
                    activity.runOnUiThread(new E7(activity, 1, string));
                }
                // Reached only after a page has been parsed, whether it was empty or not.
                this.loader.outerActivity().loading = false;
            } catch (IOException e_1) {
                e_1.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        loader.outerActivity().runOnUiThread(new app.callbacks.LoadPreferencesRunnable(0, this));
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // A network failure is only logged; loading is not cleared here.
        e.printStackTrace();
    }
}
