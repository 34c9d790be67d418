// Stands in for Firebase Dynamic Links' FirebaseDynamicLinks under the shrunk name g4.b_2 (c is
// getInstance, a createDynamicLink, b getDynamicLink): an intent opened from a long link yields its
// deep link; any other intent yields none (null), as with no link.
package g4;

import android.content.Intent;
import android.net.Uri;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 c() {
        return INSTANCE;
    }

    public a_2.a_3 a() {
        return new a_2.a_3();
    }

    public app.tasks.A_2 b(Intent intent) {
        app.tasks.A_2 task = new app.tasks.A_2();
        Uri data = intent != null ? intent.getData() : null;
        String link = data != null && data.isHierarchical() ? data.getQueryParameter("link") : null;
        // The task is already complete on return, while Firebase resolves the link later.
        task.setResult(link != null ? new PendingDynamicLinkData(Uri.parse(link)) : null);
        return task;
    }
}
