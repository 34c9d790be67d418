// Stands in for OkHttp's OkHttpClient under the invented name http.ApiCall, which the code builds
// with new ApiCall() and hands to the call factories as the client (an http.HttpClient).
package http;

public class ApiCall extends HttpClient {
}
