/*
 * Delegates to the two-argument TextJoiner.join and returns its result unchanged.
 */
package app.suffix;

import textutil.TextJoiner;

/**
 * The text helper under the name IndexSuffix: joins the parts into one string (see textutil.TextJoiner).
 */
public final class IndexSuffix {
    public static String of(Object a, Object b) {
        return TextJoiner.join(a, b);
    }
}
