/*
 * Lets the user write a city message and attach one picture. onCreate reads the location, user
 * name, VIP and paid status and server id from the intent, picks the API and upload servers, shows
 * the keyboard and the user's avatar, and registers the picture picker. setPreviewImage shows a
 * picked picture. compressImage turns it into a cache JPEG. SmallImageUploader sends that JPEG at
 * preview size and LargeImageUploader at full size, each as a multipart "image" part. OkHttp
 * delivers network replies off the UI thread, so dialogs and toasts are posted back with
 * runOnUiThread.
 */
package tat.example.ildar.seer.cities;

import app.callbacks.ImagePickResultCallback;
import app.callbacks.SoundLoadListener;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import app.handlers.CityComposeToastRunnable;

import identity.UserIds;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import app.listeners.ActionClickListener;
import app.listeners.ClickActionListener;
import app.listeners.MultiTaskRunnable;
import app.listeners.UiTaskRunnable;
import app.listeners.ViewActionListener;

import urls.UrlBuilder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import tat.example.ildar.seer.R;

import transforms.ImageTransformer;

public class City_Create_Message_Activity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public EditText messageField;
    public String latitude;
    public String longitude;
    /**
     * Path of the picked picture, read by both uploaders. Its extension is the text after the last
     * dot: "/x/photo.png" with imageName "abc" uploads as "abc.png". A path with no dot yields the
     * whole path as the extension.
     */
    public String imagePath;
    public ImageView previewView, avatarView;
    /**
     * Set by setPreviewImage once the picked file exists.
     */
    public boolean imageSelected;
    public String serverName;
    public String imageName;
    public String cacheName;
    public String vipStatus = "0";
    public String uploadServerName;
    public boolean sending;
    public SoundPool soundPool;
    public int clickSoundId;
    public ProgressBar progressBar;
    /**
     * When true, onDestroy hides progressBar and clears this flag.
     */
    public boolean progressVisible;
    public Toast toast;
    public ActivityResultLauncher imagePickLauncher;
    /** Set once the click sound has loaded; the send click plays it only then. */
    public boolean soundEnabled;
    /** The text sent by the last send click. */
    public String messageText;
    /**
     * Read after the message is created: unless set, the screen closes with the paid-user error
     * and no picture is uploaded. Set in onCreate from the caller's "paystatus" extra (1 = paid).
     */
    public boolean isPaid;

    /** Hides the upload progress dialog on the UI thread (same as postDialogTask). */
    public static void hideProgressDialog(City_Create_Message_Activity activity, ProgressDialog dialog) {
        postDialogTask(activity, dialog);
    }

    /**
     * Posting lets this be called from a network callback thread; UiTaskRunnable then runs with
     * the dialog on the UI thread.
     */
    public static void postDialogTask(City_Create_Message_Activity activity, ProgressDialog dialog) {
        activity.runOnUiThread(new UiTaskRunnable(1, dialog));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.city_create_company_message_activity);
        // Shows the keyboard on entry and resizes the layout around it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        this.messageField = findViewById(R.id.edit_text);

        Button sendButton = findViewById(R.id.message_send_button);
        Button cancelPreviewButton = findViewById(R.id.preview_cancel_button);
        Button addPhotoButton = findViewById(R.id.add_photo_button);

        TextView userNameView = findViewById(R.id.title);
        this.avatarView = findViewById(R.id.avatar);
        this.previewView = findViewById(R.id.preview_image);
        this.progressBar = findViewById(R.id.spinner);

        Intent intent = getIntent();
        int serverId = intent.getIntExtra("server", 1);
        this.latitude = intent.getStringExtra("lat");
        this.longitude = intent.getStringExtra("lon");
        String userName = intent.getStringExtra("userName");
        // Replaces the "0" default; getStringExtra gives null if the caller sent no vipstatus.
        this.vipStatus = intent.getStringExtra("vipstatus");
        this.isPaid = intent.getIntExtra("paystatus", 0) == 1;

        this.messageField.requestFocus();
        ((InputMethodManager) getSystemService("input_method")).showSoftInput(this.messageField, 1);
        this.soundPool = new SoundPool.Builder().build();
        this.soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        this.clickSoundId = this.soundPool.load(this, R.raw.click, 1);
        String serverStr1 = this.getResources().getString(R.string.server1);
        String serverStr2 = this.getResources().getString(R.string.server2);
        String uploadServerStr1 = this.getResources().getString(R.string.upload_server1);
        String uploadServerStr2 = this.getResources().getString(R.string.upload_server2);
        // Server 1 is the default id; only ids 1 and 2 set both server names.
        if (serverId == 1) {
            this.serverName = serverStr1;
            this.uploadServerName = uploadServerStr1;
        } else if (serverId == 2) {
            this.serverName = serverStr2;
            this.uploadServerName = uploadServerStr2;
        }

        sendButton.setOnClickListener(new ClickActionListener(this, 1));
        cancelPreviewButton.setOnClickListener(new ViewActionListener(this, 1));
        addPhotoButton.setOnClickListener(new ActionClickListener(this, 1));
        userNameView.setText(userName);
        // The user id must have at least three characters. Its first three name a folder, so id
        // "abcdef" loads .../small/abc/abcdef.jpg from serverName.
        String member_id = getUserId().substring(0, 3);
        Picasso loader = Picasso.get();
        RequestCreator img = loader.load(serverName + "images/users/avatars/small/" + member_id + "/" + getUserId() + ".jpg");
        img.placeholder(R.drawable.avatar_placeholder);
        // NO_STORE on both policies keeps the avatar out of Picasso's disk and memory caches.
        img.networkPolicy(NetworkPolicy.NO_STORE);
        img.memoryPolicy(MemoryPolicy.NO_STORE);
        img.transform(new ImageTransformer());
        img.into(this.avatarView, null);

        d.c_2 contract = new d. c_2();
        // registerForActivityResult must be called before the activity is started, hence here in
        // onCreate.
        this.imagePickLauncher = registerForActivityResult(contract, new ImagePickResultCallback(this));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant (0) of request 808 opens the picker; a denial does nothing.
        if (requestCode == 808) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                Intent photoPickerIntent = new Intent("android.intent.action.PICK");
                photoPickerIntent.setType("image/*");
                this.imagePickLauncher.launch(photoPickerIntent);
            }

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.progressVisible) {
            this.progressVisible = false;
            this.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * If no file exists at the path, imageSelected and the preview stay unchanged.
     */
    public final void setPreviewImage(String imagePath) {
        File file = new File(imagePath);
        if (file.exists()) {
            this.imageSelected = true;
            Picasso loader = Picasso.get();
            RequestCreator img = loader.load(file);
            img.placeholder(R.drawable.image_placeholder);
            img.resize(2048, 2048);
            // Scaling down only is allowed once a resize has been set
            img.onlyScaleDown();
            // ImagePickCallback ignores both success and error.
            img.into((ImageView) this.previewView, new ImagePickCallback());
        }
    }

    /**
     * A preview caps the longer side at 900 px with JPEG quality 20. Otherwise the cap is 1800 px
     * with quality 40. Aspect ratio is kept: a 4000x3000 preview becomes 900x675. Every call
     * writes the same cache file, replacing the previous result. On any failure this logs, deletes
     * that File and still returns it, so it is absent.
     */
    public final File compressImage(String path, boolean isPreview) {
        File file = null;
        try {
            file = new File(getCacheDir() + File.separator + "12345.jpg");
            Bitmap bitmapIn;
            Bitmap bitmapOut;

            if (isPreview) {
                // decodeFile yields null for an unreadable or non-image file; that null then fails
                // below and is caught as an Exception.
                bitmapIn = BitmapFactory.decodeFile(path);
                if (Math.max(bitmapIn.getWidth(), bitmapIn.getHeight()) > 900) {
                    if (bitmapIn.getWidth() > bitmapIn.getHeight()) {
                        // scale is the aspect ratio, so the short side is 900 divided by it:
                        // 1200x1000 gives scale 1.2 and 900x750.
                        double scale = bitmapIn.getWidth() / (double) bitmapIn.getHeight();
                        bitmapOut = Bitmap.createScaledBitmap(bitmapIn, 900, (int) Math.round(900 / scale), false);
                    } else if (bitmapIn.getHeight() > bitmapIn.getWidth()) {
                        double scale = bitmapIn.getHeight() / (double) bitmapIn.getWidth();
                        bitmapOut = Bitmap.createScaledBitmap(bitmapIn, (int) Math.round(900 / scale), 900, false);
                    } else {
                        // A square picture goes straight to 900x900.
                        bitmapOut = Bitmap.createScaledBitmap(bitmapIn, 900, 900, false);
                    }
                } else {
                    // A picture already within the cap keeps its size and is only recompressed.
                    bitmapOut = bitmapIn;
                }
            } else {
                bitmapIn = BitmapFactory.decodeFile(path);
                if (Math.max(bitmapIn.getWidth(), bitmapIn.getHeight()) > 1800) {
                    if (bitmapIn.getWidth() > bitmapIn.getHeight()) {
                        double scale = bitmapIn.getWidth() / (double) bitmapIn.getHeight();
                        // At full size, 4000x2000 gives scale 2 and 1800x900; a 3000x4000 portrait
                        // gives 1350x1800.
                        bitmapOut = Bitmap.createScaledBitmap(bitmapIn, 1800, (int) Math.round(1800 / scale), false);
                    } else if (bitmapIn.getHeight() > bitmapIn.getWidth()) {
                        double scale = bitmapIn.getHeight() / (double) bitmapIn.getWidth();
                        bitmapOut = Bitmap.createScaledBitmap(bitmapIn, (int) Math.round(1800 / scale), 1800, false);
                    } else {
                        bitmapOut = Bitmap.createScaledBitmap(bitmapIn, 1800, 1800, false);
                    }
                } else {
                    bitmapOut = bitmapIn;
                }
            }

            // The JPEG is built in memory first and then written to the file in one go.
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            if (isPreview) {
                bitmapOut.compress(Bitmap.CompressFormat.JPEG, 20, outputStream);
            } else {
                bitmapOut.compress(Bitmap.CompressFormat.JPEG, 40, outputStream);
            }
            byte[] byteArray = outputStream.toByteArray();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(byteArray);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            if (file != null) {
                file.delete();
            }
        }
        return file;
    }

    /**
     * Read from the content resolver on each call; also used to build the avatar path.
     */
    public final String getUserId() {
        return UserIds.getUserId(this.getContentResolver());
    }

    public final void showError(final String msg) {
        // Posts the text to the UI thread through CityComposeToastRunnable, so this may be called
        // from a network thread.
        runOnUiThread(new CityComposeToastRunnable(this, 1, msg));
    }

    public final class AvatarRequestHolder {
        public final OkHttpClient apiCall = new OkHttpClient();
        public final City_Create_Message_Activity activity = City_Create_Message_Activity.this;
    }

    /**
     * Uploads the preview-size version of the picked picture.
     */
    public final class SmallImageUploader {
        public final OkHttpClient apiCall = new OkHttpClient();
        public final City_Create_Message_Activity activity = City_Create_Message_Activity.this;

        private City_Create_Message_Activity outerActivity() {
            return City_Create_Message_Activity.this;
        }

        public static void uploadSmallImage(SmallImageUploader uploader) {
            final City_Create_Message_Activity activity = uploader.outerActivity();
            // Compression runs on the calling thread before the request is queued.
            File file = activity.compressImage(activity.imagePath, true);
            String imageExtension = activity.imagePath.substring(activity.imagePath.lastIndexOf(".") + 1);
            String uploadedName = activity.imageName + "." + imageExtension;
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            // The part's file name is imageName plus the picked file's extension; its content is
            // the compressed JPEG from the cache file.
            formBuilder.addFormDataPart("image", uploadedName, RequestBody.create(MediaType.get("image/*"), file));
            MultipartBody formBody = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.setUrl(new StringBuilder(), activity.uploadServerName, "cities/messages/upload_small_message_image.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            Request request = requestBuilder.build();
            OkHttpClient client = uploader.apiCall;
            // MessageSendResultCallback receives the reply.
            client.newCall(request).enqueue(new MessageSendResultCallback(uploader));
        }
    }

    /**
     * Uploads the full-size version of the picked picture.
     */
    public final class LargeImageUploader {
        public ProgressDialog progressDialog;
        public final OkHttpClient apiCall;
        public final City_Create_Message_Activity activity = City_Create_Message_Activity.this;

        public LargeImageUploader() {
            this.apiCall = new OkHttpClient();
        }

        private City_Create_Message_Activity outerActivity() {
            return City_Create_Message_Activity.this;
        }

        public static void uploadLargeImage(LargeImageUploader uploader) {
            // Posted before compression starts, so its UI work is queued ahead of the upload.
            MultiTaskRunnable showProgress = new MultiTaskRunnable(1, uploader);
            final City_Create_Message_Activity outerAct = uploader.outerActivity();
            outerAct.runOnUiThread(showProgress);
            File file = outerAct.compressImage(outerAct.imagePath, false);
            String imageExtension = outerAct.imagePath.substring(outerAct.imagePath.lastIndexOf(".") + 1);
            String uploadedName = outerAct.imageName + "." + imageExtension;
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            formBuilder.addFormDataPart("image", uploadedName, RequestBody.create(MediaType.get("image/*"), file));
            MultipartBody formBody = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.setUrl(new StringBuilder(), outerAct.uploadServerName, "cities/messages/upload_large_message_image.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            Request request = requestBuilder.build();
            OkHttpClient client = uploader.apiCall;
            // MessageSendCallback receives the reply.
            client.newCall(request).enqueue(new MessageSendCallback(uploader));
        }
    }
}
