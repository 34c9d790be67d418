/*
 * Delegates to TextJoiner.join with the caller's builder first, then both parts, and returns that
 * string unchanged.
 */
package app.strings;

import textutil.TextJoiner;

/**
 * The text helper under the name PathFinisher: appends the parts to the builder and returns its text (see textutil.TextJoiner).
 */
public final class PathFinisher {
    public static String finish(StringBuilder sb, Object a, Object b) {
        return TextJoiner.join(sb, a, b);
    }
}
