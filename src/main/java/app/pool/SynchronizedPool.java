package app.pool;

/**
 * Simple thread-safe pool of objects.
 *
 * @param <T> The pooled type.
 **/
public final class SynchronizedPool<T> extends SimplePool<T>
{
    /**
     * Both operations lock on this object, so the duplicate check and the insert in release run as
     * one step. Direct use of items or size bypasses it.
     */
    public final Object lock = new Object();

    /**
     * Creates a new instance.
     *
     * @param maxPoolSize The maximum pool size.
     * @throws IllegalArgumentException If the max pool size is less than one.
     */
    public SynchronizedPool(int maxPoolSize)
    {
        super(maxPoolSize);
    }

    @Override
    public final boolean release(T instance)
    {
        synchronized (lock)
        {
            return super.release(instance);
        }
    }

    @Override
    public final T acquire()
    {
        synchronized (lock)
        {
            return super.acquire();
        }
    }
}
