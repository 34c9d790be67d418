// Stands in for Google Mobile Ads' AdListener: onComplete is onAdClicked, onResult
// onAdFailedToLoad, onStart onAdLoaded.
package adevents;

public abstract class AdEventCallback {
    public void onComplete() {
    }

    public void onResult(AdLoadResult adLoadResult) {
    }

    public void onStart() {
    }
}
