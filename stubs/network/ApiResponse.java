// Stands in for OkHttp's Response under the invented name network.ApiResponse. See p6.B_2.
package network;

import p6.B_2;

public class ApiResponse extends B_2 {
    public ApiResponse(okhttp3.Response response) {
        super(response);
    }
}
