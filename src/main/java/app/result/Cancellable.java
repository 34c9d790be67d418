/*
 * A contract with one method, used to cancel work tied to a Result type.
 */
package app.result;

public interface Cancellable<R extends Result> {

    void cancel();
}
