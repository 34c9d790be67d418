// Stands in for Picasso's Callback under the invented name images.ImageLoadCallback: the same
// shape as images.ImageCallback.
package images;

public interface ImageLoadCallback extends ImageCallback {
}
