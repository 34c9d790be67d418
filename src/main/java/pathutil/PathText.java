/*
 * Passes the builder and four parts to TextJoiner.join and returns the resulting string.
 */
package pathutil;

import textutil.TextJoiner;

/**
 * The text helper under the name PathText: appends the parts to the builder and returns its text (see textutil.TextJoiner).
 */
public final class PathText {
    public static String join(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return TextJoiner.join(sb, a, b, c, d);
    }
}
