package util.graphics;

public final class EmptyActions {

    /**
     * Static no-op that callers can reference wherever an action must be supplied.
     */
    public static void noOp() {
        // This method is intentionally empty.
    }
}
