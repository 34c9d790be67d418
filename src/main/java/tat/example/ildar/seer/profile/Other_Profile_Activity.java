/*
 * Shows another user's profile. onCreate reads the "server" and "user_id" extras, picks a base URL
 * from string resources, and asks for terms acceptance when the stored "termsofuse" preference is
 * not 1. It then binds the views and calls loadProfile. loadProfile checks the id against a block
 * list kept in SharedPreferences: a listed id hides the profile views and shows a message, and any
 * other id queues a multipart POST whose reply goes to OtherProfileCallback. The inner holder
 * classes give each callback its own OkHttpClient plus a reference to this activity, through which
 * callbacks such as OtherMessageCallback write public fields like errorMessage.
 */
package tat.example.ildar.seer.profile;

import urls.UrlBuilder;

import app.listeners.ActionClickListener;
import app.listeners.ProfileOptionsClickListener;

import app.profile.listeners.NoOpClickListener;
import app.profile.listeners.OtherSoundLoadListener;
import app.profile.listeners.TermsAcceptClickListener;
import app.profile.listeners.TermsClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import tat.example.ildar.seer.R;

public class Other_Profile_Activity extends AppCompatActivity {
    public TextView nameText, ageText, heightText, weightText, messageText, aboutText, titleText, languageText,
            hobbyText, detailText;
    public ImageView photoView, coverView;
    public ProgressBar loadingBar;
    public int serverIndex;
    public String serverUrl, avatarName;
    /**
     * Stays null until loadProfile finds a "blockuserid" preference; the scan in loadProfile
     * treats null as an empty list.
     */
    public long[] blockedUserIds;
    /**
     * When pendingTermsCheck is set, the next onResume clears it and checks the terms preference
     * again; this class only reads and clears it.
     */
    public boolean pendingTermsCheck, isBlocked;
    public Button actionButton;
    public SharedPreferences prefs;
    public SoundPool soundPool;
    public int soundId;
    public Toast toast;
    /**
     * Defaults to false, and nothing in this class sets it, so playClickSound stays silent until
     * other code turns it on.
     */
    public boolean soundEnabled;
    public String errorMessage;

    public static final int INITIAL_STATE = 0;
    /**
     * An empty bundle that goes with the analytics event logged in onCreate.
     */
    public final Bundle params = new Bundle();

    /**
     * Pairs a fresh OkHttpClient with this activity so OtherMessageCallback can reach the
     * activity's fields and resources when the response arrives.
     */
    public final class BlockClientHolder {
        public final OkHttpClient client = new OkHttpClient();
        public final Other_Profile_Activity activity = Other_Profile_Activity.this;
    }

    /**
     * Same pairing as BlockClientHolder, used by loadProfile for OtherProfileCallback. Each
     * instance builds its own OkHttpClient, so every loadProfile call creates a new client.
     */
    public final class LoadClientHolder {
        public final OkHttpClient client = new OkHttpClient();
        public final Other_Profile_Activity activity = Other_Profile_Activity.this;
    }

    @Override
    public final void onBackPressed() {
        playClickSound();
        finish(); // Ends the activity, going back to the previous screen
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558589);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        soundPool = new SoundPool.Builder().build();
        // The listener is attached before load() so the load-complete event for this sample cannot
        // be missed.
        soundPool.setOnLoadCompleteListener(new OtherSoundLoadListener(this));
        // The returned sample id is what playClickSound later passes to play().
        soundId = soundPool.load(this, 2131820548, 1);

        actionButton = findViewById(R.id.otherNewMessage);
        prefs = getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        Intent intent = getIntent();
        // Defaults to 1 when the extra is absent, which selects the first URL.
        int server = intent.getIntExtra("server", 1);
        avatarName = intent.getStringExtra("user_id");

        Resources res = getResources();
        String server1Url = res.getString(2131886586);
        String server2Url = res.getString(2131886791);
        // Only the values 1 and 2 map to a URL. Any other value leaves serverUrl null, and
        // loadProfile builds its request URL from it as it stands.
        if (server == 1) serverUrl = server1Url;
        else if (server == 2) serverUrl = server2Url;

        // The dialog appears when the key is absent or holds anything but 1, for example 0 or 2.
        if (!prefs.contains("termsofuse") || prefs.getInt("termsofuse", 0) != 1) {
            showTermsDialog();
        }

        nameText = findViewById(R.id.nameText);
        ageText = findViewById(R.id.ageText);
        heightText = findViewById(R.id.heightText);
        weightText = findViewById(R.id.weightText);
        messageText = findViewById(R.id.messageText);
        aboutText = findViewById(R.id.aboutText);
        titleText = findViewById(R.id.titleText);
        languageText = findViewById(R.id.languageText);
        hobbyText = findViewById(R.id.hobbyText);
        detailText = findViewById(R.id.detailText);

        photoView = findViewById(R.id.photoImageView);
        coverView = findViewById(R.id.coverImageView);
        loadingBar = findViewById(R.id.loadingBar);
        // The bar is shown before loadProfile runs; for a blocked user loadProfile hides it again.
        loadingBar.setVisibility(View.VISIBLE);

