/*
 * A one-call wrapper that hands its three parts straight to TextJoiner.join.
 */
package concat;

import textutil.TextJoiner;

/**
 * The text helper under the name StringConcat: joins the parts into one string (see textutil.TextJoiner).
 */
public final class StringConcat {
    public static String concat(Object a, Object b, Object c) {
        return TextJoiner.join(a, b, c);
    }
}
