/*
 * Passes its two parts, in order, to TextJoiner.join and returns that string.
 */
package app.format;

import textutil.TextJoiner;

/**
 * The text helper under the name SuffixFormatter: joins the parts into one string (see textutil.TextJoiner).
 */
public final class SuffixFormatter {
    public static String format(Object a, Object b) {
        return TextJoiner.join(a, b);
    }
}
