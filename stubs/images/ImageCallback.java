// Stands in for Picasso's Callback under the invented name images.ImageCallback (onSuccess,
// onError()). It is a real com.squareup.picasso.Callback.
package images;

import com.squareup.picasso.Callback;

public interface ImageCallback extends Callback {
    void onError();

    @Override
    default void onError(Exception e) {
        onError();
    }
}
