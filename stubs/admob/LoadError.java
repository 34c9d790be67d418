// Stands in for Google Mobile Ads' LoadAdError under the name the rewarded ad uses.
package admob;

public class LoadError extends b2.l_2 {
    public LoadError(int code, String message) {
        super(code, message);
    }
}
