// Stands in for Play services' IObjectWrapper under the name Main_Activity uses; the same thing as
// S2.b_2.
package wrapper;

public class WrappedObject extends S2.b_2 {
    public WrappedObject(Object a) {
        super(a);
    }
}
