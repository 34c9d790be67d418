// Stands in for Google Maps' ICameraUpdateFactoryDelegate under the shrunk name m3.a_2 (the zoom
// steps the code calls).
package m3;

import android.os.RemoteException;

public interface a_2 {
    // zoomIn
    S2.b_2 d2() throws RemoteException;

    // zoomOut
    S2.b_2 h4() throws RemoteException;
}
