/*
 * Turns each animated Float value into the activity's alert circle on the map. The first update,
 * while activity.alertCircle is null, builds CircleOptions at the fixed center and stores the
 * object the map returns. Later updates pass the value to that stored object instead of adding
 * another circle.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import tat.example.ildar.seer.Main_Activity;

public final class CircleRadiusAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final Main_Activity activity;
    public final LatLng center;

    public CircleRadiusAnimatorListener(Main_Activity activity, LatLng center) {
        this.activity = activity;
        this.center = center;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Main_Activity activity = this.activity;
        n3.b_2 circle = activity.alertCircle;
        if (circle != null) {
            // The animator must produce Float values; any other type throws ClassCastException
            // here.
            double radius = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            try {
                circle.a.z3(radius);
                return;
            } catch (RemoteException e) {
                // onAnimationUpdate cannot throw checked exceptions, so the RemoteException is
                // rethrown as the unchecked RuntimeRemoteException.
                throw new RuntimeRemoteException(e);
            }
        }
        l3.a_2 map = activity.map;
        CircleOptions circleOptions = new CircleOptions();
        LatLng latLng = center;
        J2.i_2.i(latLng, "center must not be null.");
        circleOptions.b = latLng;
        circleOptions.c = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // Both colors are argb(100, 253, 7, 7), near-pure red at alpha 100 of 255, so the map
        // shows through.
        circleOptions.e = Color.argb(100, 253, 7, 7);
        circleOptions.d = 5.0f;
        circleOptions.f = Color.argb(100, 253, 7, 7);
        activity.alertCircle = map.a(circleOptions);
    }
}
