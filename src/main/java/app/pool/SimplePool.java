package app.pool;

/**
 * Simple (non-synchronized) pool of objects.
 *
 * @param <T> The pooled type.
 **/
public class SimplePool<T> implements Pool<T>
{
    public final Object[] items;

    public int size;

    /**
     * Creates a new instance.
     *
     * @param maxPoolSize The maximum pool size.
     * @throws IllegalArgumentException If the max pool size is less than one.
     */
    public SimplePool(int maxPoolSize)
    {
        // Zero or negative sizes are rejected, so items always has at least one slot.
        if (maxPoolSize <= 0)
        {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.items = new Object[maxPoolSize];
    }

    @Override
    public boolean release(T instance)
    {
        //check whether instance is already contained in our pool
        for (int i = 0; i < size; i++)
        {
            // Identity comparison: an equal but distinct object is accepted. The scan is linear in
            // size.
            if (items[i] == instance)
            {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        //insert instance into vacant position
        if (size < items.length)
        {
            items[size] = instance;
            size++;
            return true;
        } else
        {
            // When full, the instance is dropped and not stored. For example, with max size 2, a
            // third release returns false.
            return false;
        }
    }

    @Override
    public T acquire()
    {
        T result = null;
        if (size > 0)
        {
            // Last in, first out: after releasing a and then b, acquire returns b. Returns null
            // when empty.
            int lastPos = size - 1;
            //noinspection unchecked
            result = (T) items[lastPos];
            items[lastPos] = null; //clearance of vacated position
            size--;
        }
        return result;
    }
}
