/*
 * Drives the full-screen media viewer of a group message end to end. The test creates a group and
 * a message on the shared test server and uploads a picture and a video into the message's slots.
 * It then opens Group_Open_Content_Activity with the extras a message row would pass. upload and
 * jpeg are static helpers that make and send the files. The pages are read back through the
 * pager's inner RecyclerView once settle reports them bound.
 */
package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.BASE;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.OTHER;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.createGroup;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.field;
import static tat.example.ildar.seer.groups.GroupMessagesListTest.settle;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tat.example.ildar.seer.AppTest;

@RunWith(RobolectricTestRunner.class)
public class OpenContentViewerTest {
    /** A file upload as the compose screen sends it (field image or video, named <message>_<slot>.<ext>). */
    static void upload(String path, String fieldName, String fileName, byte[] bytes) throws Exception {
        // The part is always sent as application/octet-stream, whatever the bytes are, so only the
        // file name carries the slot number and the extension.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(fieldName, fileName, RequestBody.create(MediaType.parse("application/octet-stream"), bytes))
                .build();
        Request request = new Request.Builder().url(BASE + path).post(body).build();
        // The body is read and dropped and the status is not checked, so a failed upload shows up
        // only in the later assertions. Try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            response.body().string();
        }
    }

    static byte[] jpeg() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A new TYPE_INT_RGB image is all black, and writing it as JPEG gives a small, valid file
        // for the image loader to decode.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    /**
     * A message with a picture (slot 1) and a video (slot 2), opened at the picture as a row
     * opens it: the counter reads 1 of 2, the large picture loads and becomes zoomable, and the
     * next page plays the message's video.
     */
    @Test
    public void imageAndVideoPages() throws Exception {
        String groupId = createGroup(OTHER, "Media");
        // The pre-create call returns the new message id in mes_id. Every later file name and the
        // expected video URL are built from that id.
        String id = field(AppTest.postForm("groups/messages/pre_create_message.php", "user_id", OTHER, "group_id", groupId,
                "group_name", "g", "admin_message", "0", "media_server", BASE), "mes_id");
        upload("groups/messages/upload_large_message_image.php", "image", id + "_1.jpg", jpeg());
        // Sixty-four zero bytes are not a playable video. The test only checks which URI the
        // player was given, not playback.
        upload("groups/messages/upload_message_video.php", "video", id + "_2.mp4", new byte[64]);
        AppTest.postForm("groups/messages/create_message.php", "user_id", OTHER, "message_id", id, "text_message", "look",
                "theme_message", "0", "image_count", "1", "video_status", "2");
        // This must run before the activity is built, so that the activity's image loads go
        // through the test's provider.
        AppTest.setUpPicassoProvider();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_Open_Content_Activity.class)
                .putExtra("messageid", id).putExtra("nowpos", 1).putExtra("allcount", 2)
                .putExtra("blurstatus", "").putExtra("videostatus", "2").putExtra("mediaserver", BASE);
        Group_Open_Content_Activity activity =
                Robolectric.buildActivity(Group_Open_Content_Activity.class, intent).setup().get();
        // The word between the two numbers is matched as any run of non-space characters, so the
        // check does not depend on the locale's wording.
        assertTrue(activity.counterView.getText().toString().matches("1 \\S+ 2"));

        // ViewPager2's first child is its internal RecyclerView, which exposes the page holders
        // once they are bound.
        RecyclerView pages = (RecyclerView) activity.pager.getChildAt(0);
        assertTrue(settle(() -> pages.findViewHolderForAdapterPosition(0) != null));
        Group_Open_Content_Activity.MediaAdapter.MediaViewHolder picture =
                (Group_Open_Content_Activity.MediaAdapter.MediaViewHolder) pages.findViewHolderForAdapterPosition(0);
        // The loading indicator turns INVISIBLE when the load has finished. The scale type is
        // asserted only after that, on the loaded preview.
        assertTrue(settle(() -> picture.loading.getVisibility() == View.INVISIBLE));
        assertEquals(ImageView.ScaleType.MATRIX, picture.preview.getScaleType());

        // Passing false jumps to the page without a smooth scroll, so no animation frames are
        // needed before the second page binds.
        activity.pager.setCurrentItem(1, false);
        assertTrue(settle(() -> pages.findViewHolderForAdapterPosition(1) != null));
        assertTrue(activity.counterView.getText().toString().matches("2 \\S+ 2"));
        String video = activity.player.getCurrentMediaItem().localConfiguration.uri.toString();
        // The expected URL uses the first three characters of the id as a directory. For example,
        // id 12345 gives BASE + videos/groups/messages/123/12345_2.mp4.
        assertEquals(BASE + "videos/groups/messages/" + id.substring(0, 3) + "/" + id + "_2.mp4", video);
    }
}
