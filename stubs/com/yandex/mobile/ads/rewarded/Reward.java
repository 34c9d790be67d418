// Stands in for Yandex Mobile Ads' Reward (never granted).
package com.yandex.mobile.ads.rewarded;

public interface Reward {
    int getAmount();

    String getType();
}
