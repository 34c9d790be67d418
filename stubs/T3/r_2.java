package T3;

import java.util.AbstractList;

/**
 * Stand-in for a Guava immutable list (obfuscated as T3.r_2): a list whose elements its subclass
 * supplies.
 */
public abstract class r_2<E> extends AbstractList<E> {
}
