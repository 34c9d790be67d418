// Stands in for Google Mobile Ads' LoadAdError under the name the banner listener uses (code).
package adevents;

public class AdLoadResult extends b2.l_2 {
    public final int code;

    public AdLoadResult(int code, String message) {
        super(code, message);
        this.code = code;
    }
}
