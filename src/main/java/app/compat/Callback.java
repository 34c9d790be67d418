package app.compat;

/**
 * Marks a callback object passed where the bundled libraries expect one; it has no methods of its
 * own.
 */
public interface Callback {
}
