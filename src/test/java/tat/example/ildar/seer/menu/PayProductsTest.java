/*
 * Registers subscriptions and purchases through d_2's test hooks, then opens Pay_Activity. The
 * first test checks the shown prices, the period switch and an unpaid pay flow. The second checks
 * that a subscription the store already holds is reported through the footer and the result.
 * clearStore runs after each test.
 */
package tat.example.ildar.seer.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.h_2;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.R;

@RunWith(RobolectricTestRunner.class)
public class PayProductsTest {
    @After
    public void clearStore() {
        // Runs after every test so what one test registers through d_2 is not seen by the next.
        d_2.resetForTest();
    }

    /**
     * Each price becomes an offer whose token is the given token plus its index. "free" carries 0
     * and any other price 1_990_000. For example, product("subs_1_year_dps", "year", "free",
     * "$19.99") gives offer year0 with "free" and 0, and offer year1 with "$19.99" and 1_990_000.
     */
    private static h_2 product(String id, String token, String... prices) {
        List<ProductDetails.d_2> offers = new java.util.ArrayList<>();
        for (String price : prices) {
            long micros = price.equals("free") ? 0 : 1_990_000;
            offers.add(new ProductDetails.d_2(token + offers.size(),
                    new ProductDetails.c_2(List.of(new ProductDetails.b_2(price, micros)))));
        }
        return new h_2(id, offers);
    }

    /**
     * The store's two subscriptions show their prices (yearly by default, a free trial phase
     * skipped for the next offer), the one-month choice switches the label, and paying through
     * the store stand-in leaves the screen unpaid.
     */
    @Test
    public void pricesShowAndPeriodChoiceSwitchesThem() throws Exception {
        d_2.addProductForTest(product("subs_1_month_dps_1.5x", "month", "$1.99"));
        // The yearly product's first offer is the free phase, so the $19.99 the screen must show
        // comes from its second offer.
        d_2.addProductForTest(product("subs_1_year_dps", "year", "free", "$19.99"));
        Pay_Activity activity = Robolectric.buildActivity(Pay_Activity.class).setup().get();
        assertTrue(AppTest.waitFor(() -> activity.priceView.getText().toString().endsWith("$19.99")));
        // Once the prices are shown, purchasePending is already true, before any button is
        // pressed.
        assertTrue(activity.purchasePending);

        activity.findViewById(R.id.button5).performClick();
        // button5 chooses one month: defaultPeriod becomes 1 and the label switches to $1.99.
        assertEquals(1, activity.defaultPeriod);
        assertTrue(activity.priceView.getText().toString().endsWith("$1.99"));

        activity.purchaseButton.performClick();
        // the billing stand-in answers on the main looper
        shadowOf(Looper.getMainLooper()).idle();
        // After the flow's answer, the result is still not OK and the pay button is still shown.
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(View.VISIBLE, activity.purchaseButton.getVisibility());
    }

    /** A subscription the store already holds: the screen says so and answers payStat 1. */
    @Test
    public void boughtSubscriptionIsShown() throws Exception {
        // The purchase is recorded before the activity starts, so it is already held when the
        // screen asks on opening.
        d_2.recordPurchaseForTest(new Purchase(
                "{\"productId\":\"subs_1_year_dps\",\"purchaseTime\":1700000000000,\"purchaseState\":1}"));
        Pay_Activity activity = Robolectric.buildActivity(Pay_Activity.class).setup().get();
        String yearly = activity.getString(R.string.ads_subscription_one_year);
        // The screen names the yearly subscription in its footer, because the recorded productId
        // is the yearly one.
        assertTrue(AppTest.waitFor(() -> activity.footerView.getText().toString().contains(yearly)));
        // An existing purchase is enough for RESULT_OK with payStat 1, and the pay button is
        // hidden.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("payStat", 0));
        assertEquals(View.GONE, activity.purchaseButton.getVisibility());
    }
}
