/*
 * Passes its two parts, in order, to TextJoiner.join and returns that string.
 */
package app.concat;

import textutil.TextJoiner;

/**
 * The text helper under the name NumberConcat: joins the parts into one string (see textutil.TextJoiner).
 */
public final class NumberConcat {
    public static String of(Object a, Object b) {
        return TextJoiner.join(a, b);
    }
}
