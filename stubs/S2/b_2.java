// Stands in for Play services' IObjectWrapper under the shrunk name S2.b_2: wraps one object (here
// the change a camera update makes to the camera position).
package S2;

public class b_2 {
    public final Object a;

    public b_2(Object a) {
        this.a = a;
    }
}
