// Stands in for Google Mobile Ads' FullScreenContentCallback under the shrunk name b2.k_2
// (b onAdDismissedFullScreenContent, c onAdShowedFullScreenContent). Never called: no ad loads.
package b2;

public abstract class k_2 {
    public final int kind;

    public k_2(int kind) {
        this.kind = kind;
    }

    public void b() {
    }

    public void c() {
    }
}
