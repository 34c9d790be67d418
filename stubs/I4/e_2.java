// Stands in for Picasso's Callback under the shrunk name I4.e_2 (b = onSuccess, onError()). It is a
// real com.squareup.picasso.Callback.
package I4;

import com.squareup.picasso.Callback;

public interface e_2 extends Callback {
    void b();

    void onError();

    @Override
    default void onSuccess() {
        b();
    }

    @Override
    default void onError(Exception e) {
        onError();
    }
}
