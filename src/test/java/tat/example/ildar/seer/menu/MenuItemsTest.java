/*
 * Covers three menu paths under Robolectric. The first is the menu opened in the Russian locale
 * with no intent extras. The second is Pay_Activity's period buttons and pay button starting a
 * billing flow. The third is a purchase update reaching Pay_Activity while it is open. The pay
 * tests register products and purchases through d_2's test hooks before building the activity, and
 * clearStore runs after each test.
 */
package tat.example.ildar.seer.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.h_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/** The menu in Russian without extras; the yearly choice starting the store flow; a purchase update shown. */
@RunWith(RobolectricTestRunner.class)
public class MenuItemsTest {
    /**
     * JUnit runs this after every test, passed or failed. resetForTest is called so the products
     * and purchases one test adds through d_2 are not carried into the next.
     */
    @After
    public void clearStore() {
        d_2.resetForTest();
    }

    /** In the Russian locale, opened without extras: the group is the VK page, profile server 1, privacy without eea_user. */
    @Test
    @Config(qualifiers = "ru-rRU")
    public void russianMenuWithoutExtras() {
        // Built without an intent, so the menu falls back to whatever it uses when server and
        // eea_user are absent.
        Menu_Activity menu = Robolectric.buildActivity(Menu_Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(menu);
        // The buttons are reached through the remove-ads label's parent and clicked by child
        // index; child 0 is that label.
        ViewGroup buttons = (ViewGroup) menu.findViewById(R.id.deleteAdsTextView).getParent();
        // layout order after the remove-ads label and the progress bar: profile, group, ..., privacy (9th)
        buttons.getChildAt(3).performClick();
        // getNextStartedActivity pops the newest started intent, so each click's intent is taken
        // before the next click.
        Intent group = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, group.getAction());
        assertEquals("https://vk.com/example_group", group.getDataString());

        // Child 2 is the first button, the profile row. With no extra, it passes server 1 on.
        buttons.getChildAt(2).performClick();
        Intent profile = shadow.getNextStartedActivity();
        assertEquals(My_Profile_Activity.class.getName(), profile.getComponent().getClassName());
        assertEquals(1, profile.getIntExtra("server", 0));

        // Child 10 is the two leading views plus eight buttons, which is the privacy row. Without
        // an eea_user extra on the menu, none is passed on.
        buttons.getChildAt(10).performClick();
        Intent privacy = shadow.getNextStartedActivity();
        assertEquals(Privacy_Activity.class.getName(), privacy.getComponent().getClassName());
        assertFalse(privacy.hasExtra("eea_user"));
    }

    /**
     * Builds a product with a single offer under the token, holding one b_2 made from the price
     * text and 2_490_000. Both products in the test share that number, so only the price text
     * tells their labels apart.
     */
    private static h_2 product(String id, String token, String price) {
        List<ProductDetails.d_2> offers = new ArrayList<>();
        offers.add(new ProductDetails.d_2(token,
                new ProductDetails.c_2(List.of(new ProductDetails.b_2(price, 2_490_000)))));
        return new h_2(id, offers);
    }

    /** Back to the yearly choice after the monthly one: the yearly price shows and the pay button starts the store's flow, which ends unpaid. */
    @Test
    public void yearlyChoicePayStartsBillingFlow() throws Exception {
        // Both subscriptions are registered before the activity is built, so they are there when
        // it asks for products at start.
        d_2.addProductForTest(product("subs_1_month_dps_1.5x", "m-tok", "$2.49"));
        d_2.addProductForTest(product("subs_1_year_dps", "y-tok", "$24.99"));
        Pay_Activity activity = Robolectric.buildActivity(Pay_Activity.class).setup().get();
        // The screen starts on the yearly period, so its price is awaited first.
        assertTrue(AppTest.waitFor(() -> activity.priceView.getText().toString().endsWith("$24.99")));
        // button5 switches to the monthly price. In PayProductsTest it sets defaultPeriod to 1,
        // and button6 below sets it back to 12.
        activity.findViewById(R.id.button5).performClick();
        assertTrue(activity.priceView.getText().toString().endsWith("$2.49"));
        activity.findViewById(R.id.button6).performClick();
        assertEquals(12, activity.defaultPeriod);
        assertTrue(activity.priceView.getText().toString().endsWith("$24.99"));

        // watch the store's answer to the flow, passing it on to the screen
        List<Integer> answers = new ArrayList<>();
        // Replaces the activity's billing client with a new d_2. Its listener records result.a and
        // then forwards to onPurchasesUpdated, so the screen still handles the answer.
        activity.billingClient = new d_2(activity, (result, purchases) -> {
            answers.add(result.a);
            activity.onPurchasesUpdated(result, purchases);
        });
        activity.purchaseButton.performClick();
        // The answer to the flow arrives on the main looper, so the looper is run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one answer arrives, with a equal to 1. Afterwards the result is not OK and the
        // pay button is still visible, so the screen did not treat it as paid.
        assertEquals(List.of(1), answers);
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(View.VISIBLE, activity.purchaseButton.getVisibility());
    }

    /** A purchase the store records while the screen is open, delivered as the store's update: purchase views go, the footer tells the one-month subscription, payStat 1. */
    @Test
    public void purchaseUpdateShowsFooter() throws Exception {
        // No products are registered here, so the screen opens with nothing to price.
        Pay_Activity activity = Robolectric.buildActivity(Pay_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.purchaseButton.getVisibility());
        // 2023-11-14 12:00 UTC
        Purchase bought = new Purchase("{\"productId\":\"subs_1_month_dps_1.5x\",\"purchaseTime\":1699963200000,"
                + "\"purchaseState\":1,\"acknowledged\":false,\"purchaseToken\":\"tok-menu-items\"}");
        // The purchase is recorded through d_2 before the update is delivered, matching a purchase
        // the store already holds when the screen reacts.
        d_2.recordPurchaseForTest(bought);
        // The update carries a BillingResult with code 0 and an empty message, together with the
        // one purchase.
        activity.onPurchasesUpdated(new BillingResult(0, ""), List.of(bought));
        shadowOf(Looper.getMainLooper()).idle();
        String footer = activity.footerView.getText().toString();
        // The footer must begin with the ads_purchase text and also name the one-month
        // subscription. The purchase and price views go, and payStat 1 is set on the result
        // intent.
        assertTrue(footer, footer.startsWith(activity.getString(R.string.ads_purchase)));
        assertTrue(footer, footer.contains("2023-11-14"));
        assertTrue(footer, footer.contains(activity.getString(R.string.ads_subscription_one_month)));
        assertEquals(View.GONE, activity.purchaseButton.getVisibility());
        assertEquals(View.GONE, activity.priceView.getVisibility());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("payStat", 0));
    }
}
