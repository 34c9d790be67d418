/*
 * Shows the followers of one group as a paged list. onCreate reads the "server" and "groupid"
 * extras, loads a click sound, shows the progress bar and sends the first FollowersLoader request.
 * A scroll listener sends further requests with direction 1 when the user nears the end and no
 * load is running. FollowersLoader marks loading, posts the user id, group id, start id and
 * direction to the server, and passes the response to GroupFollowersResponseCallback.
 * FollowersAdapter draws each Follower with a server avatar, a generated fallback avatar and an
 * online icon.
 */
package tat.example.ildar.seer.groups;

import app.handlers.SoundLoadCompleteListener;
import app.callbacks.NavigationClickListener;
import app.click.MultiModeClickListener;
import app.listeners.NumberParser;

import paths.PathUtil;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Callback;
import urls.UrlBuilder;
import transforms.ImageTransformer;
import users.UserIdHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import tat.example.ildar.seer.R;

public class Group_Followers_List_Activity extends AppCompatActivity {
    //region Variables
    public final Bundle analyticsBundle = new Bundle();
    /**
     * The list handed to the adapter constructor. ArrayAdapter keeps and changes the list it is
     * given, so the adapter's items live in this static list.
     */
    public static final ArrayList<Follower> EMPTY_FOLLOWERS = new ArrayList<>();
    public int server;
    public String serverUrl;
    public String groupId;
    public ListView listView;
    public FollowersAdapter adapter;
    /**
     * Set true as soon as a request is built; the scroll listener starts no request while it is
     * true.
     */
    public boolean loading;
    /**
     * Scroll paging starts only while this is nonzero.
     */
    public int totalCount;
    /**
     * Sent as up_or_down: 0 for the first load and set to 1 before each load triggered by
     * scrolling.
     */
    public int upDown = 0;
    /**
     * Sent as start_mes_id; the first request sends "0".
     */
    public String startMesId = "0";
    public boolean unusedFlag;
    public int unusedCounter;
    public ProgressBar progressBar;
    public SoundPool soundPool;
    /**
     * playClickSound plays only while this is true.
     */
    public boolean soundEnabled;
    public int clickSoundId;
    public Toast toast;
    //endregion
    //region Lifecycle
    @Override
    public final void onBackPressed() {
        // The click sound plays before the activity closes.
        playClickSound();
        finish();
    }
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_followers_list);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        soundPool = new SoundPool.Builder().build();
        // SoundPool loads samples asynchronously, so the listener is told when the click sound is
        // ready.
        soundPool.setOnLoadCompleteListener(new SoundLoadCompleteListener(this, 0));
        clickSoundId = soundPool.load(this, R.raw.vvod, 1);
        progressBar = findViewById(R.id.progressBar);
        Button backButton = findViewById(R.id.backButton);
        // Shown from the start, because the first load begins at the end of onCreate.
        progressBar.setVisibility(View.VISIBLE);
        Intent sourceIntent = getIntent();
        server = sourceIntent.getIntExtra("server", 1);
        groupId = sourceIntent.getStringExtra("groupid");
        String firstServerUrl = getResources().getString(R.string.app_server_url_lua);
        String secondServerUrl = getResources().getString(R.string.app_server_url_cpm);
        if (server == 1) {
            serverUrl = firstServerUrl;
        } else if (server == 2) {
            serverUrl = secondServerUrl;
        }
        try {
            FirebaseAnalytics.getInstance(this).a(analyticsBundle,
                    "open_followers_list_activity");
        } catch (NullPointerException e) {
            // analytics failures are ignored
        }
        backButton.setOnClickListener(new NavigationClickListener(this, 2));
        listView = findViewById(R.id.followersListView);
        adapter = new FollowersAdapter(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(final AbsListView view, final int scrollState) {

            }
            @Override
            public final void onScroll(final AbsListView view, final int firstVisibleItem,
                                       final int visibleItemCount, final int totalItemCount) {
                // Load the next page when the list nears its end
                if (totalItemCount > 29) {
                    // Both conditions together: paging begins only once at least 30 rows exist and
                    // the first visible row is within 20 of the end. Example: with 40 rows, the
                    // threshold is 19, so a load starts when row 20 is the first visible row.
                    if (firstVisibleItem > totalItemCount - 21) {

                        if (!loading) {
                            if (totalCount != 0) {
                                upDown = 1;
                                FollowersLoader.load(new FollowersLoader());
                            }
                        }
                    }
                }
            }
        });
        // The first request goes out with upDown 0 and startMesId "0".
        FollowersLoader.load(new FollowersLoader());
    }
    @Override
    public final void onResume() {
        super.onResume();
    }
    //endregion

    //region Sound
    public final void playClickSound() {
        if (soundEnabled) {
            // Plays at 0.12 volume on both channels, priority 1, with no loop and at normal rate.
            soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1);
        }
    }
    //endregion
    //region Data Model
    public static final class Follower {
        public final String userId;
        public final String userName;
        public final String isOnline;
        public Follower(final String userId, final String userName, final String isOnline) {
            this.userId = userId;
            this.userName = userName;
            this.isOnline = isOnline;
        }
    }
    //endregion
    //region List Adapter
    public final class FollowersAdapter extends ArrayAdapter<Follower> {
        public static final int UNUSED_CONST = 0;
        public final Group_Followers_List_Activity activity = Group_Followers_List_Activity.this;

        public FollowersAdapter(final Context context) {
            super(context, R.layout.group_followers_list_row, EMPTY_FOLLOWERS);
        }
        @Override
        @SuppressLint({"InflateParams", "ViewHolder"})
        public final View getView(final int position, View convertView,
                                   final ViewGroup parent) {
            Follower follower = getItem(position);
            // convertView is ignored, so every call inflates a fresh row.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.group_followers_list_row, null);
            TextView nameText = view.findViewById(R.id.textUserName);
            ImageView avatarView = view.findViewById(R.id.avatar);
            ImageView onlineIcon = view.findViewById(R.id.onlineIcon);
            nameText.setText(follower.userName);
            String followerId = follower.userId;
            // Avatars sit in folders named by the first three characters of the user id; a shorter
            // id names the folder whole. Example: id "12345" gives
            // ".../small/123/12345.jpg".
            String avatarFolderName = followerId.substring(0, Math.min(3, followerId.length()));
            Picasso imageLoader = Picasso.get();
            StringBuilder avatarUrl = new StringBuilder();
            PathUtil.append(avatarUrl, serverUrl, "images/users/avatars/small/", avatarFolderName, "/");
            // Example: id "12345" requests serverUrl + "images/users/avatars/small/123/12345.jpg".
            RequestCreator imageRequest = imageLoader.load(avatarUrl.append(followerId).append(".jpg").toString());
            // The image passes through ImageTransformer before it is placed in avatarView.
            imageRequest.transform(new ImageTransformer());
            imageRequest.into(avatarView, new Callback() {

                @Override
                public final void onSuccess() {

                }

                // Falls back to a default image or a generated initial-letter avatar
                @Override
                public final void onError(Exception e) {
                    AppCompatActivity activity = Group_Followers_List_Activity.this;
                    String userId = String.valueOf(follower.userId);
                    Bitmap bitmap;
                    // User "0" gets a bundled drawable. Everyone else gets a 200x200 filled circle
                    // with the first letter of their name, or of the no-name text when they set none.
                    if (userId.equals("0")) {
                        bitmap = BitmapFactory.decodeResource(activity.getResources(), 2131231188);
                    } else {
                        // substring(0, 1) needs at least one character; an empty name takes it
                        // from the fallback string resource.
                        String firstLetter = (follower.userName.isEmpty() ? activity.getString(R.string.usernameerror) : follower.userName).substring(0, 1);
                        bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        Paint circlePaint = new Paint();
                        circlePaint.setFilterBitmap(true);
                        circlePaint.setAntiAlias(true);
                        circlePaint.setColor(activity.getResources().getColor(2131100322));
                        // The circle colour comes from up to the last five id characters, reversed
                        // into slots that default to "0". Example: "12345" reversed is "54321", so
                        // red takes "5" and "4", green takes "3" and "2", and blue takes "1", "5"
                        // and "2". A tail of at most five characters always fits the eight slots.
                        String idTail = userId.substring(Math.max(0, userId.length() - 5));
                        StringBuilder reversedTail = new StringBuilder().append(idTail).reverse();
                        String[] digits = {"0", "0", "0", "0", "0", "0", "0", "0"};
                        char[] tailChars = reversedTail.toString().toCharArray();
                        for (int index = 0; index < tailChars.length; index++) {
                            digits[index] = String.valueOf(tailChars[index]);
                        }
                        circlePaint.setColor(Color.argb(255, NumberParser.appendAndScale(new StringBuilder().append(digits[0]), digits[1], 2, 50),
                                NumberParser.appendAndScale(new StringBuilder().append(digits[2]), digits[3], 2, 50),
                                NumberParser.appendAndScale(new StringBuilder().append(digits[4]).append(digits[0]), digits[3], 2, 50)));
                        // A radius of 100 at the centre (100, 100) fills the whole 200x200 bitmap.
                        canvas.drawCircle(100.0f, 100.0f, 100.0f, circlePaint);
                        Paint textPaint = new Paint();
                        textPaint.setColor(Color.WHITE);
                        textPaint.setTextSize(110.0f);
                        textPaint.setTextAlign(Paint.Align.CENTER);
                        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                        textPaint.setFilterBitmap(true);
                        textPaint.setAntiAlias(true);
                        int centerX = canvas.getWidth() / 2;
                        float centerY = canvas.getHeight() / 2;
                        float descent = textPaint.descent();
                        // Subtracting half of ascent plus descent centres the glyph vertically,
                        // since ascent is negative. Example: with ascent -100 and descent 30, the
                        // baseline is 100 - (-70/2) = 135.
                        canvas.drawText(firstLetter, centerX, (int) (centerY - (textPaint.ascent() + descent) / 2.0f), textPaint);
                    }
                    avatarView.setImageBitmap(bitmap);
                }
            });
            // Only the exact string "1" counts as online; any other value shows the offline icon.
            if (follower.isOnline.equals("1"/* NON-NLS */)) {
                onlineIcon.setImageResource(R.drawable.ic_flag_1);

            } else {
                onlineIcon.setImageResource(R.drawable.ic_online_offline_2);
            }
            // A row tap goes to MultiModeClickListener with the adapter, mode 2 and this follower.
            view.setOnClickListener(new MultiModeClickListener(this, 2, follower));
            return view;
        }
    }
    //endregion
    //region Followers Loading
    public final class FollowersLoader {
        /**
         * Each loader owns its own client, created with the loader.
         */
        public final OkHttpClient request = new OkHttpClient();
        public final Group_Followers_List_Activity activity = Group_Followers_List_Activity.this;

        public static void load(FollowersLoader loader) {
            Group_Followers_List_Activity activity = loader.outerActivity();
            // Set before the request is even built, so the scroll listener cannot start a second
            // load meanwhile.
            activity.loading = true;
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", UserIdHelper.getUserId(activity.getContentResolver()));
            formBuilder.addFormDataPart("group_id", activity.groupId);
            formBuilder.addFormDataPart("start_mes_id", String.valueOf(activity.startMesId));
            formBuilder.addFormDataPart("up_or_down", String.valueOf(activity.upDown));
            MultipartBody formData = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.setUrl(new StringBuilder(), activity.serverUrl,
                    "groups/load_followers_list.php", requestBuilder);
            requestBuilder.method("POST", formData);
            Request httpRequest = requestBuilder.build();
            OkHttpClient client = loader.request;
            // enqueue runs the call on an OkHttp background thread, and
            // GroupFollowersResponseCallback receives the response there.
            client.newCall(httpRequest)
                    .enqueue(new GroupFollowersResponseCallback(loader));
        }

        private Group_Followers_List_Activity outerActivity() {
            return Group_Followers_List_Activity.this;
        }
    }
    //endregion
}
