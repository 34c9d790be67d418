package app.handlers;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class JsonResponseCallback implements p6.f_2 {
	@Override
	public final void a(p6.B_2 response) {
		try {
			try {
				// A non-success response becomes an IOException that is caught and printed.
				if (!response.d()) {
					throw new IOException("Unexpected code " + response);
				}
				p6.D_2 body = response.i;
				// A missing body is parsed as empty text, which JSONArray rejects with a
				// JSONException caught below.
				String json = body != null ? body.f() : "";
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
	public final void d(IOException e) {
		e.printStackTrace();
	}
}
