/*
 * Robolectric tests for Open_Image_Activity, the full-size picture screen. Each test calls
 * AppTest.server() and AppTest.setUpPicassoProvider() first. openLoaded then builds the activity
 * from an image_url intent and steps the paused main looper until the progress bar hides, which
 * marks the end of the load whether it worked or not. The first test uploads a generated JPEG
 * through OtherProfileTest.post before opening it, so the load succeeds and saving writes a
 * MediaStore row. The second opens a file name this test never uploads, so saving ends in the
 * error toast and no row.
 */
package tat.example.ildar.seer.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tat.example.ildar.seer.AppTest;
import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.R;

@RunWith(RobolectricTestRunner.class)
public class OpenImageTest {
    /** A large avatar on the server opens with zoom; the download button offers saving and confirms it. */
    @Test
    public void imageOpensZoomableAndOffersSaving() throws Exception {
        AppTest.server();
        // as Android does at start, the manifest's Picasso provider is created (Robolectric makes providers lazily)
        AppTest.setUpPicassoProvider();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 20×20 bitmap compressed to JPEG at quality 90, so the upload holds bytes that
        // decode as a picture and the successful load and save path can run.
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The upload uses user id 5550002 and file name 5550002.jpg, and openLoaded asks for that
        // same file name, so the order matters: upload first, open second.
        OtherProfileTest.post("users/profiles/upload_large_image_profile.php", new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("user_id", "5550002")
                .addFormDataPart("image", "5550002.jpg", RequestBody.create(MediaType.parse("image/*"), jpeg.toByteArray())));
        Open_Image_Activity activity = openLoaded("5550002.jpg");
        // The matrix scale type is what this test takes as the zoomable view being in place once
        // the picture has loaded.
        assertEquals(ImageView.ScaleType.MATRIX, activity.imageView.getScaleType());

        activity.findViewById(R.id.download_button).performClick();
        // The latest dialog is the choice list that the download button just opened; item 0 is the
        // save entry.
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(choice.getListView()).performItemClick(0);
        assertEquals(activity.getString(R.string.image_save_ok), ShadowToast.getTextOfLatestToast());
        // the shown picture went into the phone's pictures
        ShadowContentResolver.InsertStatement saved = shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertEquals("image/jpeg", saved.getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
    }

    /** A picture that failed to load (the error image shows) can't be saved, and the toast says so. */
    @Test
    public void failedPictureIsNotSaved() throws Exception {
        AppTest.server();
        AppTest.setUpPicassoProvider();
        // No upload in this test provides 5550404.jpg, so the load ends with the error image and
        // the save choice must refuse.
        Open_Image_Activity activity = openLoaded("5550404.jpg");
        activity.findViewById(R.id.download_button).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        assertEquals(activity.getString(R.string.image_save_error), ShadowToast.getTextOfLatestToast());
        // An empty insert list means nothing at all reached the content resolver.
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
    }

    /** The large avatar file on the server, opened as the profile screens open it, once its load has ended. */
    private static Open_Image_Activity openLoaded(String file) throws InterruptedException {
        // The intent carries the URL under image_url, the same extra that OtherProfileTest checks
        // the profile screen sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Open_Image_Activity.class)
                .putExtra("image_url", "http://127.0.0.1:8089/app/v2/images/users/avatars/large/555/" + file);
        Open_Image_Activity activity = Robolectric.buildActivity(Open_Image_Activity.class, intent).setup().get();
        // Picasso hands finished loads on in batches after a short delay of the (paused) clock
        assertTrue(AppTest.waitFor(() -> {
            // Each check advances the paused main looper by 250 ms, so Picasso's delayed hand-over
            // of finished loads gets to run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            // INVISIBLE is the state after both a good load and a failed one, which is why both
            // tests can share this helper.
            return activity.progressBar.getVisibility() == View.INVISIBLE;
        }));
        return activity;
    }
}
