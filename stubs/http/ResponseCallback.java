// Stands in for OkHttp's Callback under the invented name http.ResponseCallback: the same shape
// as http.HttpCallback.
package http;

public interface ResponseCallback extends HttpCallback {
}
