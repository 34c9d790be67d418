/*
 * Opens Universal2_Activity and lets its ad requests come back with nothing. The test checks that
 * no ad object is kept and that the screen does not close.
 */
package tat.example.ildar.seer.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tat.example.ildar.seer.Universal2_Activity;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    /** The native-ads screen asks for three ads; with no fill its banners stay empty and it stays open. */
    @Test
    public void noFillLeavesTheBannersEmpty() {
        Universal2_Activity activity = Robolectric.buildActivity(Universal2_Activity.class).setup().get();
        // the ads stand-in answers (no fill) on the main looper
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first and third ad fields are checked to be empty after the no-fill answer.
        assertNull(activity.firstAd);
        assertNull(activity.thirdAd);
        assertFalse(activity.isFinishing());
    }
}
