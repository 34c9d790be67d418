/*
 * Forwards both arguments, in order, to TextJoiner.join and returns its result unchanged.
 */
package strings;

import textutil.TextJoiner;

/**
 * The text helper under the name StringUtils: joins the parts into one string (see textutil.TextJoiner).
 */
public final class StringUtils {
    public static String join(Object a, Object b) {
        return TextJoiner.join(a, b);
    }
}
