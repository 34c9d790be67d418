/*
 * Two-part join that passes both parts to TextJoiner.join, so a null part appears as "null".
 */
package text;

import textutil.TextJoiner;

/**
 * The text helper under the name PairConcat: joins the parts into one string (see textutil.TextJoiner).
 */
public final class PairConcat {
    public static String of(Object a, Object b) {
        return TextJoiner.join(a, b);
    }
}
