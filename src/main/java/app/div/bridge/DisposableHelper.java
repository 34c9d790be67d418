/*
 * The static close takes nothing and has an empty body.
 */
package app.div.bridge;

/**
 * What closing the shared no-op disposable does: nothing, as it holds nothing.
 */
public final class DisposableHelper {

    public static void close() {
    }
}
