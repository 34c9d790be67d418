package S3;

import com.google.common.base.MoreObjects;

/**
 * Stand-in for Guava's MoreObjects (obfuscated as S3.f_2): hands on to the real
 * com.google.common.base.MoreObjects.
 */
public class f_2 {

    public static <T> T a(T first, T second) {
        return MoreObjects.firstNonNull(first, second);
    }
}
