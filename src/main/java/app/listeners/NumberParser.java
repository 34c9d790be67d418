package app.listeners;

/**
 * Appends text to a builder and turns the result into a scaled number.
 */
public final class NumberParser {

    /**
     * Appends the digit to the builder, parses the builder's whole text as an int
     * and returns it multiplied by the scale plus the offset.
     *
     * @param baseText builder holding the leading digits.
     * @param digit the text to append.
     * @param scale multiplier.
     * @param offset value added after scaling.
     * @return scaled and offset value.
     */
    public static int appendAndScale(StringBuilder baseText, String digit, int scale, int offset) {
        // The builder is changed in place, so repeated calls keep adding text. For example, "12"
        // plus "3" with scale 10 and offset 5 gives 1235.
        baseText.append(digit);
        // Text beyond the int range makes parseInt throw. Multiplying and adding wrap silently on
        // overflow.
        return Integer.parseInt(baseText.toString()) * scale + offset;
    }
}
