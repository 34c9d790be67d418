package app.work;

import textutil.TextJoiner;

/**
 * The text helper under the name StringFormatter: appends the parts to the builder and returns its text (see textutil.TextJoiner).
 */
public final class StringFormatter {
    public static String concat(StringBuilder sb, Object a, Object b, Object c) {
        return TextJoiner.join(sb, a, b, c);
    }
}
