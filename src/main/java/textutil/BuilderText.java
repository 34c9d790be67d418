/*
 * Appends two parts to the caller's builder through TextJoiner.join and returns everything the
 * builder now holds, including earlier text.
 */
package textutil;

import textutil.TextJoiner;

/**
 * The text helper under the name BuilderText: appends the parts to the builder and returns its text (see textutil.TextJoiner).
 */
public final class BuilderText {
    public static String append(StringBuilder sb, Object a, Object b) {
        return TextJoiner.join(sb, a, b);
    }
}
