// Stands in for Google Mobile Ads' AdSize under the shrunk name b2.g_2.
package b2;

public class g_2 {
    public final int width;
    public final int height;
    public boolean autoHeight;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
