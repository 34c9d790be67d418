// Stands in for Picasso's Request under the shrunk name I4.z_2; only its Builder (a_2) is used:
// a = resize(width, height), d / c = target width / height, e = onlyScaleDown. The RequestCreator
// adapter (I4.A_2) applies these when the image is loaded.
package I4;

public final class z_2 {
    public static final class a_2 {
        public int d;
        public int c;
        public boolean e;

        public final a_2 a(int targetWidth, int targetHeight) {
            if (targetWidth < 0) {
                throw new IllegalArgumentException("Width must be positive number or 0.");
            }
            if (targetHeight < 0) {
                throw new IllegalArgumentException("Height must be positive number or 0.");
            }
            if (targetHeight == 0 && targetWidth == 0) {
                throw new IllegalArgumentException("At least one dimension has to be positive number.");
            }
            this.d = targetWidth;
            this.c = targetHeight;
            return this;
        }

        public final a_2 resize(int targetWidth, int targetHeight) {
            return a(targetWidth, targetHeight);
        }
    }
}
