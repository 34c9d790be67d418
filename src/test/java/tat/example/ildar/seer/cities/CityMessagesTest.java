/*
 * Robolectric tests for the city messages list. Each test posts messages near a fixed spot through
 * Backend, opens the screen with a pay status, and waits for the static messages list to show the
 * text. It then taps row views, the options dialog, the tab bar, the radius slider or the create
 * button. Results are checked on the server, in "mysettings", in toasts, or in the intents the
 * screen starts. Screens are recorded and destroyed after each test because the list they fill is
 * shared.
 */
package tat.example.ildar.seer.cities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.R;

@RunWith(RobolectricTestRunner.class)
public class CityMessagesTest {
    /**
     * The default spot for open() and for reposts(), so messages posted here fall inside the
     * default radius.
     */
    static final String LAT = "54.7388", LON = "55.9721";

    @Before
    public void server() throws Exception {
        AppTest.server();
        AppTest.setUpDevice();
    }

    /**
     * Filled by open() and by scrollingLoadsOlderMessages, and emptied of live screens by
     * closeScreens.
     */
    private final java.util.List<ActivityController<?>> screens = new java.util.ArrayList<>();

    /** Screens are closed after each test, as leaving them does (their lists are shared). */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /** As the cities list opens a city: server, position and the pay status it was given. */
    City_Messages_List_Activity open(int payStatus) {
        // The extras are server 1, the position, and the pay status; no vipstatus is passed here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), City_Messages_List_Activity.class)
                .putExtra("server", 1)
                .putExtra("lat", LAT)
                .putExtra("lon", LON)
                .putExtra("paystatus", payStatus);
        ActivityController<City_Messages_List_Activity> screen = Robolectric.buildActivity(City_Messages_List_Activity.class, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /**
     * Each list item keeps the message text in adress. The scan returns the first matching index,
     * or -1.
     */
    static int rowOf(String text) {
        for (int i = 0; i < City_Messages_List_Activity.messages.size(); i++) {
            if (text.equals(City_Messages_List_Activity.messages.get(i).adress)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds a fresh row view from the adapter. Call it only after rowOf has found the text.
     */
    static View row(City_Messages_List_Activity activity, String text) {
        return activity.adapter.getView(rowOf(text), null, activity.listView);
    }

    /** The first row of the options dialog that the row's menu button opens. */
    static void pickOption(City_Messages_List_Activity activity, String text, int option) throws Exception {
        // buttoncom opens an AlertDialog. In these tests item 0 deletes one's own message or
        // reports another user's, and item 1 blocks the author.
        row(activity, text).findViewById(R.id.buttoncom).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        items.performItemClick(items.getChildAt(option), option, items.getItemIdAtPosition(option));
    }

    /** Messages posted near the city are listed; a tap on the heart likes one on the server. */
    @Test
    public void nearbyMessagesAreListedAndLiked() throws Exception {
        String id = Backend.cityMessage("city-user-1", LAT, LON, "Road works on the bridge", "0");
        City_Messages_List_Activity activity = open(0);
        assertTrue(AppTest.waitFor(() -> rowOf("Road works on the bridge") >= 0));
        row(activity, "Road works on the bridge").findViewById(R.id.image_like).performClick();
        // A heart tap must raise the server's "lc" for the message from 0 to 1.
        assertTrue(AppTest.waitFor(() -> likes(id) == 1));
    }

    static int likes(String id) {
        try {
            // A message missing on the server also gives -1, because Backend.cityMessage then
            // returns null and getInt throws.
            return Backend.cityMessage(id).getInt("lc");
        } catch (Exception e) {
            return -1;
        }
    }

    /** One's own message offers delete, which removes it from the server. */
    @Test
    public void ownMessageIsDeleted() throws Exception {
        // Written as the app user, so the row's menu offers delete first.
        String id = Backend.cityMessage(AppTest.appUserId(), LAT, LON, "My own city message", "0");
        City_Messages_List_Activity activity = open(0);
        assertTrue(AppTest.waitFor(() -> rowOf("My own city message") >= 0));
        pickOption(activity, "My own city message", 0);
        assertTrue(AppTest.waitFor(() -> rowOf("My own city message") < 0));
        // Checks the server directly once the row has left the list.
        assertNull(Backend.cityMessage(id));
    }

    /** Another user's message offers report (sent to the server) and block (kept on the device). */
    @Test
    public void othersMessageIsReportedOrBlocked() throws Exception {
        Backend.cityMessage("city-user-2", LAT, LON, "Someone else's message", "0");
        City_Messages_List_Activity activity = open(0);
        assertTrue(AppTest.waitFor(() -> rowOf("Someone else's message") >= 0));
        // Item 0 for another user's message sends a report, which the screen confirms with the
        // message_report_complete toast.
        pickOption(activity, "Someone else's message", 0);
        String reported = activity.getString(R.string.message_report_complete);
        assertTrue(AppTest.waitFor(() -> reported.equals(ShadowToast.getTextOfLatestToast())));
        // Item 1 blocks the author on the device only. The check counts on "blockuserid" holding
        // just that one id, so the set must be empty when the test starts.
        pickOption(activity, "Someone else's message", 1);
        assertTrue(AppTest.waitFor(() -> activity.getSharedPreferences("mysettings", 0)
                .getStringSet("blockuserid", java.util.Collections.emptySet()).size() == 1));
    }

    /** The VIP tab opens only for a paid user; for others the tab stays on ordinary messages. */
    @Test
    public void vipTabNeedsPaidStatus() throws Exception {
        // The last argument "1" posts the message as VIP.
        Backend.cityMessage("city-user-3", LAT, LON, "A VIP city message", "1");
        City_Messages_List_Activity unpaid = open(0);
        Backend.settle();
        unpaid.tabLayout.getTabAt(1).select();
        Backend.settle();
        // After the tab tap the unpaid screen keeps vipStatus "0", so the VIP message never shows.
        assertEquals("0", unpaid.vipStatus);
        assertFalse(rowOf("A VIP city message") >= 0);
        // The unpaid screen is finished before the paid one opens, because both fill the same
        // static messages list.
        unpaid.finish();

        City_Messages_List_Activity paid = open(1);
        Backend.settle();
        paid.tabLayout.getTabAt(1).select();
        assertTrue(AppTest.waitFor(() -> rowOf("A VIP city message") >= 0));
    }

    /** Signed in with the terms accepted, the create button hands the screen's paid status on. */
    @Test
    public void createButtonHandsOnThePaidStatus() throws Exception {
        // Both the sign-in and termsofuse = 1 are required before the create button starts the
        // create screen. Without them this test could not read its intent.
        GoogleSignIn.signIn(new GoogleSignInAccount("42", "me@example.org", "Me"));
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", 0).edit().putInt("termsofuse", 1).commit();
        try {
            City_Messages_List_Activity paid = open(1);
            // Waits until the screen has loaded its preferences before clicking, since the button
            // depends on them.
            assertTrue(AppTest.waitFor(() -> paid.preferences != null));
            paid.button.performClick();
            Intent create = shadowOf(paid).getNextStartedActivity();
            assertEquals(City_Create_Message_Activity.class.getName(), create.getComponent().getClassName());
            // Each getIntExtra default is the opposite of the expected value, so a missing extra
            // fails the check instead of passing by chance.
            assertEquals(1, create.getIntExtra("paystatus", 0));

            City_Messages_List_Activity unpaid = open(0);
            assertTrue(AppTest.waitFor(() -> unpaid.preferences != null));
            unpaid.button.performClick();
            assertEquals(0, shadowOf(unpaid).getNextStartedActivity().getIntExtra("paystatus", 1));
        } finally {
            // There is no @After sign-out in this class, so the account is cleared here.
            GoogleSignIn.signOut();
        }
    }

    /** The radius slider widens the search only for a paid user; for others it snaps back to 2. */
    @Test
    public void widerRadiusNeedsPaidStatus() throws Exception {
        // about 30 km north: outside the 20 km of slider step 2, inside the 40 km of step 4 (the end)
        Backend.cityMessage("city-user-4", "55.0088", LON, "Thirty kilometres away", "0");
        City_Messages_List_Activity unpaid = open(0);
        Backend.settle();
        // For an unpaid user the slider snaps back to step 2, and radius stays 2 as well.
        unpaid.seekBarRadius.setProgress(4);
        assertEquals(2, unpaid.seekBarRadius.getProgress());
        assertEquals(2, unpaid.radius);

        City_Messages_List_Activity paid = open(1);
        Backend.settle();
        // The paid screen does not list the far message at the default radius, so the later match
        // is due only to the wider search.
        assertFalse(rowOf("Thirty kilometres away") >= 0);
        paid.seekBarRadius.setProgress(4);
        assertTrue(AppTest.waitFor(() -> rowOf("Thirty kilometres away") >= 0));
    }

    /** A row's share reposts the message and offers it to other apps; its comment icon opens its comments. */
    @Test
    public void messageIsSharedAndOpensItsComments() throws Exception {
        String id = Backend.cityMessage("city-user-5", LAT, LON, "Share this warning", "0");
        City_Messages_List_Activity activity = open(0);
        assertTrue(AppTest.waitFor(() -> rowOf("Share this warning") >= 0));
        row(activity, "Share this warning").findViewById(R.id.image_share).performClick();
        // The share tap must raise the repost count on the server to 1.
        assertTrue(AppTest.waitFor(() -> reposts(id) == 1));
        assertTrue(AppTest.waitFor(() -> {
            // Each poll takes the next started intent off the queue. Non-chooser intents started
            // first are therefore dropped until the chooser appears.
            Intent started = shadowOf(activity).getNextStartedActivity();
            return started != null && Intent.ACTION_CHOOSER.equals(started.getAction());
        }));
        row(activity, "Share this warning").findViewById(R.id.image_comment).performClick();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        // The comment icon must open the comments screen for this message id.
        assertEquals(City_Comments_List_Activity.class.getName(), comments.getComponent().getClassName());
        assertEquals(id, comments.getStringExtra("messageid"));
    }

    static int reposts(String id) {
        try {
            // the comments header gives rc as the comment count; the list row gives the reposts
            return new org.json.JSONArray(AppTest.postForm("cities/messages/load_messages.php", "id", "observer", "lat", LAT,
                    "lon", LON, "radius", "2", "up_or_down", "0", "start_message", "0", "end_message", "0",
                    "vip_status", "0")).toString().contains("\"mid\":\"" + id + "\",\"lc\":0,\"cc\":0,\"rc\":1") ? 1 : 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /** A message's picture shows in its row and opens large; its author's avatar opens their profile. */
    @Test
    public void pictureOpensLargeAndAvatarOpensProfile() throws Exception {
        String id = Backend.cityMessage("city-user-6", LAT, LON, "Look at this sign", "0");
        // Attaches a picture to the message before the screen opens, so its row shows the image
        // view.
        Backend.cityMessagePicture("city-user-6", id);
        City_Messages_List_Activity activity = open(0);
        assertTrue(AppTest.waitFor(() -> rowOf("Look at this sign") >= 0));
        View row = row(activity, "Look at this sign");
        assertEquals(View.VISIBLE, row.findViewById(R.id.image_image_messages).getVisibility());
        row.findViewById(R.id.image_image_messages).performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(tat.example.ildar.seer.Open_Image_Activity.class.getName(), image.getComponent().getClassName());
        // The large image is addressed as images/messages/large/{id}.jpg on the media server.
        assertEquals("http://127.0.0.1:8089/app/v2/images/messages/large/" + id + ".jpg", image.getStringExtra("image_url"));
        row.findViewById(R.id.image_avatar_messages).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(tat.example.ildar.seer.profile.Other_Profile_Activity.class.getName(), profile.getComponent().getClassName());
        // The profile screen receives the row's photo_avatar value as user_id.
        assertEquals(City_Messages_List_Activity.messages.get(rowOf("Look at this sign")).photo_avatar,
                profile.getStringExtra("user_id"));
    }

    /** Scrolling near the end of a full page loads the older messages below it, none twice. */
    @Test
    public void scrollingLoadsOlderMessages() throws Exception {
        // a spot of its own (Omsk), so that only these messages are near
        for (int i = 1; i <= 40; i++) {
            Backend.cityMessage("city-user-7", "54.9885", "73.3242", "Omsk message " + i, "0");
        }
        // Built here instead of with open() because it uses a spot of its own. It is still
        // recorded, so closeScreens destroys it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), City_Messages_List_Activity.class)
                .putExtra("server", 1).putExtra("lat", "54.9885").putExtra("lon", "73.3242").putExtra("paystatus", 0);
        ActivityController<City_Messages_List_Activity> screen = Robolectric.buildActivity(City_Messages_List_Activity.class, intent).setup();
        screens.add(screen);
        City_Messages_List_Activity activity = screen.get();
        // The first page stops at 30 of the 40 messages. Message 11 is one of the rows it holds.
        assertTrue(AppTest.waitFor(() -> City_Messages_List_Activity.messages.size() == 30));
        assertTrue(rowOf("Omsk message 11") >= 0);
        ListView list = activity.listView;
        // Robolectric lays nothing out by itself. Selecting the last row and then forcing measure
        // and layout is what lets the list see its end and load more.
        list.setSelection(list.getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // 30 + 10 = 40. With all 40 distinct texts present, none was added twice.
        assertTrue(AppTest.waitFor(() -> City_Messages_List_Activity.messages.size() == 40));
        for (int i = 1; i <= 40; i++) {
            assertTrue(rowOf("Omsk message " + i) >= 0);
        }
    }
}
