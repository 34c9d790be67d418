// Stands in for Google Mobile Ads' AdRequest under the shrunk name b2.f_2 (a_2 its Builder); the
// request AdmobRequest describes.
package b2;

public class f_2 extends admob.BannerRequest {
    public f_2(a_2 builder) {
        super(builder);
    }

    public static class a_2 extends admob.AdmobRequest.Builder {
    }
}
