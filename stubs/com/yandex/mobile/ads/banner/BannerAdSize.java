// Stands in for Yandex Mobile Ads' BannerAdSize.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class BannerAdSize {
    public final int width;
    public final int height;

    private BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static BannerAdSize stickySize(Context context, int width) {
        // Fixed height 50; the library sizes sticky banners per device.
        return new BannerAdSize(width, 50);
    }
}
