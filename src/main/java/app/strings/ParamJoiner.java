/*
 * Forwards its four parts unchanged to TextJoiner.join and returns that result as it is.
 */
package app.strings;

import textutil.TextJoiner;

/**
 * The text helper under the name ParamJoiner: joins the parts into one string (see textutil.TextJoiner).
 */
public final class ParamJoiner {
    public static String join(Object a, Object b, Object c, Object d) {
        return TextJoiner.join(a, b, c, d);
    }
}
