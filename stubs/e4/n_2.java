package e4;

/**
 * Stand-in for an obfuscated future of the bundled concurrency helpers (e4.n_2): k() would fail it
 * with an exception and reports that it did not; b_2 is the completer handed to its task.
 */
public class n_2 {

    public boolean k(Throwable failure) {
        return false;
    }

    public static class b_2 {
    }
}
