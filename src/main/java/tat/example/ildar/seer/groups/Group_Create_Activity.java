/*
 * Runs the form for creating a group and prepares the group image for upload. onCreate builds the
 * screen, picks the server address from the "server" extra, shows a warning dialog, attaches the
 * click handlers and registers the image-picker launcher. openGallery starts that launcher
 * directly, and also runs when storage permission request 808 is granted. onResume rereads the
 * terms flag. The two upload classes read imagePath, imageName and serverUrl from the activity, so
 * these must be set before an upload starts: they turn the picked file into a JPEG with
 * createResizedImageFile and POST it as a multipart form.
 */
package tat.example.ildar.seer.groups;

import app.handlers.ActivityCancelClickListener;
import app.listeners.ClickActionListener;
import app.handlers.DialogDismissListener;
import app.handlers.DialogOrTermsClickListener;
import app.handlers.GroupFormSaveClickListener;
import app.listeners.ToastOrMarkerRunnable;
import app.listeners.ViewActionListener;
import app.work.StringFormatter;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import result.IntentResultContract;
import urls.UrlBuilder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import app.handlers.GroupImageOrCommentsResultHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import tat.example.ildar.seer.R;

public class Group_Create_Activity extends AppCompatActivity {
    //region Variables

    public static final int REQUEST_CODE_UNUSED = 0;
    /**
     * Passed with the event name to analytics in onCreate; nothing is put into it here, so the
     * event carries no parameters.
     */
    public final Bundle analyticsBundle = new Bundle();
    /**
     * Base address for every request, set in onCreate from the "server" extra: 1 gives the first
     * configured URL and 2 the second. Any other value leaves it null.
     */
    public String serverUrl;
    public String lat;
    public String groupId;
    public Button cancelButton;
    public EditText nameInput;
    public EditText descriptionInput;
    public CheckBox privacyCheckBox;
    public CheckBox notifyCheckBox;
    public Button createButton;
    public Button removeImageButton;
    public boolean uploading;
    public boolean imageSelected;
    /**
     * True only when the stored "termsofuse" value equals 1. It is reread on every resume, so an
     * acceptance made on another screen shows up on return.
     */
    public boolean termsAccepted;
    public ImageView imageView;
    /**
     * Becomes the base name of the uploaded file; the extension is appended from imagePath.
     */
    public String imageName;
    /**
     * Source file path read by both uploads: it is decoded for resizing and also supplies the
     * extension of the uploaded name.
     */
    public String imagePath;
    public androidx.activity.result.b_2 imagePickerLauncher;
    public String groupName;
    public String groupDescription;
    public ProgressBar progressBar;
    public TextView hintText;
    public final String groupNameHint = "";
    public final String groupDescriptionHint = "";
    public Toast toast;

