/*
 * Robolectric tests of where the map screen sends the user and of how the paid status is set at
 * start. Started screens are read back from the shadow activity's queue of started intents. That
 * queue is drained, because a permission request without a component can sit in front. Purchases
 * are recorded with recordPurchaseForTest before the screen opens, and the paid state is polled
 * because it is set after open() returns.
 */
package tat.example.ildar.seer.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.d_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.cities.Cities_List_Activity;
import tat.example.ildar.seer.menu.Menu_Activity;
import tat.example.ildar.seer.menu.Pay_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/** The map screen's ways out, and the subscription check at start that decides the paid status and the banner. */
@RunWith(RobolectricTestRunner.class)
public class MainNavigationTest {
    /**
     * Runs after every test, failed ones included, so each test starts from the reset state.
     */
    @After
    public void reset() {
        d_2.resetForTest();
    }

    /** On a first launch the pay screen opens by itself 45 s after the first fix. */
    @Test
    public void payScreenOpensOnFirstLaunch() throws Exception {
        MapScreen screen = MapScreen.open();
        screen.firstFix(67.10, 57.10);
        screen.fix(67.10, 57.10, 0f, 0f);
        // 46 s pass (the screen times this by the wall clock)
        screen.activity.payTimerStart -= 46000L;
        // With payTimerStart moved 46000 ms back, this fix sees more than the 45 s wait, so the
        // pay screen is started now.
        screen.fix(67.10, 57.10, 0f, 0f);
        boolean opened = false;
        for (Intent next; (next = shadowOf(screen.activity).getNextStartedActivity()) != null; ) {
            // Any match among all started intents sets opened, so other screens started before or
            // after the pay screen do not matter.
            opened |= next.getComponent() != null && Pay_Activity.class.getName().equals(next.getComponent().getClassName());
        }
        assertTrue(opened);
    }

    /** A feed post's shared link names no group: it opens the feed on that post. */
    @Test
    public void feedPostLinkOpensTheFeed() throws Exception {
        // The feed screen itself builds the share link, for post 123456 and with no group in it.
        Intent link = new Intent(Intent.ACTION_VIEW, tat.example.ildar.seer.feed.Feed_Posts_List_Activity.buildShareLink("123456"));
        MapScreen screen = MapScreen.open(link);
        screen.firstFix(67.30, 57.30);
        Intent feed = null;
        for (Intent next; (next = shadowOf(screen.activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().endsWith("Feed_Posts_List_Activity")) {
                // If several feed intents were started, the last one is kept.
                feed = next;
            }
        }
        assertEquals("123456", feed.getStringExtra("messageid"));
        assertEquals(1, feed.getIntExtra("repost", 0));
    }

    /** Chat needs a fix, then opens the cities with the position; menu, medal and profile open theirs. */
    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        MapScreen screen = MapScreen.open();
        screen.activity.chatButton.performClick();
        MapScreen.idle(2);
        // With no fix yet, the chat button only shows this toast and starts nothing.
        assertEquals(screen.activity.getString(2131886762), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen.activity).getNextStartedActivity());

        screen.firstFix(57.10, 47.10);
        screen.activity.chatButton.performClick();
        Intent chat = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Cities_List_Activity.class.getName(), chat.getComponent().getClassName());
        // The latitude is passed as text, with 57.10 arriving as "57.1"; paystatus is 0 for an
        // unpaid user.
        assertEquals("57.1", chat.getStringExtra("lat"));
        assertEquals(0, chat.getIntExtra("paystatus", -1));

        screen.activity.menuButton.performClick();
        // next() drains the queue, so each button is checked only against what its own click
        // started.
        assertEquals(Menu_Activity.class.getName(), next(screen));
        screen.activity.medalButton.performClick();
        assertEquals(Pay_Activity.class.getName(), next(screen));
        screen.activity.profileButton.performClick();
        assertEquals(My_Profile_Activity.class.getName(), next(screen));
    }

    /** A subscription held in the store makes the user paid: the speed panel goes and the cities learn it. */
    @Test
    public void subscriptionAtStartMakesUserPaid() throws Exception {
        d_2.recordPurchaseForTest(new Purchase(
                "{\"productId\":\"subs_1_year_dps\",\"purchaseTime\":1700000000000,\"purchaseState\":1}"));
        MapScreen screen = MapScreen.open();
        // isPaid becomes true only after open() returns, so it is polled.
        assertTrue(AppTest.waitFor(() -> screen.activity.isPaid));
        assertEquals(View.GONE, screen.activity.speedPanel.getVisibility());
        screen.firstFix(57.20, 47.20);
        screen.fix(57.20, 47.20, 0f, 0f);
        // Even after a fix, which brings the banner for unpaid users, bannerView stays null here.
        assertNull(screen.activity.bannerView);
        screen.activity.chatButton.performClick();
        assertEquals(1, shadowOf(screen.activity).getNextStartedActivity().getIntExtra("paystatus", -1));
    }

    /** Without a subscription a fix brings the banner: it is placed in its container and asked of the ad stand-in. */
    @Test
    public void unpaidUserGetsBanner() throws Exception {
        MapScreen screen = MapScreen.open();
        screen.firstFix(57.30, 47.30);
        screen.fix(57.30, 47.30, 0f, 0f);
        assertTrue(AppTest.waitFor(() -> screen.activity.bannerView != null));
        // The banner must sit directly in the container with this id, not merely exist.
        assertSame(screen.activity.findViewById(2131361883), screen.activity.bannerView.getParent());
    }

    /**
     * Drains every started intent and returns the class name of the last one that has a component,
     * or null when none has one.
     */
    private static String next(MapScreen screen) {
        Intent intent;
        String last = null;
        while ((intent = shadowOf(screen.activity).getNextStartedActivity()) != null) {
            // the notification permission request has no component
            if (intent.getComponent() != null) last = intent.getComponent().getClassName();
        }
        return last;
    }
}
