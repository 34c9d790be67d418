// Stands in for the OkHttp request body that p6.A_2's factories return (shrunk name p6.z_2).
package p6;

import okhttp3.RequestBody;

public class z_2 extends A_2 {
    public z_2(RequestBody body) {
        super(body);
    }
}
