// Stands in for UMP's component holder under the shrunk name d3.x_2: a gets it, b its
// ConsentInformation (one per process), c its form loader.
package d3;

import android.content.Context;

public final class x_2 {
    private static x_2 instance;
    private final o0_2 information;
    private final r_2 loader = new r_2();

    private x_2(Context context) {
        information = new o0_2(context);
    }

    public static synchronized x_2 a(Context context) {
        if (instance == null) {
            instance = new x_2(context);
        }
        return instance;
    }

    public o0_2 b() {
        return information;
    }

    public r_2 c() {
        return loader;
    }
}
