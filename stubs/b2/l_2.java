// Stands in for Google Mobile Ads' LoadAdError under the shrunk name b2.l_2: a code, b message.
package b2;

public class l_2 {
    public static final int NO_FILL = 3;
    public final int a;
    public final String b;

    public l_2(int a, String b) {
        this.a = a;
        this.b = b;
    }

    public static l_2 noFill() {
        return new l_2(NO_FILL, "No fill.");
    }
}
