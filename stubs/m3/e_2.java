// Stands in for Google Maps' IUiSettingsDelegate under the shrunk name m3.e_2 (the three calls the
// code makes: zoom controls, map toolbar and compass off).
package m3;

import android.os.RemoteException;

public interface e_2 {
    void t2() throws RemoteException;

    void u3() throws RemoteException;

    void P0() throws RemoteException;
}
