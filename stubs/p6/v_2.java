// Stands in for OkHttp's OkHttpClient under the shrunk name p6.v_2: it is the real client.
package p6;

import okhttp3.OkHttpClient;

public class v_2 extends OkHttpClient {
}
