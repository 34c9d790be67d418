// Stands in for Picasso's Transformation under the invented name loader.BitmapTransformation
// (transform, key): it is the real interface.
package loader;

import com.squareup.picasso.Transformation;

public interface BitmapTransformation extends Transformation {
}
