// Stands in for AndroidX ActivityResultCallback under the shrunk name androidx.activity.result.a_2
// (a = onActivityResult). It is a real ActivityResultCallback.
package androidx.activity.result;

public interface a_2 extends ActivityResultCallback<ActivityResult> {
    void a(Object result);

    @Override
    default void onActivityResult(ActivityResult result) {
        a(result);
    }
}
