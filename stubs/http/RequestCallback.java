// Stands in for OkHttp's Callback under the invented name http.RequestCallback: the same shape as
// http.HttpCallback.
package http;

public interface RequestCallback extends HttpCallback {
}
