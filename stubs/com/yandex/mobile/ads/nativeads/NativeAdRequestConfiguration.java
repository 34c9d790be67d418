// Stands in for Yandex Mobile Ads' NativeAdRequestConfiguration: the ad unit asked for.
package com.yandex.mobile.ads.nativeads;

public final class NativeAdRequestConfiguration {
    public final String adUnitId;

    NativeAdRequestConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration(adUnitId);
        }
    }
}
