/*
 * build forwards the builder and both parts to TextJoiner.join and returns its string.
 */
package app.paths;

import textutil.TextJoiner;

/**
 * The text helper under the name PathBuilder: appends the parts to the builder and returns its text (see textutil.TextJoiner).
 */
public final class PathBuilder {
    public static String build(StringBuilder sb, Object a, Object b) {
        return TextJoiner.join(sb, a, b);
    }
}
