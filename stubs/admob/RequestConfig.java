// Stands in for Google Mobile Ads' RequestConfiguration: the test device ids.
package admob;

import java.util.ArrayList;
import java.util.List;

public class RequestConfig {
    public final List<String> testDeviceIds;
    public final int kind;

    public RequestConfig(List<String> testDeviceIds, int kind) {
        this.testDeviceIds = new ArrayList<>(testDeviceIds);
        this.kind = kind;
    }
}
