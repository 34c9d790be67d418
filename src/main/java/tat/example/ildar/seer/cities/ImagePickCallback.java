/*
 * Picasso load callback that does nothing on either success or failure.
 */
package tat.example.ildar.seer.cities;

import com.squareup.picasso.Callback;

public final class ImagePickCallback implements Callback {
    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(Exception e) {
    }
}
