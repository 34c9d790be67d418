/*
 * Passes the builder and four parts to TextJoiner.join and returns the string it gives back.
 */
package joins;

import textutil.TextJoiner;

/**
 * The text helper under the name PathJoiner: appends the parts to the builder and returns its text (see textutil.TextJoiner).
 */
public final class PathJoiner {
    public static String join(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return TextJoiner.join(sb, a, b, c, d);
    }
}
