/*
 * A static entry point that only forwards both arguments to TextJoiner.join.
 */
package strutil;

import textutil.TextJoiner;

/**
 * The text helper under the name Concatenator: joins the parts into one string (see textutil.TextJoiner).
 */
public final class Concatenator {
    public static String concat(Object a, Object b) {
        return TextJoiner.join(a, b);
    }
}
