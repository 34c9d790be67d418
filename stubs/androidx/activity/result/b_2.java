// Stands in for AndroidX ActivityResultLauncher under the shrunk name androidx.activity.result.b_2
// (c = launch); it hands on to the launcher that registerForActivityResult returned.
package androidx.activity.result;

public class b_2 {
    public final ActivityResultLauncher launcher;

    public b_2(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    @SuppressWarnings("unchecked")
    public final void c(Object input) {
        launcher.launch(input);
    }
}
