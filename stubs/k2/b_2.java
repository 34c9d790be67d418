// Stands in for Google Mobile Ads' InterstitialAdLoadCallback under the shrunk name k2.b_2
// (c onAdFailedToLoad, d onAdLoaded).
package k2;

public abstract class b_2 {
    public void c(b2.l_2 loadAdError) {
    }

    public void d(Object ad) {
    }
}
