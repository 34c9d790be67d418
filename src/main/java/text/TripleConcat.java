/*
 * Three-part join that passes a, b and c in order to TextJoiner.join and returns the new string.
 */
package text;

import textutil.TextJoiner;

/**
 * The text helper under the name TripleConcat: joins the parts into one string (see textutil.TextJoiner).
 */
public final class TripleConcat {
    public static String of(Object a, Object b, Object c) {
        return TextJoiner.join(a, b, c);
    }
}
