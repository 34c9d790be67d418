// Stands in for Yandex Mobile Ads' ImpressionData (never produced: no ad is shown).
package com.yandex.mobile.ads.common;

public interface ImpressionData {
    String getRawData();
}