    //endregion
    //region Lifecycle

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_create);

        // Keeps the display on while the form is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Opens the keyboard at once and resizes the layout so the inputs stay visible above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        progressBar = findViewById(R.id.progressBar);

        nameInput = findViewById(R.id.userNameEditText);
        descriptionInput = findViewById(R.id.editTextGroupDescription);

        privacyCheckBox = findViewById(R.id.checkBoxPrivacy);
        notifyCheckBox = findViewById(R.id.checkBoxNotify);

        createButton = findViewById(R.id.saveUpdatesButton);
        removeImageButton = findViewById(R.id.chooseImageButton);

        hintText = findViewById(R.id.hintTV);
        Button hintButton = findViewById(R.id.saveNameButton);
        cancelButton = findViewById(R.id.cancelDialogButton);

        imageView = findViewById(R.id.imageView);
        // Placeholder shown until an image is picked.
        imageView.setImageResource(R.drawable.empty_image);

        Intent sourceIntent = getIntent();
        // A missing extra defaults to 1, which selects the first server.
        int server = sourceIntent.getIntExtra("server", 1);
        String firstServerUrl = getResources().getString(R.string.app_server_url_lua);
        String secondServerUrl = getResources().getString(R.string.app_server_url_cpm);
        if (server == 1) {
            serverUrl = firstServerUrl;
        } else if (server == 2) {
            serverUrl = secondServerUrl;
        }

        // Each creation of the activity shows this warning first; its single OK button gets
        // DialogDismissListener with mode 0.
        String dialogMessage = getResources().getString(R.string.dialog_message_req_3);

        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        dialogBuilder.setTitle(R.string.warning);
        dialogBuilder.setMessage(dialogMessage);
        dialogBuilder.setPositiveButton(R.string.ok, new DialogDismissListener(0));

        dialogBuilder.create().show();

        // A NullPointerException from analytics is swallowed, so the form still opens without the
        // event.
        try {
            FirebaseAnalytics.getInstance(this).a(analyticsBundle,
                    "open_group_create_activity");
        } catch (NullPointerException e) {
            // analytics failures are ignored
        }

        // Each view gets a handler holding this activity and a mode number, so the handler can
        // reach the public fields above.
        hintText.setOnClickListener(new ClickActionListener(this, 3));

        hintButton.setOnClickListener(new DialogOrTermsClickListener(this, 1));

        cancelButton.setOnClickListener(new ActivityCancelClickListener(this, 1));

        createButton.setOnClickListener(new GroupFormSaveClickListener(this, 3));

        removeImageButton.setOnClickListener(new ViewActionListener(this, 2));

        final IntentResultContract requestContract = new IntentResultContract();

        // registerForActivityResult has to be called while the activity is being created, before
        // it is started, which is why the launcher is built here and not in openGallery. Picked
        // images go to GroupImageOrCommentsResultHandler in mode 1.
        imagePickerLauncher = new androidx.activity.result.b_2(registerForActivityResult(requestContract, new GroupImageOrCommentsResultHandler(1, this)));
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                                 final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 808 is handled. The gallery opens only if the first result is a grant; an
        // empty result array, as from a cancelled request, does nothing.
        if (requestCode == 808) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The terms screen opened from this form stores termsofuse=1 on acceptance.
        SharedPreferences preferences = getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        // A missing preference reads as 0, so the terms count as not accepted.
        termsAccepted = preferences.getInt("termsofuse", 0) == 1;
    }

    //endregion
    //region UI Actions

    public final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        imagePickerLauncher.c(intent);
    }

    //endregion
    //region Image Processing

    public final File createResizedImageFile(final String imagePath, final boolean isSmallImage) {
        File imageFile = null;

        try {

            // Every call writes this same cache file, replacing whatever the previous call wrote.
            imageFile = new File(getCacheDir() + File.separator + "12345.jpg");

            Bitmap baseBitmap;

            // The small variant is square and 1000 by 1000 pixels. The large variant keeps the
            // aspect ratio with the longer side capped at 1800.
            if (isSmallImage) {

                // Center-crop to a square before scaling
                Bitmap bitmapE1 = BitmapFactory.decodeFile(imagePath);
                // The crop uses the shorter side and centres it. Example: for 1200x800, the side
                // is 800, the x offset is (1200-800)/2 = 200 and the y offset is 0.
                int sizeBitMap = Math.min(bitmapE1.getWidth(), bitmapE1.getHeight());
                Bitmap cutImage = Bitmap.createBitmap(bitmapE1, (bitmapE1
                                        .getWidth() - sizeBitMap) / 2, (bitmapE1
                                        .getHeight() - sizeBitMap) / 2, sizeBitMap, sizeBitMap
                );
                // createBitmap can return the very same instance when the crop covers the whole
                // bitmap, for example with a square source. Recycling it then would destroy the
                // image about to be scaled.
                if (cutImage != bitmapE1) {
                    bitmapE1.recycle();
                }

                // Passing false turns off filtering, so scaling uses the faster, lower-quality
                // sampling.
                baseBitmap = Bitmap.createScaledBitmap(cutImage, 1000, 1000, false);
            } else {

                baseBitmap = BitmapFactory.decodeFile(imagePath);

                int bitmapEW = baseBitmap.getWidth();
                int bitmapEH = baseBitmap.getHeight();
                // Images whose longer side is 1800 or less are kept at their decoded size.
                if (Math.max(bitmapEW, bitmapEH) > 1800) {

                    // Scale the longer side down to 1800 keeping the aspect ratio
                    if (baseBitmap.getWidth() > baseBitmap.getHeight()) {

                        // Landscape example: for 3600x2400, the ratio is 1.5 and 1800/1.5 = 1200,
                        // so the result is 1800x1200.
                        double i = 1800.0 / ((double) baseBitmap.getWidth() /
                                                baseBitmap.getHeight());
                        int ii = (int) Math.round(i);
                        baseBitmap = Bitmap.createScaledBitmap(baseBitmap, 1800, ii, false);
                    } else if (baseBitmap.getHeight() > baseBitmap.getWidth()) {

                        // Portrait example: for 2000x4000, the ratio is 2 and 1800/2 = 900, so the
                        // result is 900x1800.
                        double i = 1800.0 / ((double) baseBitmap.getHeight() /
                                                baseBitmap.getWidth());
                        int ii = (int) Math.round(i);
                        baseBitmap = Bitmap.createScaledBitmap(baseBitmap, ii, 1800, false);
                    } else {
                        baseBitmap = Bitmap.createScaledBitmap(baseBitmap, 1800, 1800, false);
                    }
                }
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            if (isSmallImage) {
                // The small image is saved at JPEG quality 20 and the large one at quality 40.
                baseBitmap.compress(Bitmap.CompressFormat.JPEG, 20, baos);
            } else {
                baseBitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
            }
            byte[] imData = baos.toByteArray();

            FileOutputStream fos = new FileOutputStream(imageFile);

            fos.write(imData);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (imageFile != null) {
                imageFile.delete();
            }
        }

        return imageFile;
    }

    //endregion
    //region Image Upload

    public final class CallHolder {
        /**
         * Pairs an HTTP client with the enclosing activity; it has no behaviour of its own.
         */
        public final OkHttpClient request = new OkHttpClient();
        public final Group_Create_Activity client = Group_Create_Activity.this;
    }

    public final class LargeImageUpload {
        public final OkHttpClient request = new OkHttpClient();
        public final Group_Create_Activity client = Group_Create_Activity.this;
        public final Group_Create_Activity activity = Group_Create_Activity.this;

        /**
         * The resize runs on the calling thread. enqueue then sends the POST to
         * upload_large_group_image.php on an OkHttp background thread, and
         * GroupCreateResultCallback receives the response there, not on the UI thread.
         */
        public static void upload(LargeImageUpload upload) {
            Group_Create_Activity activity = upload.outerActivity();
            File largeImageFile = activity.createResizedImageFile(activity.imagePath, false);
            String path = activity.imagePath;
            // The extension is the text after the last dot. Example: "/photos/pic.png" gives
            // "png". A path with no dot gives lastIndexOf -1, plus 1 is 0, so the whole path is
            // used.
            String largeImageFileExt = path.substring(path.lastIndexOf(".") + 1);
            String largeImageFileFullName = StringFormatter.concat(new StringBuilder(),
                    activity.imageName, ".", largeImageFileExt);

            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            formBuilder.addFormDataPart(
                    "image",
                    largeImageFileFullName,
                    RequestBody.create(MediaType.get("image/*"), largeImageFile));
            MultipartBody formData = formBuilder.build();

            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.setUrl(new StringBuilder(), activity.serverUrl,
                    "groups/control/upload_large_group_image.php", requestBuilder);
            requestBuilder.method("POST", formData);
            Request httpRequest = requestBuilder.build();

            // Each upload object owns its own client, created with the object.
            OkHttpClient client = upload.request;
            client.newCall(httpRequest)
                    .enqueue(new GroupCreateResultCallback(upload));
        }

        private Group_Create_Activity outerActivity() {
            return Group_Create_Activity.this;
        }
    }

    public final class SmallImageUpload {
        public final OkHttpClient request = new OkHttpClient();
        public final Group_Create_Activity client = Group_Create_Activity.this;

        /**
         * Same steps as the large upload, but with the square 1000-pixel file. The request goes to
         * upload_small_group_image.php, and GroupJoinCallback handles the response.
         */
        public static void upload(SmallImageUpload upload) {
            Group_Create_Activity activity = upload.outerActivity();
            File smallImageFile = activity.createResizedImageFile(activity.imagePath, true);
            String path = activity.imagePath;
            String smallImageFileExt = path.substring(path.lastIndexOf(".") + 1);
            String smallImageFileFullName = StringFormatter.concat(new StringBuilder(),
                    activity.imageName, ".", smallImageFileExt);

            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            formBuilder.addFormDataPart(
                    "image",
                    smallImageFileFullName,
                    RequestBody.create(MediaType.get("image/*"), smallImageFile));
            MultipartBody formData = formBuilder.build();

            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.setUrl(new StringBuilder(), activity.serverUrl,
                    "groups/control/upload_small_group_image.php", requestBuilder);
            requestBuilder.method("POST", formData);
            Request httpRequest = requestBuilder.build();

            OkHttpClient client = upload.request;
            client.newCall(httpRequest)
                    .enqueue(new GroupJoinCallback(upload));
        }

        private Group_Create_Activity outerActivity() {
            return Group_Create_Activity.this;
        }
    }

    //endregion
    //region Messages

    public final void showMessage(String message) {
        // Toasts must be shown on the main thread, so posting through runOnUiThread lets network
        // callback threads call this method.
        runOnUiThread(new ToastOrMarkerRunnable(this, message, 1));
    }

    //endregion
}
