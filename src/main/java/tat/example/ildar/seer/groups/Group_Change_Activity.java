/*
 * Loads and edits one group on one of two servers. onCreate takes the server number and the
 * groupid extra, binds views and click listeners, and registers the image-picker launcher. It then
 * posts user_id and group_id to groups/load_group_info.php, and GroupInfoListCallback handles the
 * reply with a RequestHolder. pickImage asks the system for an image and is also invoked once
 * permission request 808 is granted. The two uploader holders read imagePath, shrink that file
 * through resizeImageToFile and post it as an image form part to the large or small image endpoint
 * on serverUrl, so imagePath and serverUrl must be set before either of them runs.
 */
package tat.example.ildar.seer.groups;

import contracts.StartForResultContract;
import device.DeviceId;
import app.handlers.ActivityCancelClickListener;
import app.handlers.ActivityResultHandler;
import app.handlers.DialogOrTermsClickListener;
import app.handlers.GroupFormSaveClickListener;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import app.listeners.ClickActionListener;
import urls.RequestUrlHelper;
import app.work.StringFormatter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import app.listeners.MarkerTypeDialogOrToastRunnable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Edits a group. onCreate picks the server, wires the buttons and requests the current group info.
 * Each inner holder owns its own OkHttpClient for one kind of request.
 */
public class Group_Change_Activity extends AppCompatActivity {
    public String groupId;

    /**
     * Holds the same groupid extra as groupId and is used as the base name of each uploaded image
     * file.
     */
    public String groupName;

    /**
     * Passed as the parameter bundle to the analytics call in onCreate.
     */
    public final Bundle extras = new Bundle();

    public String title;
    public String description;
    public String location;

    public Button smallImageButton;
    public Button uploadButton;

    /**
     * Launched by pickImage; the ActivityResultHandler given at registration handles the result.
     */
    public ActivityResultLauncher pickImageLauncher;

    public Button addButton;
    public Button saveButton;
    public EditText nameInput;
    public EditText descriptionInput;
    public ImageView groupImage;

    public ProgressBar progressBar;
    public String photoPath;
    public Toast toast;
    /**
     * Source image path that both uploaders read, for resizing and for the extension of the upload
     * name. It must point to a decodable image before either uploader runs.
     */
    public String imagePath;
    /**
     * Base URL picked in onCreate; each request resolves its endpoint path against it.
     */
    public String serverUrl;
    public String serverName;
    public static final int REQUEST_CODE;
    public boolean loading;
    public boolean changed;

    static {
        REQUEST_CODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558485);
        this.getWindow().addFlags(128);
        this.getWindow().setSoftInputMode(20);
        this.progressBar = (ProgressBar) this.findViewById(2131362561);
        this.progressBar.setVisibility(View.VISIBLE);

        this.nameInput = (EditText) this.findViewById(2131362149);
        this.descriptionInput = (EditText) this.findViewById(2131362146);
        this.addButton = (Button) this.findViewById(2131361974);
        this.saveButton = (Button) this.findViewById(2131361977);
        TextView textView = (TextView) this.findViewById(2131362791);
        this.smallImageButton = (Button) this.findViewById(2131361987);
        this.uploadButton = (Button) this.findViewById(2131361973);
        this.groupImage = (ImageView) this.findViewById(2131362290);
        this.groupImage.setImageResource(2131231203);

        // A NullPointerException from this call is swallowed, so the rest of onCreate still runs.
        try {
            FirebaseAnalytics.getInstance(this).a(this.extras, "open_group_change_activity");
        } catch (NullPointerException ignored) {
        }

        Intent intent = this.getIntent();
        // A missing extra means server 1. The values 1 and 2 select one of two URL resources, and
        // any other value leaves serverUrl unset.
        int server = intent.getIntExtra("server", 1);
        String groupIdExtra = intent.getStringExtra("groupid");
        this.groupId = groupIdExtra;
        this.groupName = groupIdExtra;
        String firstServerUrl = this.getResources().getString(2131886586);
        String secondServerUrl = this.getResources().getString(2131886791);
        if (server == 1) {
            this.serverUrl = firstServerUrl;
        } else if (server == 2) {
            this.serverUrl = secondServerUrl;
        }

