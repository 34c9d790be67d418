/*
 * One static method that always throws; the class cannot be instantiated.
 */
package app.callbacks2;

/**
 * Stands for a branch that is never taken: it throws at once, naming the object it was given.
 */
public final class ThrowHelper {
    private ThrowHelper() {
    }

    public static void fail(Object target) {
        // String.valueOf turns a null target into the message "null" instead of failing.
        throw new IllegalStateException(String.valueOf(target));
    }
}
