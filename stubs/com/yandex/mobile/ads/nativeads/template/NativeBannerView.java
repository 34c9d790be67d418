// Stands in for Yandex Mobile Ads' NativeBannerView: an empty view that keeps the ad it is given.
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.nativeads.NativeAd;

public class NativeBannerView extends FrameLayout {
    public NativeAd ad;

    public NativeBannerView(Context context) {
        super(context);
    }

    public NativeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stored; the library binds the ad's assets for display.
     */
    public void setAd(NativeAd ad) {
        this.ad = ad;
    }
}
