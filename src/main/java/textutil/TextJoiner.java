/*
 * Static joins in two forms: the plain forms build a new string, and the builder forms append to
 * the builder they are given. Each part goes through String.valueOf or StringBuilder.append, so a
 * null part becomes "null".
 */
package textutil;

/**
 * Joins text. With a StringBuilder first, the parts are appended to it and its whole text is
 * returned; otherwise the parts are joined into a new string. append adds four parts to the builder
 * and hands it back. The code calls these under many helper names; they all come here.
 */
public class TextJoiner {
    /**
     * Starting from String.valueOf(a) makes the whole expression string concatenation, so join(1,
     * 2) gives "12", not 3.
     */
    public static String join(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String join(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    public static String join(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    /**
     * The result is the builder's whole text, so a builder already holding "x" gives "xab" for
     * parts a and b.
     */
    public static String join(StringBuilder sb, Object a, Object b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String join(StringBuilder sb, Object a, Object b, Object c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String join(StringBuilder sb, Object a, Object b, Object c, Object d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    /**
     * Returns the same builder rather than its text, so callers can keep appending to it.
     */
    public static StringBuilder append(StringBuilder sb, Object a, Object b, Object c, Object d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb;
    }
}
