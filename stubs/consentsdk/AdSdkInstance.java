// Stands in for UMP's component holder under the name the privacy screen uses; the holder d3.x_2.
package consentsdk;

import android.content.Context;

public final class AdSdkInstance {
    private final d3.x_2 holder;

    private AdSdkInstance(d3.x_2 holder) {
        this.holder = holder;
    }

    public static AdSdkInstance get(Context context) {
        return new AdSdkInstance(d3.x_2.a(context));
    }

    public d3.r_2 formLoader() {
        return holder.c();
    }
}
