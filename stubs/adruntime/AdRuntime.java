package adruntime;

/**
 * Stand-in for Google Mobile Ads' runtime (renamed): errorReporter.report records nothing.
 */
public class AdRuntime {

    public static final AdRuntime instance = new AdRuntime();

    public final ErrorReporter errorReporter = new ErrorReporter();

    public static class ErrorReporter {
        public void report(String where, Throwable error) {
        }
    }
}
