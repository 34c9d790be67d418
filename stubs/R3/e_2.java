// Stands in for UMP's ConsentRequestParameters under the shrunk name R3.e_2 (builder a_2: a is
// tagForUnderAgeOfConsent).
package R3;

public final class e_2 {
    public final boolean a;

    public e_2(a_2 builder) {
        a = builder.a;
    }

    public static final class a_2 {
        public boolean a;
    }
}
