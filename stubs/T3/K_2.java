package T3;

import java.util.AbstractList;

/**
 * Stand-in for Guava's ImmutableList (obfuscated as T3.K_2): an always empty list; f is the shared
 * empty instance and e its size.
 */
public class K_2<E> extends AbstractList<E> {

    public static final K_2 f = new K_2();

    public final int e = 0;

    @Override
    public E get(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int size() {
        return e;
    }
}
