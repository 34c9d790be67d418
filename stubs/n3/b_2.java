// Stands in for Google Maps' Circle under the shrunk name n3.b_2 (MapCircle is the same circle
// under its own names): keeps centre, radius and colours; draws nothing. a is its ICircleDelegate
// (z3 is the shrunk name of setRadius).
package n3;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

public class b_2 {
    public final l3.a_2 map;
    public final Delegate a = new Delegate();
    public LatLng center;
    public double radius;
    public final float strokeWidth;
    public final int strokeColor;
    public final int fillColor;
    public boolean removed;

    public b_2(l3.a_2 map, CircleOptions options) {
        this.map = map;
        this.center = options.b;
        this.radius = options.c;
        this.strokeWidth = options.d;
        this.strokeColor = options.e;
        this.fillColor = options.f;
    }

    public void remove() {
        removed = true;
        map.circles.remove(this);
    }

    public final class Delegate {
        public void setCenter(LatLng position) throws RemoteException {
            center = position;
        }

        public void z3(double value) throws RemoteException {
            radius = value;
        }
    }
}
