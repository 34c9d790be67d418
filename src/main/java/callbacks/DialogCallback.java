/*
 * Takes no arguments, so each implementer holds whatever data its follow-up needs.
 */
package callbacks;

/**
 * A follow-up action run once a dialog step is done (app.listeners.EmptyCallback is the one that
 * does nothing).
 */
public interface DialogCallback {
    void onCallback();
}
