// Stands in for Google Mobile Ads' RequestConfiguration under the name the map screen's start-up
// uses; the configuration admob.RequestConfig describes.
package adsconfig;

import java.util.List;

public class ListCallback extends admob.RequestConfig {
    public ListCallback(List<String> testDeviceIds, int kind) {
        super(testDeviceIds, kind);
    }
}
