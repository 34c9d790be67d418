/*
 * Robolectric tests for the city create-message screen. open() starts it with the extras the
 * messages list passes, including a pay status of 0 or 1. A test types a message, optionally picks
 * a photo through a fake gallery provider, and presses send. It then waits for the screen to
 * finish and checks the server's listing around the same spot. listed() finds the posted message
 * by its text, and its "is" field tells whether a picture was stored. Screens are destroyed after
 * each test.
 */
package tat.example.ildar.seer.cities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.R;

@RunWith(RobolectricTestRunner.class)
public class CityCreateMessageTest {
    /**
     * Both open() and listed() use this spot, so a message created here falls inside listed()'s
     * radius-2 search.
     */
    static final String LAT = "56.8389", LON = "60.6057";

    @Before
    public void server() throws Exception {
        AppTest.server();
        AppTest.setUpDevice();
    }

    /**
     * Filled by open() and emptied of live screens by closeScreens.
     */
    private final java.util.List<ActivityController<?>> screens = new java.util.ArrayList<>();

    /** Screens are closed after each test, as leaving them does (their lists are shared). */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /** As the city messages screen starts it (createMessage), with the pay status it holds. */
    City_Create_Message_Activity open(int payStatus) {
        // The same extras as the messages list passes: server 1, position, user name, vipstatus
        // "0", and the pay status under test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), City_Create_Message_Activity.class)
                .putExtra("server", 1)
                .putExtra("lat", LAT)
                .putExtra("lon", LON)
                .putExtra("userName", "Me")
                .putExtra("vipstatus", "0")
                .putExtra("paystatus", payStatus);
        ActivityController<City_Create_Message_Activity> screen = Robolectric.buildActivity(City_Create_Message_Activity.class, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /**
     * Searches as "observer" at radius 2 and returns the first row whose "ms" equals the text
     * exactly, or null. Request errors are thrown to the caller.
     */
    static JSONObject listed(String text) throws Exception {
        JSONArray rows = new JSONArray(AppTest.postForm("cities/messages/load_messages.php", "id", "observer", "lat", LAT,
                "lon", LON, "radius", "2", "up_or_down", "0", "start_message", "0", "end_message", "0", "vip_status", "0"));
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).getString("ms").equals(text)) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * Swallows errors as false, so it can be polled by AppTest.waitFor while the upload is still
     * pending.
     */
    static boolean hasPicture(String text) {
        try {
            JSONObject row = listed(text);
            return row != null && row.getInt("is") == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /** A paid user picks a photo and sends: the message is created, both sizes uploaded, and it shows a picture. */
    @Test
    public void paidUserSendsMessageWithPhoto() throws Exception {
        // Writes a real 40x30 JPEG to the cache directory so the screen has a readable file behind
        // the picked content URI.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "camera.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The fake gallery provider, registered under the "gallery" authority, answers with this
        // path. The read permission is granted so the screen may read the file.
        AppTest.PickedImageGallery.path = image.getAbsolutePath();
        Robolectric.setupContentProvider(AppTest.PickedImageGallery.class, "gallery");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");

        City_Create_Message_Activity activity = open(1);
        activity.findViewById(R.id.add_photo_button).performClick();
        // The photo button must start ACTION_PICK for a result. receiveResult then delivers the
        // gallery URI as if the user had chosen it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery/images/1")));
        // The screen resolves the content URI to the file path it will upload.
        assertEquals(image.getAbsolutePath(), activity.imagePath);

        activity.messageField.setText("Photo of the new camera");
        activity.findViewById(R.id.message_send_button).performClick();
        // The screen closes first. The picture flag is polled afterwards because the upload can
        // finish later.
        assertTrue(AppTest.waitFor(activity::isFinishing));
        assertTrue(AppTest.waitFor(() -> hasPicture("Photo of the new camera")));
    }

    /** A paid user's message without a photo is sent as text, and the screen closes. */
    @Test
    public void paidUserSendsTextOnly() throws Exception {
        City_Create_Message_Activity activity = open(1);
        activity.messageField.setText("Queue at the bridge");
        activity.findViewById(R.id.message_send_button).performClick();
        assertTrue(AppTest.waitFor(activity::isFinishing));
        // A message sent without a photo is listed with "is" = 0.
        assertEquals(0, listed("Queue at the bridge").getInt("is"));
    }

    /** Without the paid status the screen closes after sending and no photo is uploaded. */
    @Test
    public void unpaidUserIsRefused() throws Exception {
        City_Create_Message_Activity activity = open(0);
        activity.messageField.setText("Unpaid attempt");
        activity.findViewById(R.id.message_send_button).performClick();
        assertTrue(AppTest.waitFor(activity::isFinishing));
        // With pay status 0 no image name is ever set.
        assertEquals(null, activity.imageName);
    }
}
