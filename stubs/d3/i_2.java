// Stands in for UMP's consent store under the shrunk name d3.i_2: a its context, b its shared
// preferences, c the vendor keys it wrote.
package d3;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

public final class i_2 {
    public final Context a;
    public final SharedPreferences b;
    public final HashSet<String> c = new HashSet<>();

    public i_2(Context context) {
        a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        b = a.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", Context.MODE_PRIVATE);
    }
}
