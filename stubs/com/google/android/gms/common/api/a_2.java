// Stands in for Play services' Api under the shrunk name a_2 (c_2.c_3 is ApiOptions.NoOptions).
package com.google.android.gms.common.api;

public class a_2<O extends Api.ApiOptions> extends Api<O> {
    public a_2(String name) {
        super(name);
    }

    public interface c_2 {
        interface c_3 extends Api.ApiOptions.NoOptions {
        }
    }
}
