// Stands in for Google Mobile Ads' MobileAds (a is setRequestConfiguration): keeps the
// configuration; no ad is ever served.
package com.google.android.gms.ads;

import admob.RequestConfig;

public final class MobileAds {
    public static RequestConfig requestConfiguration;

    public static void a(RequestConfig configuration) {
        requestConfiguration = configuration;
    }
}
