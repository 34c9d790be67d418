/*
 * build passes the builder and all four parts straight to TextJoiner.join and returns its result.
 */
package app.names;

import textutil.TextJoiner;

/**
 * The text helper under the name NameBuilder: appends the parts to the builder and returns its text (see textutil.TextJoiner).
 */
public final class NameBuilder {
    public static String build(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return TextJoiner.join(sb, a, b, c, d);
    }
}
