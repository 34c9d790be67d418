/*
 * Declares only the two calls; capacity and storage are left to each implementation.
 */
package app.pool;

/**
 * A pool of reusable instances: acquire() takes one out (null when empty), release() puts one back
 * and tells whether the pool had room for it.
 */
public interface Pool<T>
{
    T acquire();

    boolean release(T instance);
}
