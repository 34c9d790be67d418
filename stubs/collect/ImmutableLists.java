package collect;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Stand-in for Guava's ImmutableList.of() as bundled (renamed package): EMPTY is the real empty
 * com.google.common.collect.ImmutableList.
 */
public class ImmutableLists {
    public static final List EMPTY = ImmutableList.of();
}
