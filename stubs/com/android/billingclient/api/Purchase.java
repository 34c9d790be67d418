// Stands in for Play Billing's Purchase: c is its JSON, d() its product ids.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public final class Purchase {
    public final JSONObject c;

    /**
     * Parses only the JSON, unlike Play Billing's Purchase, whose constructor also takes a
     * signature.
     */
    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    public ArrayList<String> d() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }
}
