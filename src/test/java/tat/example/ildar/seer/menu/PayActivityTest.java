/*
 * Opens Pay_Activity with no products or purchases registered, presses pay, and checks that the
 * result code is not OK.
 */
package tat.example.ildar.seer.menu;

import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tat.example.ildar.seer.AppTest;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    /** With nothing bought, the pay button leaves the screen without a paid result. */
    @Test
    public void payButtonWithoutPurchaseStaysUnpaid() throws Exception {
        Pay_Activity activity = Robolectric.buildActivity(Pay_Activity.class).setup().get();
        // waitFor with a condition that is never true just waits as long as waitFor allows, giving
        // background work time to settle before and after the click.
        AppTest.waitFor(() -> false);
        activity.purchaseButton.performClick();
        AppTest.waitFor(() -> false);
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
