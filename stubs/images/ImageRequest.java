// Stands in for Picasso's RequestCreator under the invented name images.ImageRequest (into,
// transform, placeholder, error, policies as in I4.A_2; data = the resize settings).
package images;

import com.squareup.picasso.RequestCreator;

import I4.A_2;
import I4.z_2;

public class ImageRequest extends A_2 {
    public final z_2.a_2 data = b;

    public ImageRequest(RequestCreator creator) {
        super(creator);
    }
}
