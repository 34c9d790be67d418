// Stands in for Play services' Preconditions under the shrunk name J2.i_2.
package J2;

public final class i_2 {
    // checkNotNull
    public static void h(Object reference) {
        // Returns nothing; Play services' checkNotNull returns the reference.
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
    }

    // checkNotNull with a message
    public static void i(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }
}