        this.saveButton.setOnClickListener(new DialogOrTermsClickListener(this, 0));
        this.smallImageButton.setOnClickListener(new GroupFormSaveClickListener(this, 0));
        this.uploadButton.setOnClickListener(new ActivityCancelClickListener(this, 0));
        this.addButton.setOnClickListener(new ClickActionListener(this, 2));
        // Registered here, during onCreate, because registering after the activity has started
        // throws IllegalStateException.
        this.pickImageLauncher = this.registerForActivityResult(new StartForResultContract(), new ActivityResultHandler(this, 0));
        // Each load gets a fresh RequestHolder, which supplies its own client and this activity to
        // GroupInfoListCallback.
        RequestHolder holder = new RequestHolder();
        MultipartBody.Builder formBuilder = new MultipartBody.Builder();
        formBuilder.setType(MultipartBody.FORM);
        // The device id read through the content resolver is sent as user_id, together with the
        // group id.
        formBuilder.addFormDataPart("user_id", DeviceId.get(this.getContentResolver()));
        formBuilder.addFormDataPart("group_id", this.groupId);
        MultipartBody formBody = formBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();
        RequestUrlHelper.setUrl(new StringBuilder(), this.serverUrl, "groups/load_group_info.php", requestBuilder);
        requestBuilder.method("POST", formBody);
        Request request = requestBuilder.build();
        OkHttpClient client = holder.client;
        // enqueue returns at once; the callback handles the reply later on an OkHttp background
        // thread.
        client.newCall(request).enqueue(new GroupInfoListCallback(holder));
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request 808 with its first result granted opens the picker. A denial, or an empty
        // result array as on a cancelled request, does nothing.
        if ((requestCode == 808) && (grantResults.length > 0) && (grantResults[0]
                == PackageManager.PERMISSION_GRANTED)) {
            this.pickImage();
        }
    }

    /**
     * Scales the image at filePath and writes it as JPEG to one fixed cache file, which each call
     * overwrites. When small is true, a centre square crop is scaled to 1000x1000 at quality 20.
     * Otherwise the longest side is capped at 1800 at quality 40. On any error the trace is logged,
     * the file is deleted and the same File is still returned, so the upload fails.
     */
    public final File resizeImageToFile(String filePath,
                                        boolean small) {
        File file = null;

        try {
            file = new File(this.getCacheDir() + File.separator + "12345.jpg");
            Bitmap result;
            Bitmap decoded;
            if (small) {
                // decodeFile returns null for a missing or undecodable file; the following
                // getWidth then throws, and the catch deletes the file.
                Bitmap source = BitmapFactory.decodeFile(filePath);
                // Largest centred square: for 4000x3000, side is 3000, x is 500 and y is 0.
                int side = Math.min(source.getWidth(), source.getHeight());
                int x = (source.getWidth() - side) / 2;
                int y = (source.getHeight() - side) / 2;
                Bitmap cropped = Bitmap.createBitmap(source, x, y, side, side);
                // createBitmap can hand back the source itself when the crop covers all of it, as
                // for an image that is already square, so recycling is skipped then to keep the
                // bitmap that is still in use.
                if (cropped != source) {
                    source.recycle();
                }

                // Crops smaller than 1000 are enlarged to this size too.
                source = Bitmap.createScaledBitmap(cropped, 1000, 1000, false);
                result = source;
            } else {
                decoded = BitmapFactory.decodeFile(filePath);
                result = decoded;
                // Images whose longer side is 1800 or less are written at their decoded size.
                if (Math.max(decoded.getWidth(), decoded.getHeight()) > 1800) {
                    if (decoded.getWidth() > decoded.getHeight()) {
                        // Landscape keeps the aspect ratio: 4000x3000 has a ratio of 1.333, so the
                        // height is round(1800 / 1.333) = 1350, giving 1800x1350.
                        decoded = Bitmap.createScaledBitmap(
                                decoded,
                                1800,
                                (int) Math.round((double) 1800 /
                                        ((double) decoded.getWidth() / decoded.getHeight()))
                                , false);
                        result = decoded;
                    } else if (decoded.getHeight() > decoded.getWidth()) {
                        // Portrait mirrors it: 3000x4000 becomes 1350x1800.
                        decoded = Bitmap.createScaledBitmap(
                                decoded,
                                (int) Math.round((double) 1800 /
                                        ((double) decoded.getHeight() / decoded.getWidth())),
                                1800,
                                false
                        );
                        result = decoded;
                    } else {
                        // A square larger than 1800 becomes 1800x1800.
                        result = Bitmap.createScaledBitmap(decoded, 1800, 1800, false);
                    }
                }
            }

            // The image is compressed fully in memory first, so the file is written in one call
            // and only after encoding has succeeded.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            if (small) {
                result.compress(Bitmap.CompressFormat.JPEG, 20, stream);
            } else {
                result.compress(Bitmap.CompressFormat.JPEG, 40, stream);
            }

            byte[] bytes = stream.toByteArray();
            FileOutputStream fileStream = new FileOutputStream(file);
            fileStream.write(bytes);
            fileStream.flush();
            fileStream.close();
            return file;
        } catch (Exception exception) {
            exception.printStackTrace();
            if (file != null) {
                file.delete();
            }
            return file;
        }
    }

    /**
     * Needs pickImageLauncher from onCreate; the chosen image comes back to ActivityResultHandler.
     */
    public final void pickImage() {
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        this.pickImageLauncher.launch(intent);
    }

    public final void showMessage(String message) {
        // Posts the work to the UI thread, so it can be called from OkHttp callback threads.
        runOnUiThread(new MarkerTypeDialogOrToastRunnable(this, 2, message));
    }

    /**
     * Holder for the group-info load: a fresh client plus a reference to this activity for
     * GroupInfoListCallback.
     */
    public final class RequestHolder {
        public final OkHttpClient client = new OkHttpClient();
        public final Group_Change_Activity activity = Group_Change_Activity.this;
    }

    public final class GroupNotifyHolder {
        public final OkHttpClient client = new OkHttpClient();
        public final Group_Change_Activity activity = Group_Change_Activity.this;
    }

    /**
     * Holds only a client, with no reference back to the activity.
     */
    public final class ClientHolder {
        public final OkHttpClient client = new OkHttpClient();
    }

    public final class GroupImageUploader {
        public final OkHttpClient client = new OkHttpClient();
        public final Group_Change_Activity activity = Group_Change_Activity.this;

        /**
         * Returns the enclosing activity, the same object as the activity field.
         */
        private Group_Change_Activity owner() {
            return Group_Change_Activity.this;
        }

        /**
         * Full-size upload: the image is resized with small set to false and posted to
         * upload_large_group_image.php, and GroupChangeCallback2 handles the reply.
         */
        public static void uploadGroupImage(GroupImageUploader uploader) {
            Group_Change_Activity activity = uploader.owner();
            File file = activity.resizeImageToFile(activity.imagePath, false);
            String path = activity.imagePath;
            // Text after the last dot of the source path, e.g. jpg for /pics/cat.jpg. A path
            // without a dot gives the whole path, because lastIndexOf returns -1.
            String extension = path.substring(path.lastIndexOf(".") + 1);
            String fileName = StringFormatter.concat(new StringBuilder(), activity.groupName, ".", extension);
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            MediaType mimeType = MediaType.get("image/*");
            // The file body is read when the request is sent, and both uploaders use the same
            // cache file, so a later resize must not start before this upload has been written
            // out.
            formBuilder.addFormDataPart("image", fileName, RequestBody.create(mimeType, file));
            MultipartBody formBody = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            RequestUrlHelper.setUrl(new StringBuilder(), activity.serverUrl, "groups/control/upload_large_group_image.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            Request request = requestBuilder.build();
            OkHttpClient client = uploader.client;
            client.newCall(request).enqueue(new GroupChangeCallback2(uploader));
        }
    }

    public final class GroupSmallImageUploader {
        public final OkHttpClient client = new OkHttpClient();
        public final Group_Change_Activity activity = Group_Change_Activity.this;

        private Group_Change_Activity owner() {
            return Group_Change_Activity.this;
        }

        /**
         * Small-image upload: the 1000x1000 square from resizeImageToFile with small set to true
         * goes to upload_small_group_image.php, and GroupChangeRetryCallback handles the reply.
         */
        public static void uploadSmallGroupImage(GroupSmallImageUploader uploader) {
            Group_Change_Activity activity = uploader.owner();
            File file = activity.resizeImageToFile(activity.imagePath, true);
            String path = activity.imagePath;
            // Same extension rule as the full-size upload: the text after the last dot, or the
            // whole path when there is no dot.
            String extension = path.substring(path.lastIndexOf(".") + 1);
            String fileName = StringFormatter.concat(new StringBuilder(), activity.groupName, ".", extension);
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            MediaType mimeType = MediaType.get("image/*");
            formBuilder.addFormDataPart("image", fileName, RequestBody.create(mimeType, file));
            MultipartBody formBody = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            RequestUrlHelper.setUrl(new StringBuilder(), activity.serverUrl, "groups/control/upload_small_group_image.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            Request request = requestBuilder.build();
            OkHttpClient client = uploader.client;
            client.newCall(request).enqueue(new GroupChangeRetryCallback(uploader));
        }
    }
}
