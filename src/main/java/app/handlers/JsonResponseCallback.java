/*
 * OkHttp callback that checks a reply, parses its body as a JSON array and prints any failure. A
 * status outside 200 to 299 becomes an IOException, and a null body becomes "", which fails
 * parsing with JSONException. A first element that is not an object also throws.
 */
package app.handlers;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class JsonResponseCallback implements Callback {
	@Override
	public final void onResponse(Call call, Response response) {
		try {
			try {
				if (!response.isSuccessful()) {
					throw new IOException("Unexpected code " + response);
				}
				ResponseBody body = response.body();
				String json = body != null ? body.string() : "";
				JSONArray jsonArray = new JSONArray(new JSONTokener(json));
				if (jsonArray.length() != 0) {
					jsonArray.getJSONObject(0);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onFailure(Call call, IOException e) {
		e.printStackTrace();
	}
}
