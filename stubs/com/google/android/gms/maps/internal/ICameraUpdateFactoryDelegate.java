// Stands in for Google Maps' ICameraUpdateFactoryDelegate. It joins the code's other names for it
// (CameraUpdateDelegate, m3.a_2); Default is the one factory, set up by SupportMapFragment as
// MapsInitializer would.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.function.UnaryOperator;

import cameradelegate.CameraUpdateDelegate;
import wrapper.WrappedObject;

public interface ICameraUpdateFactoryDelegate extends CameraUpdateDelegate, m3.a_2 {
    WrappedObject newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;

    final class Default implements ICameraUpdateFactoryDelegate {
        private static WrappedObject wrap(UnaryOperator<CameraPosition> change) {
            return new WrappedObject(change);
        }

        @Override
        public WrappedObject newLatLngZoom(LatLng latLng, float zoom) {
            return wrap(p -> new CameraPosition(latLng, zoom, p.tilt, p.bearing));
        }

        @Override
        public WrappedObject newCameraPosition(CameraPosition position) {
            return wrap(p -> position);
        }

        @Override
        public S2.b_2 d2() {
            return wrap(p -> new CameraPosition(p.target, p.zoom + 1.0F, p.tilt, p.bearing));
        }

        @Override
        public S2.b_2 h4() {
            return wrap(p -> new CameraPosition(p.target, p.zoom - 1.0F, p.tilt, p.bearing));
        }
    }
}
