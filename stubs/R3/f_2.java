// Stands in for UMP's FormError under the shrunk name R3.f_2: a code, b message.
package R3;

public final class f_2 {
    public final int a;
    public final String b;

    public f_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
