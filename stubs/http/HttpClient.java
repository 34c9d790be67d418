// Stands in for OkHttp's OkHttpClient under the invented name http.HttpClient (same as p6.v_2).
package http;

import p6.v_2;

public class HttpClient extends v_2 {
}
