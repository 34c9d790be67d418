// Stands in for Yandex Mobile Ads' NativeAd (never made: every load answers no fill).
package com.yandex.mobile.ads.nativeads;

public interface NativeAd {
}
