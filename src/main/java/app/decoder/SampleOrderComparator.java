/*
 * Raw comparator whose two arguments must both be CueLayout.Entry, or the cast fails.
 */
package app.decoder;

import java.util.Comparator;

/** Orders cue entries by descending priority. */
public final class SampleOrderComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        CueLayout.Entry ca = (CueLayout.Entry) o1;
        CueLayout.Entry cb = (CueLayout.Entry) o2;
        // The operands are swapped: priorities 5 and 2 give -1, so 5 sorts first.
        return Integer.compare(cb.priority, ca.priority);
    }
}
