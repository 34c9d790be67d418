package transforms;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Crops the bitmap to its centred square (group logos in the feed). The input is recycled when a
 * new bitmap is returned.
 */
public final class CropTransformer implements Transformation {
    @Override
    public final Bitmap transform(Bitmap bitmap) {
        int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - min) / 2, (bitmap.getHeight() - min) / 2,
                min, min);
        if (square != bitmap) {
            bitmap.recycle();
        }
        return square;
    }

    @Override
    public final String key() {
        return "square";
    }
}
