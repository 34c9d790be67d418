package app.callbacks2;

/**
 * Listener event that only checks the analytics listener for null.
 */
public final class HashCombiner implements X1.q_2.a_2 {

    /**
     * Mixes a float into a running hash: (bits of the float + seed) * multiplier.
     */
    public static int combineHash(float payload, int seed, int multiplier) {
        // Overflow wraps silently. For example, 1.0f (bits 1065353216) with seed 1 and multiplier
        // 31 gives -1333788641.
        return (Float.floatToIntBits(payload) + seed) * multiplier;
    }

    public HashCombiner(l1.b_2.a_2 factory, I1.l_2 source, I1.m_2 sink) {}

    @Override
    public void invoke(Object listener) {
        l1.b_2 owner = (l1.b_2) listener;
        // Only a null check is made on the listener.
        owner.getClass();
    }
}
