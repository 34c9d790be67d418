/*
 * A contract with one method for objects that let go of what they hold.
 */
package app.result;

public interface Releasable {

    void release();
}
