// Stands in for Play services' Api (an API's key and options type); it carries nothing here.
package com.google.android.gms.common.api;

public class Api<O extends Api.ApiOptions> {
    public final String name;

    /**
     * Holds only a name, with no client builder or key.
     */
    public Api(String name) {
        this.name = name;
    }

    public interface ApiOptions {
        interface NoOptions extends ApiOptions {
        }
    }
}
