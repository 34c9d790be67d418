// Stands in for LightCompressor's CompressionListener.
package compress;

public interface CompressListener {
    void onStart();

    void onSuccess(int index, long size, String path);

    void onFailure();

    void onProgress(float percent);

    void onCancelled();
}
