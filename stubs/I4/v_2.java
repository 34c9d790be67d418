// Stands in for Picasso under the shrunk name I4.v_2 (d = get, f = load(url), e = load(file); field
// e = its memory cache, an I4.n_2). d hands out the shared Picasso that Picasso.get() gives.
package I4;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoAccess;

import java.io.File;

public class v_2 {
    private static v_2 instance;

    public final Picasso picasso;
    public final n_2 e;

    public v_2(Picasso picasso) {
        this.picasso = picasso;
        this.e = new n_2(PicassoAccess.memoryCache(picasso));
    }

    public static synchronized v_2 d() {
        Picasso picasso = Picasso.get();
        if (instance == null || instance.picasso != picasso) {
            instance = new v_2(picasso);
        }
        return instance;
    }

    public final A_2 f(String url) {
        return new A_2(picasso.load(url));
    }

    public final A_2 e(File file) {
        return new A_2(picasso.load(file));
    }
}
