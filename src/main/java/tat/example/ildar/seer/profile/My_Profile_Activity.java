/*
 * onCreate wires the views, sound, launchers and click listeners, asks for the terms when they are
 * not accepted, and loads the profile when an account is remembered. Sign-in results come back
 * through onSignInResult, which loads the profile as well. The avatar chain runs
 * requestStoragePermission, openGallery and onImagePicked, then uploads a small and a large image
 * built by uploadRequest and resizeImageToFile, and ends with waitAndRun reading the profile
 * again. Every request owns an inner holder that carries a fresh OkHttpClient and this activity;
 * its callback runs on an OkHttp thread, so UI work is posted through runOnUiThread.
 */
package tat.example.ildar.seer.profile;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import app.callbacks.ActionClickListener;
import app.callbacks.CancelDialogListener2;
import app.callbacks.ShowDialogClickListener;
import app.callbacks.TermsCheckListener;
import app.listeners.ActivityActionListener;
import app.listeners.ActivityLoadRunnable;
import app.listeners.MapActionListener;
import app.listeners.MenuClickListener;
import app.listeners.SettingsClickListener;
import app.profile.listeners.DismissClickListener;
import app.profile.listeners.DismissDialogRunnable;
import app.profile.listeners.OpenDialogClickListener;
import app.profile.listeners.SoundLoadListener;
import identity.UserIds;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import tat.example.ildar.seer.R;

/**
 * The user's own profile: Google sign-in (through the sign-in client), the profile from
 * users/profiles/load_my_profile.php, the name change, the avatar (view, upload as a small and a
 * large image, delete) and the store page to rate the app. Opened with the "server" extra (1 or 2).
 */
