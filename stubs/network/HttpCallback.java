// Stands in for OkHttp's Callback under the invented name network.HttpCallback: the same shape as
// network.ResponseCallback.
package network;

public interface HttpCallback extends ResponseCallback {
}
