// Stands in for Google Maps' ICameraUpdateFactoryDelegate under the name Main_Activity uses.
package cameradelegate;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import wrapper.WrappedObject;

public interface CameraUpdateDelegate {
    WrappedObject newCameraPosition(CameraPosition position) throws RemoteException;
}
