package transforms;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Crops the bitmap to a centred square and draws it as a circle (avatars). Each input and
 * intermediate bitmap is recycled once it is no longer the returned one.
 */
public final class ImageTransformer implements Transformation {
    @Override
    public final Bitmap transform(Bitmap bitmap) {
        int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - min) / 2, (bitmap.getHeight() - min) / 2,
                min, min);
        if (square != bitmap) {
            bitmap.recycle();
        }
        Bitmap.Config config = square.getConfig() != null ? square.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap circle = Bitmap.createBitmap(min, min, config);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float radius = min / 2.0F;
        canvas.drawCircle(radius, radius, radius, paint);
        if (circle != square) {
            square.recycle();
        }
        return circle;
    }

    @Override
    public final String key() {
        return "circle";
    }
}
