// Stands in for Google Maps' IUiSettingsDelegate under the name the hashtag map uses.
package mapsapi;

import android.os.RemoteException;

public interface UiSettingsDelegate {
    void disableZoomControls() throws RemoteException;

    void disableMapToolbar() throws RemoteException;

    void disableCompass() throws RemoteException;
}
