/*
 * Robolectric tests of the group message composer. They reuse GroupMessagesListTest's helpers for
 * making groups, reading reply fields, listing a group's messages on the server and polling with
 * settle. Each test creates a group whose admin is OTHER and opens the composer with the extras
 * the messages list sends. It then waits until the screen holds a draft id from the server, and
 * the group's hashtags when asked for, before typing, picking media and pressing buttons. Outcomes
 * are checked on the server. A deleted draft shows up as create_message answering "[]" for its id,
 * and an upload shows up as the media URL answering HTTP 200.
 */
package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.OTHER;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.createGroup;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.field;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.serverMessages;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.settle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import tat.example.ildar.seer.AppTest;

@RunWith(RobolectricTestRunner.class)
public class CreateMessageTest {
    /** Opened as the messages list opens it (server, groupid, groupname, adminid, username); waits for the draft id. */
    static ActivityController<Group_Create_Message_Activity> open(String groupId, boolean withHashtags) throws Exception {
        // Done before the activity is built, so it is in place when the screen first runs.
        AppTest.setUpPicassoProvider();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_Create_Message_Activity.class)
                .putExtra("server", 1).putExtra("groupid", groupId).putExtra("groupname", "Roads")
                .putExtra("adminid", OTHER).putExtra("username", "Me");
        // setup() takes the screen to resumed; the controller is returned so a test can drive the
        // rest of its lifecycle.
        ActivityController<Group_Create_Message_Activity> controller =
                Robolectric.buildActivity(Group_Create_Message_Activity.class, intent).setup();
        Group_Create_Message_Activity activity = controller.get();
        // messageId becomes non-null once the draft exists on the server. With withHashtags the
        // wait also needs at least one loaded hashtag; without it, the hashtag check is skipped,
        // since a group with none would never satisfy it.
        assertTrue(settle(() -> activity.messageId != null && (activity.hashtags.length > 0 || !withHashtags)));
        return controller;
    }

    /**
     * Sending: a line naming a placed hashtag with the police emoji drops a marker of type 40
     * there, the message is published, and the screen returns updatemessage=true.
     */
    @Test
    public void sendWithHashtag() throws Exception {
        String groupId = createGroup(OTHER, "Roads");
        // The hashtag's id comes back in the reply's hi field; setting its coordinates next is
        // what makes it placed.
        String hashtagId = field(AppTest.postForm("groups/hashtags/set_hashtag_name.php", "user_id", OTHER, "group_id", groupId,
                "hashtag_name", "#bridge"), "hi");
        AppTest.postForm("groups/hashtags/set_hashtag_coor.php", "user_id", OTHER, "hashtag_id", hashtagId,
                "hashtag_lat", "12.345", "hashtag_lon", "23.456");
        Group_Create_Message_Activity activity = open(groupId, true).get();
        // Row 0, column 1 of the loaded hashtags holds the name, so the placed hashtag has reached
        // the screen.
        assertEquals("#bridge", activity.hashtags[0][1]);
        // The first line names the hashtag after the emoji; the body follows on the next line.
        activity.messageInput.setText("🚔 #bridge\nslow down");
        // In this screen attachButton is the control that publishes; the activity finishes once
        // sending is done.
        activity.attachButton.performClick();
        assertTrue(settle(() -> activity.isFinishing()));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("true", shadowOf(activity).getResultIntent().getStringExtra("updatemessage"));
        assertTrue(serverMessages(groupId).contains("slow down"));
        // A box of 12.3 to 12.4 latitude and 23.4 to 23.5 longitude contains the hashtag's point,
        // 12.345 and 23.456, so a marker dropped there is returned.
        String markers = AppTest.postForm("markers/load_markers.php", "user_id", OTHER, "pos_lat_diap1", "12.3",
                "pos_lat_diap2", "12.4", "pos_lon_diap1", "23.4", "pos_lon_diap2", "23.5");
        // The whole reply is the failure message, so a miss shows what was loaded.
        assertTrue(markers, markers.contains("\"pt\":40"));
    }

    /** A line naming two placed hashtags, one inside the other, with a single '#' is sent with both. */
    @Test
    public void lineNamingNestedHashtagsIsSent() throws Exception {
        String groupId = createGroup(OTHER, "Fords");
        // #ford is a prefix of #fordway; both are placed at the same point, so matching the line
        // must cope with one name inside the other.
        for (String name : new String[]{"#ford", "#fordway"}) {
            String hashtagId = field(AppTest.postForm("groups/hashtags/set_hashtag_name.php", "user_id", OTHER,
                    "group_id", groupId, "hashtag_name", name), "hi");
            AppTest.postForm("groups/hashtags/set_hashtag_coor.php", "user_id", OTHER, "hashtag_id", hashtagId,
                    "hashtag_lat", "13.345", "hashtag_lon", "24.456");
        }
        Group_Create_Message_Activity activity = open(groupId, true).get();
        activity.messageInput.setText("📸 #fordway\ncamera");
        activity.attachButton.performClick();
        assertTrue(settle(() -> activity.isFinishing()));
        assertTrue(serverMessages(groupId).contains("camera"));
    }

    /** A '#' in a group without placed hashtags is sent as plain text. */
    @Test
    public void hashWithoutPlacedHashtagsIsSent() throws Exception {
        String groupId = createGroup(OTHER, "Plain");
        // Opened without waiting for hashtags, because this group has none and that wait would
        // never end.
        Group_Create_Message_Activity activity = open(groupId, false).get();
        activity.messageInput.setText("#bridge slow down");
        activity.attachButton.performClick();
        assertTrue(settle(() -> activity.isFinishing()));
        assertTrue(serverMessages(groupId).contains("#bridge slow down"));
    }

    /** Leaving without sending deletes the pre-created draft on the server. */
    @Test
    public void discardDeletesDraft() throws Exception {
        String groupId = createGroup(OTHER, "Drafts");
        ActivityController<Group_Create_Message_Activity> controller = open(groupId, false);
        // Read before leaving, since it is needed once the screen is gone.
        String draft = controller.get().messageId;
        // Back and then a full teardown, as a user leaving the screen does; the draft's deletion
        // is triggered somewhere along this path.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        String me = AppTest.appUserId();
        assertTrue(settle(() -> {
            try {
                // Deletion finishes asynchronously, so this polls. Publishing into the draft id
                // answers "[]" only once the draft no longer exists; an exception counts as not
                // yet.
                return AppTest.postForm("groups/messages/create_message.php", "user_id", me, "message_id", draft,
                        "text_message", "late", "theme_message", "0", "image_count", "0", "video_status", "")
                        .equals("[]");
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /**
     * HTTP status of a plain GET; try-with-resources closes the response so polled calls do not
     * leak connections.
     */
    static int status(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.code();
        }
    }

    /** A picture picked from the gallery is uploaded small and then large under the draft's id, slot 1. */
    @Test
    public void pickedImageIsUploaded() throws Exception {
        String groupId = createGroup(OTHER, "Photos");
        // A real JPEG from OpenContentViewerTest written to a temp file, which the fake gallery
        // provider will serve.
        File picture = File.createTempFile("photo", ".jpg");
        Files.write(picture.toPath(), OpenContentViewerTest.jpeg());
        AppTest.PickedImageGallery.path = picture.getAbsolutePath();
        Robolectric.setupContentProvider(AppTest.PickedImageGallery.class, "media");
        // Granted up front, so the screen goes straight to the picker instead of asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        Group_Create_Message_Activity activity = open(groupId, false).get();
        activity.findViewById(tat.example.ildar.seer.R.id.btnmention).performClick();
        // In this screen btnmention starts the image picker, for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picker's reply is fed back against the same request intent, as the system would
        // return the chosen item.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        String id = activity.messageId;
        // The media path puts the first three characters of the draft id in a directory, then the
        // id with slot suffix _1: an id of 12345 gives 123/12345_1.jpg.
        String slot = id.substring(0, 3) + "/" + id + "_1.jpg";
        // Both the small and the large copy must be served before the test passes.
        assertTrue(settle(() -> {
            try {
                return status(GroupMessagesListTest.BASE + "images/groups/messages/small/" + slot) == 200
                        && status(GroupMessagesListTest.BASE + "images/groups/messages/large/" + slot) == 200;
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /**
     * Videos picked from the gallery: a small one is uploaded as it is, one of 5 MiB or more is
     * compressed first; both land in their slots and are marked for the send.
     */
    @Test
    public void pickedVideosAreUploaded() throws Exception {
        String groupId = createGroup(OTHER, "Videos");
        File small = File.createTempFile("clip", ".mp4");
        // 4 KiB stays under the 5 MiB line and 6 MiB is over it, so one clip is sent as it is and
        // the other is compressed. The bytes are zeros; their size is what matters.
        Files.write(small.toPath(), new byte[4096]);
        File large = File.createTempFile("long", ".mp4");
        Files.write(large.toPath(), new byte[6 * 1024 * 1024]);
        AppTest.PickedImageGallery.files.put("/external/video/media/1", small.getAbsolutePath());
        AppTest.PickedImageGallery.files.put("/external/video/media/2", large.getAbsolutePath());
        // The shadow retriever answers by file path, so each clip gets a 640 by 360 size and a
        // frame at 5.
        for (File video : new File[] {small, large}) {
            // what the media framework reads from a real clip: its size and a first frame
            ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(),
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
            ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(),
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
            ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 5L,
                    Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        }
        Robolectric.setupContentProvider(AppTest.PickedImageGallery.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        Group_Create_Message_Activity activity = open(groupId, false).get();
        for (String n : new String[] {"1", "2"}) {
            // the gallery's stream of the clip (Robolectric's resolver does not go to providers for streams)
            shadowOf(activity.getContentResolver()).registerInputStream(
                    Uri.parse("content://media/external/video/media/" + n),
                    new java.io.FileInputStream(AppTest.PickedImageGallery.files.get("/external/video/media/" + n)));
            // In this screen btnsend opens the video picker; the type check below confirms it.
            activity.findViewById(tat.example.ildar.seer.R.id.btnsend).performClick();
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals("video/*", pick.getType());
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://media/external/video/media/" + n)));
        }
        // Slot numbers are appended in pick order, so two videos give "12".
        assertEquals("12", activity.videoIndices);
        String id = activity.messageId;
        // Videos use the same three-character directory scheme as images, with suffixes _1.mp4 and
        // _2.mp4.
        String base = GroupMessagesListTest.BASE + "videos/groups/messages/" + id.substring(0, 3) + "/" + id;
        assertTrue(settle(() -> {
            try {
                return status(base + "_1.mp4") == 200 && status(base + "_2.mp4") == 200;
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /** A user the admin has banned cannot publish: the screen closes without asking the list to refresh and the draft is deleted. */
    @Test
    public void bannedUserCannotSend() throws Exception {
        String groupId = createGroup(OTHER, "Strict");
        String me = AppTest.appUserId();
        // The app's user is banned before the composer opens, so the draft exists but publishing
        // is refused.
        AppTest.postForm("groups/control/ban_user.php", "user_id", me, "group_id", groupId);
        Group_Create_Message_Activity activity = open(groupId, false).get();
        String draft = activity.messageId;
        activity.messageInput.setText("let me in");
        activity.attachButton.performClick();
        assertTrue(settle(() -> activity.isFinishing()));
        Intent result = shadowOf(activity).getResultIntent();
        // No result intent, or one without updatemessage=true, both mean the list is not asked to
        // refresh.
        assertTrue(result == null || !"true".equals(result.getStringExtra("updatemessage")));
        // Same "[]" check as discardDeletesDraft: the refused draft must also be removed.
        assertTrue(settle(() -> {
            try {
                return AppTest.postForm("groups/messages/create_message.php", "user_id", me, "message_id", draft,
                        "text_message", "x", "theme_message", "0", "image_count", "0", "video_status", "").equals("[]");
            } catch (Exception e) {
                return false;
            }
        }));
    }
}
