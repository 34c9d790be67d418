// Stands in for UMP's ConsentInformation implementation under the shrunk name d3.o0_2; the one
// PolicyDialog describes.
package d3;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;

import dialogs.PolicyDialog;

public class o0_2 extends PolicyDialog implements ConsentInformation {
    public o0_2(Context context) {
        super(context);
    }

    @Override
    public boolean a() {
        return canRequestAds();
    }

    @Override
    public void b(Activity activity, R3.e_2 params, R3.c_2 onUpdated, R3.b_2 onFailed) {
        // Never calls onFailed; UMP asks its server and can fail.
        handler.post(onUpdated::a);
    }
}
