/*
 * Picasso transformation that hands each bitmap to a new
 * Group_Create_Message_Activity.CircleCropTransform and returns that class's result. Recycling the
 * input is left to that class.
 */
package transforms;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

/**
 * The centred square crop of the compose screen (Group_Create_Message_Activity.CircleCropTransform)
 * for group logos in the feed, under its own cache key since it draws no circle.
 */
public final class CropTransformer implements Transformation {
    @Override
    public final Bitmap transform(Bitmap bitmap) {
        return new Group_Create_Message_Activity.CircleCropTransform().transform(bitmap);
    }

    @Override
    public final String key() {
        // The cache key keeps these results apart from the "circle" and "blur" outputs of the same
        // picture.
        return "square";
    }
}
