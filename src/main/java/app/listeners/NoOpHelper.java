/*
 * Holds one static method that takes no arguments and does nothing.
 */
package app.listeners;

public final class NoOpHelper {

    public static void noOp() {
    }
}
