/*
 * Picasso transformation that blurs a bitmap cheaply. It shrinks the picture, box-averages each
 * small pixel over its neighbours, then scales back to the original size. It recycles every bitmap
 * it no longer returns, including the input, as Picasso expects when a transformation returns a
 * new bitmap.
 */
package transforms;

import android.app.Activity;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Blurs a feed thumbnail that its post marks as hidden (the indices listed in the post's blur
 * status). The picture is shrunk to an eighth and scaled back with filtering, then a box blur
 * smooths the blocks that are left.
 */
public final class ActivityTransformer implements Transformation {
    /**
     * Held only for the caller; transform never reads it.
     */
    public final Activity activity;

    public ActivityTransformer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Bitmap transform(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Each side is divided by 8, and a side under 8 is kept at 1 by Math.max; an 800x600
        // picture is blurred at 100x75.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, width / 8), Math.max(1, height / 8), true);
        int w = small.getWidth();
        int h = small.getHeight();
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        // Radius 2 gives a 5x5 window. Clamping the edge coordinates repeats border pixels, so n
        // is always 25, even at corners.
        int radius = 2;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int dy = -radius; dy <= radius; dy++) {
                    int yy = Math.min(h - 1, Math.max(0, y + dy));
                    for (int dx = -radius; dx <= radius; dx++) {
                        int xx = Math.min(w - 1, Math.max(0, x + dx));
                        int p = pixels[yy * w + xx];
                        // The unsigned shift keeps alpha in 0..255; a signed shift would make
                        // alpha above 127 negative.
                        a += p >>> 24;
                        r += (p >> 16) & 0xFF;
                        g += (p >> 8) & 0xFF;
                        b += p & 0xFF;
                        n++;
                    }
                }
                // Integer division truncates each channel average; for example, red summing to
                // 1000 over 25 samples gives 40.
                out[y * w + x] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
        Bitmap blurredSmall = Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
        Bitmap blurred = Bitmap.createScaledBitmap(blurredSmall, width, height, true);
        // createScaledBitmap can return its input unchanged when the size already matches, so a
        // bitmap is recycled only when it is distinct from the one still needed.
        if (small != bitmap) {
            small.recycle();
        }
        if (blurredSmall != blurred) {
            blurredSmall.recycle();
        }
        if (blurred != bitmap) {
            bitmap.recycle();
        }
        return blurred;
    }

    @Override
    public final String key() {
        // Picasso uses this key to cache the result separately from the "circle" and "square"
        // outputs.
        return "blur";
    }
}
