/*
 * Three names for the same call: each passes the builder and four parts to TextJoiner.append and
 * returns the builder it gives back.
 */
package paths;

import textutil.TextJoiner;

/**
 * The text helper under the name PathUtil: appends the parts to the builder (see textutil.TextJoiner).
 */
public final class PathUtil {
    public static StringBuilder append(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return TextJoiner.append(sb, a, b, c, d);
    }

    /**
     * Same as append; the only difference is the name.
     */
    public static StringBuilder appendAll(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return TextJoiner.append(sb, a, b, c, d);
    }

    public static StringBuilder buildPath(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return TextJoiner.append(sb, a, b, c, d);
    }
}
