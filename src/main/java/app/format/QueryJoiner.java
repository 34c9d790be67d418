/*
 * Passes its four parts, in order, to TextJoiner.join and returns that string.
 */
package app.format;

import textutil.TextJoiner;

/**
 * The text helper under the name QueryJoiner: joins the parts into one string (see textutil.TextJoiner).
 */
public final class QueryJoiner {
    public static String join(Object a, Object b, Object c, Object d) {
        return TextJoiner.join(a, b, c, d);
    }
}