        // Must come after every findViewById above, because loadProfile changes the visibility of
        // all these views.
        loadProfile();

        // Only a NullPointerException from the analytics call is swallowed; any other exception
        // still propagates out of onCreate.
        try {
            FirebaseAnalytics.getInstance(this).a(params, "open_other_profile_activity");
        } catch (NullPointerException ignored) {
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before the check, so one flagged resume offers the dialog at most
        // once.
        if (pendingTermsCheck) {
            pendingTermsCheck = false;
            if (!prefs.contains("termsofuse") || prefs.getInt("termsofuse", 0) != 1) {
                showTermsDialog();
            }
        }
    }

    /**
     * Plays at volume 0.12 on both channels, priority 1, no loop and normal rate.
     */
    public final void playClickSound() {
        if (soundEnabled) soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1);
    }

    public final void loadProfile() {
        // Rebuilds blockedUserIds from the stored string set on each call. If the key is absent,
        // the earlier array (or null) is kept. Every entry must parse as a long, or Long.parseLong
        // throws NumberFormatException.
        if (prefs.contains("blockuserid")) {
            Set<String> items = prefs.getStringSet("blockuserid", new HashSet<>());
            int i = 0;
            // The array is sized from the set, and i walks it in the set's iteration order; for
            // example, {"5","9"} gives a two-element array.
            blockedUserIds = new long[items.size()];
            for (String item : items) {
                blockedUserIds[i] = Long.parseLong(item);
                i++;
            }
        }

        // A user from the local block list gets no profile shown
        long selectedUserId = Long.parseLong(avatarName);
        // Reaching this point needs avatarName to be a decimal long such as "42". A null or
        // non-numeric id makes Long.parseLong throw NumberFormatException first.
        boolean blocked = false;
        if (blockedUserIds != null) {
            for (long blockedUserId : blockedUserIds) {
                if (blockedUserId == selectedUserId) {
                    blocked = true;
                    break;
                }
            }
        }
        // The result is kept in the public isBlocked field as well as choosing the branch below.
        isBlocked = blocked;

        if (!isBlocked) {
            nameText.setVisibility(View.VISIBLE);
            ageText.setVisibility(View.VISIBLE);
            heightText.setVisibility(View.VISIBLE);
            weightText.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.VISIBLE);
            aboutText.setVisibility(View.VISIBLE);
            languageText.setVisibility(View.VISIBLE);
            hobbyText.setVisibility(View.VISIBLE);
            detailText.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.VISIBLE);

            // Posts a multipart form with the single field user_id to load_other_profile.php under
            // serverUrl. The call is enqueued, so this returns at once, and OtherProfileCallback
            // handles the reply on OkHttp's callback thread.
            LoadClientHolder holder = new LoadClientHolder();
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", avatarName);
            MultipartBody requestBody = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.setUrl(new StringBuilder(), serverUrl, "users/profiles/load_other_profile.php", requestBuilder);
            requestBuilder.method("POST", requestBody);
            Request request = requestBuilder.build();
            OkHttpClient client = holder.client;
            client.newCall(request).enqueue(new OtherProfileCallback(holder));
        } else {
            nameText.setVisibility(View.GONE);
            ageText.setVisibility(View.GONE);
            heightText.setVisibility(View.GONE);
            weightText.setVisibility(View.GONE);
            photoView.setVisibility(View.GONE);
            aboutText.setVisibility(View.GONE);
            languageText.setVisibility(View.GONE);
            hobbyText.setVisibility(View.GONE);
            detailText.setVisibility(View.GONE);
            loadingBar.setVisibility(View.GONE);
            // A blocked user gets only the message text, and no request is sent.
            messageText.setText(getResources().getString(2131886148));
        }

        // Both listeners are attached in either branch, so the photo and the action button respond
        // even for a blocked user.
        photoView.setOnClickListener(new ActionClickListener(this, 2));

        actionButton.setOnClickListener(new ProfileOptionsClickListener(this, 1));
    }

    /**
     * Builds a dialog that cannot be cancelled, with an inflated layout holding a checkbox and a
     * read-terms text. The positive button first gets a NoOpClickListener, and its view is later
     * given TermsAcceptClickListener.
     */
    public final void showTermsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflater = View.inflate(this, 2131558471, null);
        CheckBox checkbox = inflater.findViewById(R.id.post_checkbox);
        TextView readText = inflater.findViewById(R.id.read_terms_text);
        builder.setView(inflater);
        builder.setTitle(2131886734);
        builder.setMessage(2131886128);
        builder.setPositiveButton(2131886536, new NoOpClickListener())
                .setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        readText.setOnClickListener(new TermsClickListener(this, dialog));
        // getButton returns the button view only after the dialog has been shown, so the accept
        // listener has to be attached after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new TermsAcceptClickListener(this, checkbox, dialog));
    }
}
