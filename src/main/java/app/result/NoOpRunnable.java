/*
 * A shared Runnable that does nothing, reachable through INSTANCE without a new allocation.
 */
package app.result;

public final class NoOpRunnable implements Runnable {

    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public void run() {
        // No-op
    }
}
