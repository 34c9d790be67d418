/*
 * A plain holder: Entry keeps an immutable priority set at construction, and the outer class has
 * no members.
 */
package app.decoder;

/**
 * The layout of the captions decoded at one time; each entry is ordered by its priority.
 */
public final class CueLayout {

    public static final class Entry {
        public final int priority;

        public Entry(int priority) {
            this.priority = priority;
        }
    }
}
