/*
 * Picasso transformation that delegates each bitmap to a new Main_Activity.CircleTransformation.
 */
package transforms;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

import tat.example.ildar.seer.Main_Activity;

/** The avatars' circle crop under the name the screens use: Main_Activity.CircleTransformation. */
public final class ImageTransformer implements Transformation {
    @Override
    public final Bitmap transform(Bitmap bitmap) {
        return new Main_Activity.CircleTransformation().transform(bitmap);
    }

    @Override
    public final String key() {
        // The key "circle" keeps these cached results apart from the "square" and "blur" outputs.
        return "circle";
    }
}
