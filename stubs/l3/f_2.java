// Stands in for the CancelableCallback wrapper Google Maps passes to animateCamera (shrunk name
// l3.f_2).
package l3;

public class f_2 {
    public final a_2.a_3 a;

    public f_2(a_2.a_3 a) {
        this.a = a;
    }
}