public class My_Profile_Activity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;
    public static final int termsRequestId = 0;
    public static final int clickCount = 0;
    public static final int MAX_ID = 0;
    public static final int PROFILE_STATE = 0;

    public boolean hasLocalImage;
    /**
     * Reset to false by ProfileClearRunnable when the profile is emptied.
     */
    public boolean pendingFlag;
    /**
     * Decides which buttons showSignInState shows. It is set in onCreate from the last signed-in
     * Google account and set to true after a successful sign-in result.
     */
    public boolean signedIn;
    /**
     * Read and cleared only in onResume, so one terms check follows each time it is set.
     */
    public boolean resumeRefresh;
    public boolean suppressErrorToast;
    public boolean soundEnabled;
    /**
     * Set back to 0 by ProfileClearRunnable, together with entryCount and the counters.
     */
    public int avatarLoaded;
    public int entryCount;
    public String userName = "";
    /**
     * The base URL chosen in onCreate; every request appends an endpoint path to it.
     */
    public String serverUrl;
    /**
     * Set by onImagePicked only after the file was found on disk; uploadRequest reads it for both
     * uploads.
     */
    public String imagePath;
    public EditText inputText;
    public ProgressBar progressBar;
    public SharedPreferences prefs;
    public B2.a_2 signInClient;
    public ActivityResultLauncher<Intent> permissionLauncher;
    public ActivityResultLauncher<Intent> imagePickerLauncher;
    public TextView nameText, messagesText, commentsText, likesText, markersText;
    public ImageView avatarView;
    public Button signInButton, signOutButton, changeNameButton;
    public SoundPool soundPool;
    public int soundId;
    /**
     * The single toast that showToast keeps, so each new toast cancels the one before it.
     */
    public Toast toast;

    @Override
    public final void onBackPressed() {
        // The click sound plays before finish, and only when it is enabled.
        playClickSound();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        soundPool = new SoundPool.Builder().build();
        // The listener is registered before load starts, so its completion event is not missed.
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        soundId = soundPool.load(this, R.raw.sound_click, 1);
        // The same "mysettings" store that the terms screen writes termsofuse into.
        prefs = getSharedPreferences("mysettings", Context.MODE_PRIVATE);

        // "server" defaults to 1; any value other than 1 or 2 leaves serverUrl null.
        int server = getIntent().getIntExtra("server", 1);
        if (server == 1) {
            serverUrl = getResources().getString(R.string.server_one);
        } else if (server == 2) {
            serverUrl = getResources().getString(R.string.server_two);
        }

        progressBar = findViewById(R.id.progressBar);
        nameText = findViewById(R.id.my_name_text);
        messagesText = findViewById(R.id.my_messages_text);
        commentsText = findViewById(R.id.my_comments_text);
        likesText = findViewById(R.id.my_likes_text);
        markersText = findViewById(R.id.my_markers_text);
        avatarView = findViewById(R.id.my_avatar);
        signInButton = findViewById(R.id.sign_in_button);
        signOutButton = findViewById(R.id.sign_out_button);
        changeNameButton = findViewById(R.id.change_name_button);
        Button rateButton = findViewById(R.id.rate_button);
        Button backButton = findViewById(R.id.backButton);
        // Starts hidden; INVISIBLE keeps its space in the layout.
        progressBar.setVisibility(View.INVISIBLE);

        // requestEmail adds the email address to the default sign-in scopes.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        signInClient = GoogleSignIn.getClient(this, options);
        // Launches the sign-in screen (SettingsClickListener); its result signs the user in.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onSignInResult);
        // Both launchers are registered in onCreate because AndroidX requires
        // registerForActivityResult to be called before the activity is started; openGallery
        // launches this one.
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onImagePicked);

        signInButton.setOnClickListener(new SettingsClickListener(this, 2));
        signOutButton.setOnClickListener(new ActivityActionListener(this, 2));
        changeNameButton.setOnClickListener(new ShowDialogClickListener(this, 1));
        avatarView.setOnClickListener(new MenuClickListener(this, 2));
        rateButton.setOnClickListener(new MapActionListener(this, 3));
        // The back button takes the same path as the system back key, sound included.
        backButton.setOnClickListener(v -> onBackPressed());

        // Any value other than 1, or no value at all, means the terms are not yet accepted, so the
        // dialog is shown over the screen.
        if (!prefs.contains("termsofuse") || prefs.getInt("termsofuse", 0) != 1) {
            showTermsDialog();
        }

        // A remembered account counts as signed in without any network call.
        signedIn = GoogleSignIn.getLastSignedInAccount(this) != null;
        // The buttons are set before the load starts, so they reflect the stored account at once.
        showSignInState();
        if (signedIn) {
            loadProfile();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set before the terms screen opens from the terms dialog: the dialog comes back once if
        // the terms are still not accepted.
        if (resumeRefresh) {
            resumeRefresh = false;
            if (!prefs.contains("termsofuse") || prefs.getInt("termsofuse", 0) != 1) {
                showTermsDialog();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 808 with its first result granted opens the gallery. A denial or an empty
        // result array does nothing, and the user sees no message.
        if (requestCode == 808 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGallery();
        }
    }

    public final void playClickSound() {
        if (soundEnabled) {
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1.0f);
        }
    }

    /**
     * A long toast replacing the screen's previous one; callers on other threads post it.
     */
    public final void showToast(String message) {
        // runOnUiThread runs the lambda at once on the UI thread and queues it otherwise, so any
        // thread may call this.
        runOnUiThread(() -> {
            // The screen may be closing by the time the lambda runs; no toast is shown then.
            if (isFinishing()) {
                return;
            }
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
            toast.show();
        });
    }

    public final String getUserId() {
        // Read through UserIds from the content resolver and sent as user_id in every request.
        return UserIds.getUserId(getContentResolver());
    }

    /**
     * Opens the gallery once the image permission is granted (request code 808).
     */
    public final void requestStoragePermission() {
        // From API 33, image access is granted through READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            openGallery();
        } else {
            // The answer arrives in onRequestPermissionsResult under the same code 808.
            requestPermissions(new String[]{permission}, 808);
        }
    }

    public final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The picked image comes back to onImagePicked through this launcher.
        imagePickerLauncher.launch(intent);
    }

    /**
     * Signed in: sign-out and name change are offered; signed out: only sign-in.
     */
    public final void showSignInState() {
        // Depends on signedIn alone, so it can be called again after any change to that flag.
        signInButton.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        signOutButton.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        changeNameButton.setVisibility(signedIn ? View.VISIBLE : View.GONE);
    }

    public final void onSignInResult(ActivityResult result) {
        app.tasks.A_2 task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
        // Only when task.m() is true and task.i() is non-null does the screen switch to signed in
        // and load the profile; otherwise nothing changes and nothing is shown.
        if (task.m() && task.i() != null) {
            signedIn = true;
            showSignInState();
            loadProfile();
        }
    }

    /**
     * The picked image is kept by its "_data" path and the upload is offered.
     */
    public final void onImagePicked(ActivityResult result) {
        // -1 is Activity.RESULT_OK.
        if (result.getResultCode() != -1 || result.getData() == null || result.getData().getData() == null) {
            // A cancelled pick, or a result without an image URI, ends here silently.
            return;
        }
        Uri uri = result.getData().getData();
        String path = null;
        try {
            // The "_data" column gives a file path. When the provider has no such column,
            // getColumnIndexOrThrow throws IllegalArgumentException, which is swallowed and leaves
            // path null.
            Cursor query = getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (query != null && query.moveToFirst()) {
                path = query.getString(query.getColumnIndexOrThrow("_data"));
                query.close();
            }
        } catch (IllegalArgumentException ignored) {
        }
        // No path, or no file at that path, both end in the load-failed toast, and imagePath keeps
        // its previous value.
        if (path == null || !new File(path).exists()) {
            showToast(getResources().getString(R.string.profile_image_load_failed));
            return;
        }
        imagePath = path;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.change_avatar_title);
        builder.setMessage(R.string.change_avatar_message);
        // OK continues through OpenDialogClickListener; Cancel only dismisses, with imagePath
        // already set.
        builder.setPositiveButton(R.string.dialog_ok, new OpenDialogClickListener(this))
                .setNegativeButton(R.string.dialog_cancel, new DismissClickListener());
        builder.create().show();
    }

    public final void loadProfile() {
        LoadProfileRequest holder = new LoadProfileRequest();
        // Posted to the UI thread before the request is enqueued; when called on the UI thread it
        // runs at once.
        runOnUiThread(new ActivityLoadRunnable(2, holder));
        // A multipart form with the single field user_id.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_id", getUserId())
                .build();
        Request request = new Request.Builder()
                .url(serverUrl + "users/profiles/load_my_profile.php")
                .post(body)
                .build();
        // enqueue returns at once; UsimStatusCallback receives the reply on an OkHttp thread.
        holder.client.newCall(request).enqueue(new UsimStatusCallback(holder));
    }

    public final void showTermsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with no parent, so the dialog's own layout sizes it.
        View view = View.inflate(this, R.layout.terms_dialog, null);
        CheckBox checkBox = view.findViewById(R.id.post_checkbox);
        TextView readText = view.findViewById(R.id.read_terms_text);
        builder.setView(view);
        builder.setTitle(R.string.terms_dialog_title);
        builder.setMessage(R.string.terms_dialog_message);
        // setCancelable(false) means back presses and outside taps do not close the dialog, so the
        // positive button is the only way out.
        builder.setPositiveButton(R.string.dialog_ok, new CancelDialogListener2(1))
                .setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        // Listeners that need the dialog are attached after create, since the dialog did not exist
        // before then.
        readText.setOnClickListener(new ActionClickListener(this, 3, dialog));
        // Attached after show(): the dialog stays open until the box is ticked.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new TermsCheckListener(this, checkBox, dialog, 1));
    }

    /**
     * After the large avatar was accepted: the profile is read again for the avatar flag, and the
     * avatar is shown anew (UsimFlagCallback).
     */
    public static void waitAndRun(My_Profile_Activity activity) {
        // Same endpoint and form as loadProfile, but no ActivityLoadRunnable is posted and
        // UsimFlagCallback handles the reply.
        ProfileLoadHolder holder = activity.new ProfileLoadHolder();
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_id", activity.getUserId())
                .build();
        Request request = new Request.Builder()
                .url(activity.serverUrl + "users/profiles/load_my_profile.php")
                .post(body)
                .build();
        holder.client.newCall(request).enqueue(new UsimFlagCallback(holder));
    }

    /**
     * Closes the upload's progress dialog (if any) on the UI thread.
     */
    public static void showDialogOnUiThread(My_Profile_Activity activity, ProgressDialog dialog) {
        // Posting lets this be called from an OkHttp thread.
        activity.runOnUiThread(new DismissDialogRunnable(dialog));
    }

    /**
     * Ends the upload on the UI thread: its progress dialog (if any) and the progress bar go.
     */
    public static void handleUploadError(My_Profile_Activity activity, ProgressDialog dialog) {
        // It touches views directly, so it must be called on the UI thread; a null dialog is
        // skipped.
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Writes the picked image as JPEG to one cache file: small is a centre square scaled to
     * 1000x1000 at quality 20, otherwise the longest side is capped at 1800 at quality 40.
     */
    public final File resizeImageToFile(String filePath, boolean small) {
        // Every call writes the same file in the cache directory, so each call overwrites the
        // last, and the small and large uploads share it. OkHttp reads a file body only when
        // sending, so a second resize must wait until the first upload has gone out; the small
        // upload's callback is what starts the large one.
        File file = new File(getCacheDir() + File.separator + "12345.jpg");
        try {
            // decodeFile returns null for an unreadable file; the next call then throws, the catch
            // deletes the file, and a missing file is returned.
            Bitmap source = BitmapFactory.decodeFile(filePath);
            Bitmap result;
            if (small) {
                // Centre crop example: 4000x3000 gives side 3000, an x offset of (4000-3000)/2 =
                // 500 and a y offset of 0; the crop is then scaled to 1000x1000.
                int side = Math.min(source.getWidth(), source.getHeight());
                Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
                        (source.getHeight() - side) / 2, side, side);
                // The last argument, false, turns off bilinear filtering when scaling.
                result = Bitmap.createScaledBitmap(cropped, 1000, 1000, false);
            } else {
                result = source;
                int w = source.getWidth();
                int h = source.getHeight();
                // Images whose sides are both at most 1800 are kept as decoded, for example
                // 1200x900.
                if (Math.max(w, h) > 1800) {
                    if (w > h) {
                        // Landscape example: 4000x3000 gives 1800 / (4000/3000) = 1350, so the
                        // result is 1800x1350.
                        result = Bitmap.createScaledBitmap(source, 1800, (int) Math.round(1800.0 / ((double) w / h)), false);
                    } else if (h > w) {
                        // Portrait example: 3000x4000 gives 1350x1800; a square larger than 1800
                        // becomes 1800x1800.
                        result = Bitmap.createScaledBitmap(source, (int) Math.round(1800.0 / ((double) h / w)), 1800, false);
                    } else {
                        result = Bitmap.createScaledBitmap(source, 1800, 1800, false);
                    }
                }
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // JPEG at quality 20 for the small image and 40 for the large one, compressed into
            // memory before a single file write.
            result.compress(Bitmap.CompressFormat.JPEG, small ? 20 : 40, stream);
            FileOutputStream out = new FileOutputStream(file);
            out.write(stream.toByteArray());
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the partial file is removed, but the File is still returned, so
            // callers get a path that may not exist.
            file.delete();
        }
        return file;
    }

    /**
     * The upload form: the image named <user id>.<extension of the picked file> and user_id.
     */
    static Request uploadRequest(My_Profile_Activity activity, boolean small, String endpoint) {
        // The resize runs synchronously on the calling thread and decodes the full image.
        File file = activity.resizeImageToFile(activity.imagePath, small);
        // Everything after the last dot: "/DCIM/photo.png" gives "png", so the image part is named
        // "<user id>.png".
        String extension = activity.imagePath.substring(activity.imagePath.lastIndexOf(".") + 1);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_id", activity.getUserId())
                .addFormDataPart("image", activity.getUserId() + "." + extension,
                        RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        // serverUrl plus the endpoint path gives the full URL, and the form is sent to it as a
        // POST.
        return new Request.Builder().url(activity.serverUrl + endpoint).post(body).build();
    }

    public static final class ToastHelper {
        /**
         * Builds the toast from the custom_toast layout, with the message in toast_text and a long
         * duration; it does not show the toast, so the caller must call show.
         */
        public static Toast makeCustomToast(Context context, String message) {
            View view = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
            ((TextView) view.findViewById(R.id.toast_text)).setText(message);
            Toast toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(view);
            return toast;
        }
    }

    /** The small avatar upload (ProfileBlockCallback goes on to the large one). */
    public final class UploadSmallImageRequest {
        /**
         * A new OkHttpClient per holder instance, so each request gets its own client and
         * connection pool.
         */
        public final OkHttpClient client = new OkHttpClient();
        public final My_Profile_Activity activity = My_Profile_Activity.this;

        /**
         * Builds the request with small set to true and enqueues it; the resize happens before
         * enqueue, on whatever thread calls this.
         */
        public static void uploadSmallImage(UploadSmallImageRequest holder) {
            My_Profile_Activity activity = holder.activity;
            Request request = uploadRequest(activity, true, "users/profiles/upload_small_image_profile.php");
            holder.client.newCall(request).enqueue(new ProfileBlockCallback(holder));
        }
    }

    /** The large avatar upload; dialog is the upload's progress dialog. */
    public final class UploadLargeImageRequest {
        public final OkHttpClient client = new OkHttpClient();
        public final My_Profile_Activity activity = My_Profile_Activity.this;
        /**
         * Assigned on the UI thread inside uploadLargeImage; null until then.
         */
        public ProgressDialog dialog;

        /**
         * The upload's progress dialog is shown first; the answer closes it (ActivityRunnable on
         * success, showDialogOnUiThread on failure).
         */
        public static void uploadLargeImage(UploadLargeImageRequest holder) {
            My_Profile_Activity activity = holder.activity;
            // The request, including the resize, is built on the calling thread before anything is
            // posted.
            Request request = uploadRequest(activity, false, "users/profiles/upload_large_image_profile.php");
            activity.runOnUiThread(() -> {
                holder.dialog = new ProgressDialog(activity);
                holder.dialog.setMessage(activity.getResources().getString(R.string.uploading_image));
                holder.dialog.show();
                // Enqueued only after holder.dialog is assigned, so ProfileResultCallback can
                // already reach the dialog when the reply arrives.
                holder.client.newCall(request).enqueue(new ProfileResultCallback(holder));
            });
        }
    }

    /** The avatar delete request (ProfileRefreshCallback). */
    public final class SmallImageHolder {
        public final OkHttpClient client = new OkHttpClient();
        public final My_Profile_Activity activity = My_Profile_Activity.this;
    }

    /** The name change request (ProfileTextCallback). */
    public final class ProfileCreateHolder {
        public final OkHttpClient client = new OkHttpClient();
        public final My_Profile_Activity activity = My_Profile_Activity.this;
    }

    /** A request whose answer clears the shown profile (ProfileClearCallback). */
    public final class CreateProfileRequest {
        public final OkHttpClient client = new OkHttpClient();
        public final My_Profile_Activity activity = My_Profile_Activity.this;
    }

    /** The profile load (UsimStatusCallback). */
    public final class LoadProfileRequest {
        public final OkHttpClient client = new OkHttpClient();
        public final My_Profile_Activity activity = My_Profile_Activity.this;
    }

    /** The avatar flag reload after an upload (UsimFlagCallback). */
    public final class ProfileLoadHolder {
        public final OkHttpClient client = new OkHttpClient();
        public final My_Profile_Activity activity = My_Profile_Activity.this;
    }
}
