package app.work;

import textutil.TextJoiner;

/**
 * The text helper under the name PathBuilder: appends the parts to the builder (see textutil.TextJoiner).
 */
public final class PathBuilder {
    public static StringBuilder append(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return TextJoiner.append(sb, a, b, c, d);
    }
}
