package app.future;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The future result of a worker, which a worker may hand its own result over to.
 */
public interface ResultFuture<V> extends ListenableFuture<V> {
}
