// Stands in for Picasso's Callback under the invented name imaging.ImageCallback (onLoaded =
// onSuccess, onError()). It is a real com.squareup.picasso.Callback.
package imaging;

import com.squareup.picasso.Callback;

public interface ImageCallback extends Callback {
    void onLoaded();

    void onError();

    @Override
    default void onSuccess() {
        onLoaded();
    }

    @Override
    default void onError(Exception e) {
        onError();
    }
}
