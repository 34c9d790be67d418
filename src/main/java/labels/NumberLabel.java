/*
 * Joins two parts through TextJoiner.join into one string.
 */
package labels;

import textutil.TextJoiner;

/**
 * The text helper under the name NumberLabel: joins the parts into one string (see textutil.TextJoiner).
 */
public final class NumberLabel {
    public static String of(Object a, Object b) {
        return TextJoiner.join(a, b);
    }
}
