// Stands in for the CancelableCallback wrapper Google Maps passes to animateCamera, under the name
// Main_Activity uses; the same thing as l3.f_2.
package maps;

public final class CallbackWrapper extends l3.f_2 {
    public CallbackWrapper(MapController.CameraCallback callback) {
        super(callback);
    }
}
