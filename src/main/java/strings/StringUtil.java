/*
 * Passes both arguments to TextJoiner.join in the same order and returns its result unchanged.
 */
package strings;

import textutil.TextJoiner;

/**
 * The text helper under the name StringUtil: joins the parts into one string (see textutil.TextJoiner).
 */
public final class StringUtil {
    public static String concat(Object a, Object b) {
        return TextJoiner.join(a, b);
    }
}
