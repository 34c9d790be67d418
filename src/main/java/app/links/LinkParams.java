/*
 * join forwards both parts unchanged to TextJoiner.join and returns the string it gives.
 */
package app.links;

import textutil.TextJoiner;

/**
 * The text helper under the name LinkParams: joins the parts into one string (see textutil.TextJoiner).
 */
public final class LinkParams {
    public static String join(Object a, Object b) {
        return TextJoiner.join(a, b);
    }
}
