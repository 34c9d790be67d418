/*
 * Shows a scrolling feed of posts, fetched page by page from a server with multipart POST
 * requests, and renders each post's text, counters, avatar, a grid of up to nine picture
 * thumbnails and an optional inline video. FeedLoader.load sends a page request. The static posts
 * list is what PostsAdapter renders. onBindViewHolder both draws a row and, once the user has
 * scrolled far enough, triggers the next load. Playback is coordinated through shared fields:
 * playerView, hasVideo, unmuted, scrollingUp and flinging tie the adapter's attach/detach
 * callbacks to the activity's back, pause, resume and destroy handling. onCreate must pick baseUrl
 * from the server extra and register the result launcher before any request or comments screen
 * uses them, and onDestroy releases every player the adapter created.
 */
package tat.example.ildar.seer.feed;

import account.AccountHelper;

import callbacks.PlaceholderCallback;

import app.listeners.FeedResultListener;
import app.listeners.NumberParser;

import concat.StringConcat;

import contract.ResultContract;

import app.click.ReplyClickListener;
import app.click.OpenPostClickListener;
import app.click.RepostClickListener;
import app.click.GroupStatusClickListener;
import app.click.ListItemClickListener;
import app.click.ForwardClickListener;
import app.click.ShareLinkClickListener2;
import app.click.ShareLinkClickListener;
import app.click.LikeClickListener;
import app.handlers.PrintingCallback;
import app.click.MultiModeClickListener;
import app.click.GroupMessageClickListener;
import app.click.PostImageLoadCallback;
import app.click.PostVolumeClickListener;
import app.click.ListItemSecondClickListener;
import app.click.RepostMessageClickListener;
import app.click.ShareOrToastRunnable;
import app.click.RepostStatusClickListener;
import app.click.SoundLoadListener;
import app.click.ListItemFilteredClickListener;
import app.callbacks.CommentClickListener;
import app.click.PostActionSwapClickListener;
import app.click.MediaToggleClickListener;
import app.click.ModeSwitchClickListener;
import app.click.PostActionAltClickListener;
import app.click.PostActionClickListener;
import app.click.ViewCommentsClickListener;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import links.DynamicLink;
import links.DynamicLinks;

import app.callbacks.ActionClickListener;
import app.click.ActionDispatchClickListener;
import app.callbacks.FeedClickListener;
import app.callbacks.ItemActionClickListener;
import app.callbacks.LoadPreferencesRunnable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;




import strings.StringUtils;

import textutil.TextJoiner;

import transforms.ActivityTransformer;
import transforms.CropTransformer;
import transforms.ImageTransformer;

import urls.UrlBuilder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Open_Content_Activity;

/**
 * Most state is in public fields and static accessors so the nested adapter, the loader and the
 * separate click-listener and callback classes can read and change it directly.
 */
public class Feed_Posts_List_Activity extends AppCompatActivity {

    /**
     * Static, so it outlives any one activity instance; the adapter keeps this same reference
     * rather than a copy, and onDestroy empties it so the next instance starts with no rows.
     */
    public static final ArrayList<PostItem> posts = new ArrayList<>();
    /**
     * Holds the player view of the neighbouring row last found in onViewAttachedToWindow; back,
     * pause, resume and destroy act on this one view only, and it stays null until a neighbour is
     * found.
     */
    public StyledPlayerView playerView;
    public Button backButton;
    /**
     * Set from the second registerForActivityResult call in onCreate; openComments launches
     * through it, so results come back to a FeedResultListener.
     */
    public ActivityResultLauncher launcher;
    public SharedPreferences prefs;
    /**
     * Chosen in onCreate from the server extra: 1 picks the first server URL resource, 2 the
     * second, and any other value leaves it null.
     */
    public String baseUrl;
    /**
     * Read from the intent with a default of 1 and passed on unchanged to the comments and group
     * screens.
     */
    public int server;
    public RecyclerView recyclerView;
    public PostsAdapter adapter;
    /**
     * Set to true when a page request starts; the bind-time paging check skips loading while it is
     * true so requests don't pile up.
     */
    public boolean loading;
    public long[] otherUserIds;
    /**
     * Null until loadBlockedUsers finds the stored set; isBlockedUser treats null as "nothing
     * blocked".
     */
    public long[] blockedUserIds;
    /**
     * Null until loadLikedMessages finds the stored set; the bind step then shows no post as
     * liked.
     */
    public int[] likedMessageIds;
    public int[] otherMessageIds;
    /**
     * Paging from onBindViewHolder only fires when this is non-zero.
     */
    public int totalCount;
    /**
     * Sent as the end_message form field of every page request.
     */
    public int endMessage;
    /**
     * Holds the id from the most recent sendLike call; the form reads it back from here.
     */
    public String likeMessageId;
    public String pendingId;
    /**
     * Raised when a group messages screen is opened so onResume reloads the blocked-user list once
     * on return.
     */
    public boolean needsRefresh;
    public String currentUrl;
    public ProgressBar progressBar;
    /**
     * Receives a copy of scrollCount each time a page request starts.
     */
    public int prevScrollCount;
    /**
     * The bind-time paging check needs this above 30 before it loads more.
     */
    public int scrollCount;
    public int pageCount;
    /**
     * Highest adapter position bound so far; paging is checked only when a row beyond it is bound,
     * so scrolling back over earlier rows never triggers a load.
     */
    public int lastBindPosition;
    /**
     * Set once any bound post has a video; the lifecycle methods touch playerView only after that.
     */
    public boolean hasVideo;
    /**
     * True after a scroll with positive dy, false after negative dy, unchanged for zero;
     * onViewAttachedToWindow uses it to pick which neighbour row to play.
     */
    public boolean scrollingUp;
    /**
     * True only when the last fling had a vertical velocity above 10000; while set, a newly
     * attached row does not start its neighbour's video.
     */
    public boolean flinging;
    /**
     * Guards the single autoplay: the first row with a video that binds sets it and plays, and
     * later rows only prepare their players.
     */
    public boolean autoplayStarted;
    public SoundPool soundPool;
    /**
     * playClickSound stays silent while this is false.
     */
    public boolean soundEnabled;
    /**
     * Id returned by SoundPool.load in onCreate; SoundPool.play needs it.
     */
    public int soundId;
    /**
     * An empty bundle passed with the analytics event in onCreate.
     */
    public final Bundle analyticsParams = new Bundle();
    /**
     * Sent as up_or_down; it starts at 0 and setLoadDirectionUp sets it to 1 before each
     * bind-triggered load.
     */
    public int loadDirection = 0;
    /**
     * Starts true; each attached row's mute button and player volume follow it, 1.0 when true and
     * 0.0 when false.
     */
    public boolean unmuted;
    /**
     * The bind-time paging check needs lastBindPosition above this; with the default 11, binding
     * position 12 is the first that can trigger a load.
     */
    public int pageSize;
    /**
     * Every ExoPlayer built in onCreateViewHolder is added here so onDestroy can release them all.
     */
    private final ArrayList<com.google.android.exoplayer2.ExoPlayer> players = new ArrayList<>();

    /**
     * Sets the defaults for unmuted (true) and pageSize (11) before onCreate runs.
     */
    public Feed_Posts_List_Activity() {
        new ArrayList<>();
        unmuted = true;
        pageSize = 11;
    }

    /**
     * Plays the click sound and raises needsRefresh before leaving, so the blocked list is
     * reloaded when the user returns; the id goes under the "groupid" extra together with the
     * current server.
     */
    public static void openGroupMessages(Feed_Posts_List_Activity activity, String messageId) {
        activity.playClickSound();
        activity.needsRefresh = true;
        Intent intent = new Intent(activity, Group_Messages_List_Activity.class);
        intent.putExtra("groupid", messageId);
        intent.putExtra("server", activity.server);
        activity.startActivity(intent);
    }

    /**
     * Forwards the arguments as extras: messageId as "messageid", currentIndex as "nowpos",
     * totalCount as "allcount", blurred as "blurstatus", msgCount as "videostatus" and mediaFolder
     * as "mediaserver".
     */
    public static void openGroupContent(Feed_Posts_List_Activity activity,
            String messageId, int currentIndex, int totalCount, String blurred, String mediaFolder, String msgCount) {
        activity.playClickSound();
        Intent intent = new Intent(activity, Group_Open_Content_Activity.class);
        intent.putExtra("messageid", messageId);
        intent.putExtra("nowpos", currentIndex);
        intent.putExtra("allcount", totalCount);
        intent.putExtra("blurstatus", blurred);
        intent.putExtra("videostatus", msgCount);
        intent.putExtra("mediaserver", mediaFolder);
        activity.startActivity(intent);
    }

    /**
     * Posts the work to the UI thread, so this can be called from the network callback threads.
     */
    public static void showMessage(Feed_Posts_List_Activity activity, String message) {
        activity.runOnUiThread(new ShareOrToastRunnable(activity, message, 0));
    }

    /**
     * Static accessors that let the adapter and the separate listener classes reach these fields
     * through an activity reference.
     */
    public static void setLastBindPosition(Feed_Posts_List_Activity activity, int position) {
        activity.lastBindPosition = position;
    }

    public static int getPageSize(Feed_Posts_List_Activity activity) {
        return activity.pageSize;
    }

    public static boolean isLoading(Feed_Posts_List_Activity activity) {
        return activity.loading;
    }

    public static int getTotalCount(Feed_Posts_List_Activity activity) {
        return activity.totalCount;
    }

    /**
     * Appends the post id as the grppostid parameter (followed by a fixed "&and=null") to a fixed
     * store-listing URL, then wraps that URL in a dynamic link on the default domain with an apn
     * parameter equal to the app's package name, and returns the built link's Uri.
     */
    public static Uri buildShareLink(String postId) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=tat.example.demo.seer&referrer=utm_source%3Dshare_message"
                + StringConcat.concat("&grppostid=", postId, "&and=null"));
        DynamicLink.Builder builder = DynamicLinks.getInstance().createDynamicLink();
        builder.setLink(uri);
        builder.setDefaultDomain();
        Bundle bundle = new Bundle();
        bundle.putString("apn", "tat.example.demo.seer");
        // The apn value is copied into the builder's own parameter bundle; the local bundle is not
        // used after this line.
        builder.parameters.putAll(bundle);
        return builder.build().getUri();
    }

    /**
     * Called from onBindViewHolder right before it starts a new page request, so that request goes
     * out with up_or_down = 1.
     */
    public static void setLoadDirectionUp(Feed_Posts_List_Activity activity) {
        activity.loadDirection = 1;
    }

    /**
     * Parses the id as a long, so a non-numeric string throws NumberFormatException before any
     * lookup, then scans the blocked array linearly; a null array or no match returns false.
     */
    public static boolean isBlockedUser(Feed_Posts_List_Activity activity, String userId) {
        long id = Long.parseLong(userId);
        long[] blocked = activity.blockedUserIds;
        if (blocked != null) {
            for (long item : blocked) {
                if (item == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps codes 1 to 17 onto seventeen fixed string resources; codes 1–9 use one consecutive run
     * of resource ids and codes 10–17 another.
     */
    public static String getTypeLabel(Feed_Posts_List_Activity activity, int typeCode) {
        String label;
        switch (typeCode) {
            case 1:
                label = activity.getResources().getString(2131886705);
                break;
            case 2:
                label = activity.getResources().getString(2131886706);
                break;
            case 3:
                label = activity.getResources().getString(2131886707);
                break;
            case 4:
                label = activity.getResources().getString(2131886708);
                break;
            case 5:
                label = activity.getResources().getString(2131886709);
                break;
            case 6:
                label = activity.getResources().getString(2131886710);
                break;
            case 7:
                label = activity.getResources().getString(2131886711);
                break;
            case 8:
                label = activity.getResources().getString(2131886712);
                break;
            case 9:
                label = activity.getResources().getString(2131886713);
                break;
            case 10:
                label = activity.getResources().getString(2131886697);
                break;
            case 11:
                label = activity.getResources().getString(2131886698);
                break;
            case 12:
                label = activity.getResources().getString(2131886699);
                break;
            case 13:
                label = activity.getResources().getString(2131886700);
                break;
            case 14:
                label = activity.getResources().getString(2131886701);
                break;
            case 15:
                label = activity.getResources().getString(2131886702);
                break;
            case 16:
                label = activity.getResources().getString(2131886703);
                break;
            case 17:
                label = activity.getResources().getString(2131886704);
                break;
            // Any code outside 1–17, including 0 and negatives, gives an empty label, and
            // onBindViewHolder then leaves the type text view as it was.
            default:
                label = "";
                break;
        }
        return label;
    }

    /**
     * When avatarFile equals a particular string resource, a letter avatar is drawn locally from
     * messageId; otherwise the URL is loaded through Picasso with CropTransformer, and a
     * PostImageLoadCallback that receives the same messageId and file name as this branch is
     * handed to Picasso.
     */
    public static void loadAvatar(Feed_Posts_List_Activity activity, ImageView view, String url, long messageId,
            String avatarFile) {
        if (!avatarFile.equals(activity.getResources().getString(2131886131))) {
            RequestCreator request = Picasso.get().load(url);
            request.transform(new CropTransformer());
            request.into(view, new PostImageLoadCallback(activity, view, messageId, avatarFile));
        } else {
            // The text passed in is that resource string itself, so the drawn letter is its first
            // character and the circle colour comes from messageId.
            view.setImageBitmap(activity.createAvatarBitmap(messageId, activity.getResources().getString(2131886131)));
        }
    }

    /**
     * Makes the slot visible and loads a 500-pixel-high thumbnail; width 0 tells Picasso to keep
     * the aspect ratio. The URL is mediaServer + "images/groups/messages/small/" + first three
     * characters of mediaName + "/" + mediaName + an index suffix + ".jpg", so mediaName must be
     * at least three characters long or substring throws.
     */
    public static void loadThumbnail(Feed_Posts_List_Activity activity, ImageView view, ImageView videoIcon,
            String mediaServer, String mediaName, int index, String videoStatus, String mediaFlags) {
        view.setVisibility(View.VISIBLE);
        // A substring test on the flags string: index 1 matches flags "12" as well as "1", and
        // index 2 also matches "12".
        if (mediaFlags.contains(String.valueOf(index))) {
            videoIcon.setVisibility(View.VISIBLE);
        }
        String suffix = StringUtils.join("_", index);
        String folder = mediaName.substring(0, 3);
        // Indices found in videoStatus get the extra ActivityTransformer and no callback; the rest
        // get only ImageTransformer and a PlaceholderCallback.
        if (videoStatus.contains(String.valueOf(index))) {
            RequestCreator request = Picasso.get().load(mediaServer + "images/groups/messages/small/" + folder + "/" + mediaName + suffix + ".jpg");
            request.transform(new ImageTransformer());
            request.transform(new ActivityTransformer(activity));
            request.resize(0, 500);
            request.into(view, null);
        } else {
            RequestCreator request = Picasso.get().load(mediaServer + "images/groups/messages/small/" + folder + "/" + mediaName + suffix + ".jpg");
            request.transform(new ImageTransformer());
            request.resize(0, 500);
            request.into(view, new PlaceholderCallback());
        }
    }

    public static void markHasVideo(Feed_Posts_List_Activity activity) {
        activity.hasVideo = true;
    }

    public static boolean isAutoplayStarted(Feed_Posts_List_Activity activity) {
        return activity.autoplayStarted;
    }

    public static void markAutoplayStarted(Feed_Posts_List_Activity activity) {
        activity.autoplayStarted = true;
    }

    // action 1 likes the message, anything else removes the like
    public static void sendLike(Feed_Posts_List_Activity activity, int action, String messageId) {
        // Both branches build the same multipart form, user_id from AccountHelper and message_id
        // from the field set above; only the endpoint path differs, like_message.php for action 1
        // and unlike_message.php for any other value. The call is enqueued on OkHttp's own
        // threads, and PrintingCallback receives the response.
        activity.likeMessageId = messageId;
        if (action == 1) {
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("user_id", AccountHelper.getUserId(activity.getContentResolver()));
            builder.addFormDataPart("message_id", activity.likeMessageId);
            MultipartBody body = builder.build();
            Request.Builder requestBuilder = new Request.Builder();
            // The path is combined with baseUrl by UrlBuilder.appendUrl, which is also given the
            // request builder; Request.Builder.build() throws if no URL has been set by then.
            UrlBuilder.appendUrl(new StringBuilder(), activity.baseUrl, "groups/messages/like_message.php", requestBuilder);
            requestBuilder.method("POST", body);
            Request request = requestBuilder.build();
            client.newCall(request).enqueue(new PrintingCallback());
        } else {
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("user_id", AccountHelper.getUserId(activity.getContentResolver()));
            builder.addFormDataPart("message_id", activity.likeMessageId);
            MultipartBody body = builder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.appendUrl(new StringBuilder(), activity.baseUrl, "groups/messages/unlike_message.php", requestBuilder);
            requestBuilder.method("POST", body);
            Request request = requestBuilder.build();
            client.newCall(request).enqueue(new PrintingCallback());
        }
    }

    /**
     * Left and right volume are both 0.12, with priority 1, no loop (0) and normal rate (1.0).
     */
    public final void playClickSound() {
        if (soundEnabled) {
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1.0f);
        }
    }

    // Draws a coloured circle with the first letter of the text; the colour is derived from the id's last digits
    public final Bitmap createAvatarBitmap(long uid, String text0) {
        // text0 must be non-empty or substring throws; only its first character is drawn.
        String text = text0.substring(0, 1);
        // A fixed 200×200 bitmap; the circle and text coordinates below are tied to this size.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.logo_colour_1));
        String uidStr = String.valueOf(uid);
        // Ids with fewer than five digits, and negative ids whose string is shorter, are replaced
        // by a fixed digit string so the five-character slice below always exists.
        if (uidStr.length() < 5) {
            uidStr = "230392230";
        }
        String lastFive = uidStr.substring(uidStr.length() - 5);
        // For uid 123456789 the last five are "56789" and the reverse is "98765", so digits[0..4]
        // become 9, 8, 7, 6, 5 while digits[5..7] stay "0".
        String reversed = new StringBuilder().append(lastFive).reverse().toString();
        String[] digits = new String[]{"0", "0", "0", "0", "0", "0", "0", "0"};
        char[] chars = reversed.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            digits[i] = String.valueOf(chars[i]);
        }
        // Red is built from digits 0 and 1, green from digits 2 and 3, and blue from digits 4 and
        // 0 plus digit 3, each through NumberParser.appendAndScale with the arguments 2 and 50;
        // with the example above red comes from "9","8", green from "7","6" and blue from
        // "59","6".
        paint.setColor(Color.argb(255,
            NumberParser.appendAndScale(new StringBuilder().append(digits[0]), digits[1], 2, 50),
            NumberParser.appendAndScale(new StringBuilder().append(digits[2]), digits[3], 2, 50),
            NumberParser.appendAndScale(new StringBuilder().append(digits[4]).append(digits[0]), digits[3], 2, 50)));
        // Centre (100,100) with radius 100 fills the whole 200-pixel bitmap.
        canvas.drawCircle(100.0f, 100.0f, 100.0f, paint);
        Paint textPaint = new Paint();
        // -1 is 0xFFFFFFFF, opaque white.
        textPaint.setColor(-1);
        textPaint.setTextSize(110.0f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Style 1 is Typeface.BOLD.
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        textPaint.setFilterBitmap(true);
        textPaint.setAntiAlias(true);
        int x = canvas.getWidth() / 2;
        // Puts the baseline so the glyphs sit centred vertically: ascent is negative, so
        // subtracting half of (descent + ascent) moves the baseline down. With ascent −100 and
        // descent 25 this gives 100 − (−75 / 2) = 137.5.
        float y = canvas.getHeight() / 2 - (textPaint.descent() + textPaint.ascent()) / 2.0f;
        canvas.drawText(text, x, (int) y, textPaint);
        return bitmap;
    }

    /**
     * Goes through launcher rather than startActivity so the comments screen's result reaches
     * FeedResultListener; launcher must already be registered, which onCreate does before its own
     * call here.
     */
    public final void openComments(String messageId) {
        playClickSound();
        Intent intent = new Intent(this, Group_Comments_List_Activity.class);
        intent.putExtra("server", server);
        intent.putExtra("messageid", messageId);
        // The admin id extra is set to null.
        intent.putExtra("adminid", (String) null);
        launcher.launch(intent);
    }

    /**
     * Rebuilds the array from the stored string set, parsing each entry as a long, so a
     * non-numeric entry throws. When the key is absent, the previous array (null on first use) is
     * kept.
     */
    public final void loadBlockedUsers() {
        if (prefs.contains("blockuserid")) {
            Set<String> blocked = prefs.getStringSet("blockuserid", new HashSet<>());
            blockedUserIds = new long[blocked.size()];
            int idx = 0;
            for (String item : blocked) {
                blockedUserIds[idx++] = Long.parseLong(item);
            }
        }
    }

    /**
     * Same pattern as loadBlockedUsers, with int parsing; an entry outside the int range or a
     * non-numeric one throws NumberFormatException.
     */
    public final void loadLikedMessages() {
        if (prefs.contains("mesidlike")) {
            Set<String> liked = prefs.getStringSet("mesidlike", new HashSet<>());
            likedMessageIds = new int[liked.size()];
            int idx = 0;
            for (String item : liked) {
                likedMessageIds[idx++] = Integer.parseInt(item);
            }
        }
    }

    /**
     * When a video has been seen, the current player is stopped and rewound to 0 before finishing;
     * a NullPointerException from a null playerView is caught so finish() still runs.
     */
    @Override
    public final void onBackPressed() {
        playClickSound();
        if (hasVideo) {
            try {
                if (playerView.getPlayer() != null) {
                    playerView.getPlayer().setPlayWhenReady(false);
                    playerView.getPlayer().stop();
                    playerView.getPlayer().seekTo(0L);
                }
                throw null;
            } catch (NullPointerException ignored) {}
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_posts_list);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        progressBar = findViewById(R.id.progressbar);
        progressBar.setVisibility(View.VISIBLE);
        backButton = findViewById(R.id.back);
        // Runs at the same time as the rest of onCreate, so nothing below may rely on it having
        // finished.
        new Thread(new LoadPreferencesRunnable(1, this)).start();
        Intent intent = getIntent();
        // The lat and lon extras and the two socket URL strings are read here, but their values
        // are not kept.
        server = intent.getIntExtra("server", 1);
        intent.getStringExtra("lat");
        intent.getStringExtra("lon");
        String serverUrl0 = getResources().getString(R.string.serverurl0);
        String serverUrl1 = getResources().getString(R.string.serverurl1);
        getResources().getString(R.string.socketserverurl0);
        getResources().getString(R.string.socketserverurl1);
        // baseUrl has to be set before FeedLoader.load below, which builds its URL from it.
        if (server == 1) {
            baseUrl = serverUrl0;
        } else if (server == 2) {
            baseUrl = serverUrl1;
        }
        recyclerView = findViewById(R.id.posteslist);
        // The adapter wraps the shared static posts list.
        adapter = new PostsAdapter(this, posts);
        recyclerView.setNestedScrollingEnabled(false);
        // Flings are recorded for the autoplay check and capped to a vertical speed of 5000.
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public final boolean onFling(int velocityX, int velocityY) {
                // Only a positive (downward-list) velocity above 10000 counts as flinging; a fast
                // fling the other way sets it to false.
                if (velocityY > 10000) {
                    flinging = true;
                } else {
                    flinging = false;
                }
                // Cap the fling speed
                if (Math.abs(velocityY) > 5000) {
                    // For velocityY −8000, signum gives −1 and the re-issued fling uses −5000.
                    // RecyclerView.fling calls this listener again, and 5000 is not above the cap,
                    // so that call returns false and the fling proceeds; returning true here
                    // consumes the original one.
                    int velocity = (int) Math.signum((double) velocityY) * 5000;
                    recyclerView.fling(velocityX, velocity);
                    return true;
                }
                return false;
            }
        });
        // This button only finishes the activity; it skips the click sound and player stop done in
        // onBackPressed.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Feed_Posts_List_Activity.this.finish();
            }
        });
        try {
            // A NullPointerException from the analytics call is swallowed so it cannot abort
            // onCreate.
            FirebaseAnalytics.getInstance(this).a(analyticsParams, "open_group_messages_list_activity");
        } catch (NullPointerException ignored) {}
        // First page request; it uses whatever loadDirection and endMessage hold at this moment.
        FeedLoader.load(new FeedLoader());
        // SoundPool.load is asynchronous; SoundLoadListener gets the completion, and soundId is
        // usable as soon as load returns.
        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        soundId = soundPool.load(this, R.raw.button_2, 1);
        // registerForActivityResult has to be called before the activity reaches the STARTED
        // state, which is why both registrations happen in onCreate; only the second result is
        // stored, in launcher.
        ResultContract contract0 = new ResultContract();
        registerForActivityResult(contract0, new FeedResultListener(this));
        ResultContract contract1 = new ResultContract();
        launcher = registerForActivityResult(contract1, new FeedResultListener(this));
        // The comments screen is opened through the launcher, so it is only used once registered
        if (intent.getIntExtra("repost", 0) == 1) {
            String messageId = intent.getStringExtra("messageid");
            // The messageid extra must be present when repost is 1, otherwise equals is called on
            // null; an empty id skips opening comments.
            if (!messageId.equals("")) {
                openComments(messageId);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (posts != null) {
            posts.clear();
            recyclerView.setAdapter(adapter);
        }
        recyclerView.setAdapter(adapter);
        // Same stop-and-rewind as onBackPressed; the NullPointerException catch covers a null
        // playerView.
        if (hasVideo) {
            try {
                if (playerView.getPlayer() != null) {
                    playerView.getPlayer().setPlayWhenReady(false);
                    playerView.getPlayer().stop();
                    playerView.getPlayer().seekTo(0L);
                }
                throw null;
            } catch (NullPointerException ignored) {}
        }
        for (com.google.android.exoplayer2.ExoPlayer player : players) {
            player.release();
        }
        players.clear();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (hasVideo) {
            try {
                if (playerView.getPlayer() != null) {
                    playerView.getPlayer().pause();
                }
                throw null;
            } catch (NullPointerException ignored) {}
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // a_2.a is called with this activity on each resume.
        com.google.android.gms.auth.api.signin.a_2.a(this);
        if (hasVideo) {
            try {
                if (playerView.getPlayer() != null && !playerView.getPlayer().isPlaying()) {
                    playerView.getPlayer().setPlayWhenReady(true);
                }
            } catch (NullPointerException ignored) {}
        }
        if (needsRefresh) {
            needsRefresh = false;
            loadBlockedUsers();
        }
    }

    // ── Nested classes ─────────────────────────────────────────────────────────

    public final class PostsAdapter extends RecyclerView.Adapter<PostsAdapter.PostViewHolder> {
        /**
         * The same list object as the static posts, so its contents change with it.
         */
        public final List<PostItem> items;
        public final LayoutInflater inflater;
        /**
         * Both fields refer to the enclosing activity.
         */
        public final Feed_Posts_List_Activity activity = Feed_Posts_List_Activity.this;
        public final Feed_Posts_List_Activity outer = Feed_Posts_List_Activity.this;

        public PostsAdapter(Context context, ArrayList<PostItem> posts) {
            items = posts;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Binding runs in order: the paging check, a scroll-direction listener, then the row
         * content. A type-1 item shows a fixed notice, a blocked id shows an error text, and any
         * other item gets author, text, counters, avatar, picture grid and video. Click listeners
         * are attached in every case.
         */
        @Override
        public final void onBindViewHolder(PostViewHolder holder, int position) {
            // Paging is checked only the first time a position beyond lastBindPosition binds. With
            // pageSize 11, scrollCount 31, loading false and totalCount 5, binding position 12
            // after 11 sets the direction to 1 and sends a request.
            if (holder.getAbsoluteAdapterPosition() > lastBindPosition) {
                lastBindPosition = holder.getAbsoluteAdapterPosition();
                if (scrollCount > 30 && lastBindPosition > getPageSize(Feed_Posts_List_Activity.this) &&
                        !isLoading(Feed_Posts_List_Activity.this) && getTotalCount(Feed_Posts_List_Activity.this) != 0) {
                    setLoadDirectionUp(Feed_Posts_List_Activity.this);
                    FeedLoader.load(new FeedLoader());
                }
            }
            // Records the sign of each scroll's dy in the activity's scrollingUp field for
            // onViewAttachedToWindow.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (dy > 0) {
                        getActivity().scrollingUp = true;
                    } else if (dy < 0) {
                        getActivity().scrollingUp = false;
                    }
                }
            });
            PostItem item = items.get(position);
            String mediaFlags = item.mediaFlags;
            // Type 1 rows show only a fixed submitted-message text and hide the forward, like and
            // comment buttons.
            if (item.type == 1) {
                holder.content.setText(getResources().getString(R.string.group_admin_declare_message_submitted2));
                holder.forwardButton.setVisibility(View.GONE);
                holder.likeButton.setVisibility(View.GONE);
                holder.viewCommentButton.setVisibility(View.GONE);
            } else if (!isBlockedUser(Feed_Posts_List_Activity.this, String.valueOf(item.messageId))) {
                holder.authorName.setText(item.author);
                holder.titleText.setText(item.title);
                // An empty label leaves typeText in whatever state the layout or an earlier bind
                // left it.
                String typeLabel = getTypeLabel(Feed_Posts_List_Activity.this, item.typeCode);
                if (!typeLabel.equals("")) {
                    holder.typeText.setVisibility(View.VISIBLE);
                    holder.typeText.setText(typeLabel);
                }
                // Texts over 100 characters are cut to the first 100 plus "...", set at 18sp, and
                // the more button is shown; a 150-character text shows 103 characters. Shorter
                // texts show in full at 20sp. Unit 2 is TypedValue.COMPLEX_UNIT_SP.
                if (item.text.length() > 100) {
                    holder.moreContentButton.setVisibility(View.VISIBLE);
                    holder.content.setText(item.text.substring(0, 100) + "...");
                    holder.content.setTextSize(2, 18.0f);
                } else {
                    holder.content.setText(item.text);
                    holder.content.setTextSize(2, 20.0f);
                }
                holder.moreContentButton.setOnClickListener(new MultiModeClickListener(this, 0, item));
                // Zero counts leave the text as it was; commentCount is written into
                // forwardCountText and shareCount into commentCountText.
                if (item.commentCount != 0) {
                    holder.forwardCountText.setText(String.valueOf(item.commentCount));
                }
                if (item.shareCount != 0) {
                    holder.commentCountText.setText(String.valueOf(item.shareCount));
                }
                int likeCount = item.likeCount;
                String mediaName = item.mediaName;
                // The liked check runs only for posts with a non-zero like count, and it parses
                // mediaName as an int, so mediaName must be numeric there. The first match in
                // likedMessageIds switches to the liked icon and red count colour.
                if (likeCount != 0) {
                    holder.likeCountText.setText(String.valueOf(likeCount));
                    int messageId = Integer.parseInt(mediaName);
                    if (likedMessageIds != null) {
                        for (int anInt : likedMessageIds) {
                            if (anInt == messageId) {
                                holder.likeButton.setImageResource(R.drawable.like_liked);
                                int color = getResources().getColor(R.color.red_colour_1);
                                holder.likeCountText.setTextColor(color);
                                break;
                            }
                        }
                    }
                }
                // The avatar URL is baseUrl + "images/groups/small/" + imageName + ".jpg", and the
                // avatar is loaded only when avatarName is non-empty.
                String imageUrl = TextJoiner.join(new StringBuilder().append(baseUrl).append("images/groups/small/"), item.imageName, ".jpg");
                if (!item.avatarName.equals("")) {
                    long messageId = item.messageId;
                    String avatarFile = item.avatarFile;
                    loadAvatar(Feed_Posts_List_Activity.this, holder.authorLogo, imageUrl, messageId, avatarFile);
                }
                // Only the exact string "1" picks the blurred icon; any other value picks the
                // visible icon.
                if (item.blurred.equals("1")) {
                    holder.typeIcon.setImageResource(R.drawable.ic_blurred);
                } else {
                    holder.typeIcon.setImageResource(R.drawable.ic_visibility_on);
                }
                // layoutMode 0 skips the whole media section, including the video.
                if (item.getLayoutMode() != 0) {
                    // With a video the first slot is taken by the player, so the picture grid is one smaller
                    if (mediaFlags.contains("1")) {
                        // With a video the count includes it, so a count of 2 means one picture,
                        // sized as a single large tile.
                        if (item.getMediaCount() == 2) {
                            int size = (int) TypedValue.applyDimension(1, 384.0f, getResources().getDisplayMetrics());
                            holder.image1.getLayoutParams().height = size;
                            holder.image1.getLayoutParams().width = size;
                            holder.image1.requestLayout();
                            holder.block3Row1.getLayoutParams().height = size;
                            holder.block3Row1.getLayoutParams().width = size;
                            holder.block3Row1.requestLayout();
                            holder.block3Row2.setVisibility(View.GONE);
                            holder.block3Row3.setVisibility(View.GONE);
                        } else if (item.getMediaCount() == 3) {
                            int size = (int) TypedValue.applyDimension(1, 191.0f, getResources().getDisplayMetrics());
                            holder.image1.getLayoutParams().height = size;
                            holder.image1.getLayoutParams().width = size;
                            holder.image2.getLayoutParams().height = size;
                            holder.image2.getLayoutParams().width = size;
                            holder.image1.requestLayout();
                            holder.image2.requestLayout();
                            holder.block3Row1.getLayoutParams().height = size;
                            holder.block3Row1.getLayoutParams().width = size;
                            holder.block3Row2.getLayoutParams().height = size;
                            holder.block3Row2.getLayoutParams().width = size;
                            holder.block3Row1.requestLayout();
                            holder.block3Row2.requestLayout();
                            holder.block3Row3.setVisibility(View.GONE);
                        } else if (item.getMediaCount() == 4) {
                            int large = (int) TypedValue.applyDimension(1, 384.0f, getResources().getDisplayMetrics());
                            int small = (int) TypedValue.applyDimension(1, 191.0f, getResources().getDisplayMetrics());
                            holder.image1.getLayoutParams().height = large;
                            holder.image1.getLayoutParams().width = large;
                            holder.image1.requestLayout();
                            holder.image4.getLayoutParams().height = small;
                            holder.image4.getLayoutParams().width = small;
                            holder.image4.requestLayout();
                            holder.image5.getLayoutParams().height = small;
                            holder.image5.getLayoutParams().width = small;
                            holder.image5.requestLayout();
                            holder.block3Row1.getLayoutParams().height = large;
                            holder.block3Row1.getLayoutParams().width = large;
                            holder.block3Row1.requestLayout();
                            holder.block4Row1.getLayoutParams().height = small;
                            holder.block4Row1.getLayoutParams().width = small;
                            holder.block4Row1.requestLayout();
                            holder.block4Row2.getLayoutParams().height = small;
                            holder.block4Row2.getLayoutParams().width = small;
                            holder.block4Row2.requestLayout();
                            holder.block3Row2.setVisibility(View.GONE);
                            holder.block3Row3.setVisibility(View.GONE);
                            holder.block4Row3.setVisibility(View.GONE);
                        } else if (item.getMediaCount() == 5) {
                            int size = (int) TypedValue.applyDimension(1, 191.0f, getResources().getDisplayMetrics());
                            holder.image1.getLayoutParams().height = size;
                            holder.image1.getLayoutParams().width = size;
                            holder.image1.requestLayout();
                            holder.image2.getLayoutParams().height = size;
                            holder.image2.getLayoutParams().width = size;
                            holder.image2.requestLayout();
                            holder.image4.getLayoutParams().height = size;
                            holder.image4.getLayoutParams().width = size;
                            holder.image4.requestLayout();
                            holder.image5.getLayoutParams().height = size;
                            holder.image5.getLayoutParams().width = size;
                            holder.image5.requestLayout();
                            holder.block3Row1.getLayoutParams().height = size;
                            holder.block3Row1.getLayoutParams().width = size;
                            holder.block3Row1.requestLayout();
                            holder.block3Row2.getLayoutParams().height = size;
                            holder.block3Row2.getLayoutParams().width = size;
                            holder.block3Row2.requestLayout();
                            holder.block4Row1.getLayoutParams().height = size;
                            holder.block4Row1.getLayoutParams().width = size;
                            holder.block4Row1.requestLayout();
                            holder.block4Row2.getLayoutParams().height = size;
                            holder.block4Row2.getLayoutParams().width = size;
                            holder.block4Row2.requestLayout();
                            holder.block3Row3.setVisibility(View.GONE);
                            holder.block4Row3.setVisibility(View.GONE);
                        } else if (item.getMediaCount() == 6) {
                            int size = (int) TypedValue.applyDimension(1, 191.0f, getResources().getDisplayMetrics());
                            holder.image1.getLayoutParams().height = size;
                            holder.image1.getLayoutParams().width = size;
                            holder.image1.requestLayout();
                            holder.image2.getLayoutParams().height = size;
                            holder.image2.getLayoutParams().width = size;
                            holder.image2.requestLayout();
                            holder.block3Row1.getLayoutParams().height = size;
                            holder.block3Row1.getLayoutParams().width = size;
                            holder.block3Row1.requestLayout();
                            holder.block3Row2.getLayoutParams().height = size;
                            holder.block3Row2.getLayoutParams().width = size;
                            holder.block3Row2.requestLayout();
                            holder.block3Row3.setVisibility(View.GONE);
                        } else if (item.getMediaCount() == 8) {
                            int size = (int) TypedValue.applyDimension(1, 191.0f, getResources().getDisplayMetrics());
                            holder.image1.getLayoutParams().height = size;
                            holder.image1.getLayoutParams().width = size;
                            holder.image1.requestLayout();
                            holder.image2.getLayoutParams().height = size;
                            holder.image2.getLayoutParams().width = size;
                            holder.image2.requestLayout();
                            holder.image4.getLayoutParams().height = size;
                            holder.image4.getLayoutParams().width = size;
                            holder.image4.requestLayout();
                            holder.image5.getLayoutParams().height = size;
                            holder.image5.getLayoutParams().width = size;
                            holder.image5.requestLayout();
                            holder.block3Row1.getLayoutParams().height = size;
                            holder.block3Row1.getLayoutParams().width = size;
                            holder.block3Row1.requestLayout();
                            holder.block3Row2.getLayoutParams().height = size;
                            holder.block3Row2.getLayoutParams().width = size;
                            holder.block3Row2.requestLayout();
                            holder.block4Row1.getLayoutParams().height = size;
                            holder.block4Row1.getLayoutParams().width = size;
                            holder.block4Row1.requestLayout();
                            holder.block4Row2.getLayoutParams().height = size;
                            holder.block4Row2.getLayoutParams().width = size;
                            holder.block4Row2.requestLayout();
                            holder.block3Row2.setVisibility(View.GONE);
                            holder.block4Row3.setVisibility(View.GONE);
                        }
                    } else if (item.getMediaCount() == 1) {
                        int size = (int) TypedValue.applyDimension(1, 384.0f, getResources().getDisplayMetrics());
                        holder.image1.getLayoutParams().height = size;
                        holder.image1.getLayoutParams().width = size;
                        holder.image1.requestLayout();
                        holder.block3Row1.getLayoutParams().height = size;
                        holder.block3Row1.getLayoutParams().width = size;
                        holder.block3Row1.requestLayout();
                        holder.block3Row2.setVisibility(View.GONE);
                        holder.block3Row3.setVisibility(View.GONE);
                    } else if (item.getMediaCount() == 2) {
                        int size = (int) TypedValue.applyDimension(1, 191.0f, getResources().getDisplayMetrics());
                        holder.image1.getLayoutParams().height = size;
                        holder.image1.getLayoutParams().width = size;
                        holder.image2.getLayoutParams().height = size;
                        holder.image2.getLayoutParams().width = size;
                        holder.image1.requestLayout();
                        holder.image2.requestLayout();
                        holder.block3Row1.getLayoutParams().height = size;
                        holder.block3Row1.getLayoutParams().width = size;
                        holder.block3Row2.getLayoutParams().height = size;
                        holder.block3Row2.getLayoutParams().width = size;
                        holder.block3Row1.requestLayout();
                        holder.block3Row2.requestLayout();
                        holder.block3Row3.setVisibility(View.GONE);
                    } else if (item.getMediaCount() == 3) {
                        int large = (int) TypedValue.applyDimension(1, 384.0f, getResources().getDisplayMetrics());
                        int small = (int) TypedValue.applyDimension(1, 191.0f, getResources().getDisplayMetrics());
                        holder.image1.getLayoutParams().height = large;
                        holder.image1.getLayoutParams().width = large;
                        holder.image1.requestLayout();
                        holder.image4.getLayoutParams().height = small;
                        holder.image4.getLayoutParams().width = small;
                        holder.image4.requestLayout();
                        holder.image5.getLayoutParams().height = small;
                        holder.image5.getLayoutParams().width = small;
                        holder.image5.requestLayout();
                        holder.block3Row1.getLayoutParams().height = large;
                        holder.block3Row1.getLayoutParams().width = large;
                        holder.block3Row1.requestLayout();
                        holder.block4Row1.getLayoutParams().height = small;
                        holder.block4Row1.getLayoutParams().width = small;
                        holder.block4Row1.requestLayout();
                        holder.block4Row2.getLayoutParams().height = small;
                        holder.block4Row2.getLayoutParams().width = small;
                        holder.block4Row2.requestLayout();
                        holder.block3Row2.setVisibility(View.GONE);
                        holder.block3Row3.setVisibility(View.GONE);
                        holder.block4Row3.setVisibility(View.GONE);
                    } else if (item.getMediaCount() == 4) {
                        int size = (int) TypedValue.applyDimension(1, 191.0f, getResources().getDisplayMetrics());
                        holder.image1.getLayoutParams().height = size;
                        holder.image1.getLayoutParams().width = size;
                        holder.image1.requestLayout();
                        holder.image2.getLayoutParams().height = size;
                        holder.image2.getLayoutParams().width = size;
                        holder.image2.requestLayout();
                        holder.image4.getLayoutParams().height = size;
                        holder.image4.getLayoutParams().width = size;
                        holder.image4.requestLayout();
                        holder.image5.getLayoutParams().height = size;
                        holder.image5.getLayoutParams().width = size;
                        holder.image5.requestLayout();
                        holder.block3Row1.getLayoutParams().height = size;
                        holder.block3Row1.getLayoutParams().width = size;
                        holder.block3Row1.requestLayout();
                        holder.block3Row2.getLayoutParams().height = size;
                        holder.block3Row2.getLayoutParams().width = size;
                        holder.block3Row2.requestLayout();
                        holder.block4Row1.getLayoutParams().height = size;
                        holder.block4Row1.getLayoutParams().width = size;
                        holder.block4Row1.requestLayout();
                        holder.block4Row2.getLayoutParams().height = size;
                        holder.block4Row2.getLayoutParams().width = size;
                        holder.block4Row2.requestLayout();
                        holder.block3Row3.setVisibility(View.GONE);
                        holder.block4Row3.setVisibility(View.GONE);
                    } else if (item.getMediaCount() == 5) {
                        int size = (int) TypedValue.applyDimension(1, 191.0f, getResources().getDisplayMetrics());
                        holder.image1.getLayoutParams().height = size;
                        holder.image1.getLayoutParams().width = size;
                        holder.image1.requestLayout();
                        holder.image2.getLayoutParams().height = size;
                        holder.image2.getLayoutParams().width = size;
                        holder.image2.requestLayout();
                        holder.block3Row1.getLayoutParams().height = size;
                        holder.block3Row1.getLayoutParams().width = size;
                        holder.block3Row1.requestLayout();
                        holder.block3Row2.getLayoutParams().height = size;
                        holder.block3Row2.getLayoutParams().width = size;
                        holder.block3Row2.requestLayout();
                        holder.block3Row3.setVisibility(View.GONE);
                    } else if (item.getMediaCount() == 7) {
                        int size = (int) TypedValue.applyDimension(1, 191.0f, getResources().getDisplayMetrics());
                        holder.image1.getLayoutParams().height = size;
                        holder.image1.getLayoutParams().width = size;
                        holder.image1.requestLayout();
                        holder.image2.getLayoutParams().height = size;
                        holder.image2.getLayoutParams().width = size;
                        holder.image2.requestLayout();
                        holder.image4.getLayoutParams().height = size;
                        holder.image4.getLayoutParams().width = size;
                        holder.image4.requestLayout();
                        holder.image5.getLayoutParams().height = size;
                        holder.image5.getLayoutParams().width = size;
                        holder.image5.requestLayout();
                        holder.block3Row1.getLayoutParams().height = size;
                        holder.block3Row1.getLayoutParams().width = size;
                        holder.block3Row1.requestLayout();
                        holder.block3Row2.getLayoutParams().height = size;
                        holder.block3Row2.getLayoutParams().width = size;
                        holder.block3Row2.requestLayout();
                        holder.block4Row1.getLayoutParams().height = size;
                        holder.block4Row1.getLayoutParams().width = size;
                        holder.block4Row1.requestLayout();
                        holder.block4Row2.getLayoutParams().height = size;
                        holder.block4Row2.getLayoutParams().width = size;
                        holder.block4Row2.requestLayout();
                        holder.block3Row2.setVisibility(View.GONE);
                        holder.block4Row3.setVisibility(View.GONE);
                    } else if (item.getMediaCount() == 8) {
                        int size = (int) TypedValue.applyDimension(1, 191.0f, getResources().getDisplayMetrics());
                        holder.image1.getLayoutParams().height = size;
                        holder.image1.getLayoutParams().width = size;
                        holder.image1.requestLayout();
                        holder.image2.getLayoutParams().height = size;
                        holder.image2.getLayoutParams().width = size;
                        holder.image2.requestLayout();
                        holder.block3Row1.getLayoutParams().height = size;
                        holder.block3Row1.getLayoutParams().width = size;
                        holder.block3Row1.requestLayout();
                        holder.block3Row2.getLayoutParams().height = size;
                        holder.block3Row2.getLayoutParams().width = size;
                        holder.block3Row2.requestLayout();
                        holder.block3Row3.setVisibility(View.GONE);
                    }
                    // Row containers are revealed by picture count. With a video, the second block
                    // needs a count other than 1, the third above 3 and the fourth above 7;
                    // without one, the thresholds are above 0, above 2 and above 6. For 5 pictures
                    // and no video, the second and third blocks show.
                    if (item.getMediaCount() > 0) {
                        if (mediaFlags.contains("1")) {
                            if (item.mediaCount != 1) {
                                holder.block2Pictures.setVisibility(View.VISIBLE);
                                holder.block2Row1.setVisibility(View.VISIBLE);
                            }
                        } else {
                            holder.block2Pictures.setVisibility(View.VISIBLE);
                            holder.block2Row1.setVisibility(View.VISIBLE);
                        }
                    }
                    if (mediaFlags.contains("1")) {
                        if (item.getMediaCount() > 3) {
                            holder.block3Pictures.setVisibility(View.VISIBLE);
                            holder.block2Row2.setVisibility(View.VISIBLE);
                        }
                        if (item.getMediaCount() > 7) {
                            holder.block4Pictures.setVisibility(View.VISIBLE);
                            holder.block2Row3.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (item.getMediaCount() > 2) {
                            holder.block3Pictures.setVisibility(View.VISIBLE);
                            holder.block2Row2.setVisibility(View.VISIBLE);
                        }
                        if (item.getMediaCount() > 6) {
                            holder.block4Pictures.setVisibility(View.VISIBLE);
                            holder.block2Row3.setVisibility(View.VISIBLE);
                        }
                    }
                    // With a video, picture indices start at 2 because index 1 is the video file
                    // ("_1.mp4"); a count of 3 loads index 2 into image1 and 3 into image2. The
                    // chosen image views follow the tile sizes set above.
                    if (mediaFlags.contains("1")) {
                        if (item.getMediaCount() == 2) {
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image1, holder.videoIcon1, item.mediaServer, item.mediaName, 2, item.videoStatus, item.mediaFlags);
                        } else if (item.getMediaCount() == 3) {
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image1, holder.videoIcon1, item.mediaServer, item.mediaName, 2, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image2, holder.videoIcon2, item.mediaServer, item.mediaName, 3, item.videoStatus, item.mediaFlags);
                        } else if (item.getMediaCount() == 4) {
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image1, holder.videoIcon1, item.mediaServer, item.mediaName, 2, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image4, holder.videoIcon4, item.mediaServer, item.mediaName, 3, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image5, holder.videoIcon5, item.mediaServer, item.mediaName, 4, item.videoStatus, item.mediaFlags);
                        } else if (item.getMediaCount() == 5) {
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image1, holder.videoIcon1, item.mediaServer, item.mediaName, 2, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image2, holder.videoIcon2, item.mediaServer, item.mediaName, 3, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image4, holder.videoIcon4, item.mediaServer, item.mediaName, 4, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image5, holder.videoIcon5, item.mediaServer, item.mediaName, 5, item.videoStatus, item.mediaFlags);
                        } else if (item.getMediaCount() == 6) {
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image1, holder.videoIcon1, item.mediaServer, item.mediaName, 2, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image2, holder.videoIcon2, item.mediaServer, item.mediaName, 3, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image4, holder.videoIcon4, item.mediaServer, item.mediaName, 4, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image5, holder.videoIcon5, item.mediaServer, item.mediaName, 5, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image6, holder.videoIcon6, item.mediaServer, item.mediaName, 6, item.videoStatus, item.mediaFlags);
                        } else if (item.getMediaCount() == 7) {
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image1, holder.videoIcon1, item.mediaServer, item.mediaName, 2, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image2, holder.videoIcon2, item.mediaServer, item.mediaName, 3, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image3, holder.videoIcon3, item.mediaServer, item.mediaName, 4, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image4, holder.videoIcon4, item.mediaServer, item.mediaName, 5, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image5, holder.videoIcon5, item.mediaServer, item.mediaName, 6, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image6, holder.videoIcon6, item.mediaServer, item.mediaName, 7, item.videoStatus, item.mediaFlags);
                        } else if (item.getMediaCount() == 8) {
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image1, holder.videoIcon1, item.mediaServer, item.mediaName, 2, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image2, holder.videoIcon2, item.mediaServer, item.mediaName, 3, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image4, holder.videoIcon4, item.mediaServer, item.mediaName, 4, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image5, holder.videoIcon5, item.mediaServer, item.mediaName, 5, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image7, holder.videoIcon7, item.mediaServer, item.mediaName, 6, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image8, holder.videoIcon8, item.mediaServer, item.mediaName, 7, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image9, holder.videoIcon9, item.mediaServer, item.mediaName, 8, item.videoStatus, item.mediaFlags);
                        } else if (item.getMediaCount() == 9) {
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image1, holder.videoIcon1, item.mediaServer, item.mediaName, 2, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image2, holder.videoIcon2, item.mediaServer, item.mediaName, 3, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image4, holder.videoIcon4, item.mediaServer, item.mediaName, 4, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image5, holder.videoIcon5, item.mediaServer, item.mediaName, 5, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image6, holder.videoIcon6, item.mediaServer, item.mediaName, 6, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image7, holder.videoIcon7, item.mediaServer, item.mediaName, 7, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image8, holder.videoIcon8, item.mediaServer, item.mediaName, 8, item.videoStatus, item.mediaFlags);
                            loadThumbnail(Feed_Posts_List_Activity.this, holder.image9, holder.videoIcon9, item.mediaServer, item.mediaName, 9, item.videoStatus, item.mediaFlags);
                        }
                    } else if (item.getMediaCount() == 1) {
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image1, holder.videoIcon1, item.mediaServer, item.mediaName, 1, item.videoStatus, item.mediaFlags);
                    } else if (item.getMediaCount() == 2) {
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image1, holder.videoIcon1, item.mediaServer, item.mediaName, 1, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image2, holder.videoIcon2, item.mediaServer, item.mediaName, 2, item.videoStatus, item.mediaFlags);
                    } else if (item.getMediaCount() == 3) {
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image1, holder.videoIcon1, item.mediaServer, item.mediaName, 1, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image4, holder.videoIcon4, item.mediaServer, item.mediaName, 2, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image5, holder.videoIcon5, item.mediaServer, item.mediaName, 3, item.videoStatus, item.mediaFlags);
                    } else if (item.getMediaCount() == 4) {
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image1, holder.videoIcon1, item.mediaServer, item.mediaName, 1, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image2, holder.videoIcon2, item.mediaServer, item.mediaName, 2, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image4, holder.videoIcon4, item.mediaServer, item.mediaName, 3, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image5, holder.videoIcon5, item.mediaServer, item.mediaName, 4, item.videoStatus, item.mediaFlags);
                    } else if (item.getMediaCount() == 5) {
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image1, holder.videoIcon1, item.mediaServer, item.mediaName, 1, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image2, holder.videoIcon2, item.mediaServer, item.mediaName, 2, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image4, holder.videoIcon4, item.mediaServer, item.mediaName, 3, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image5, holder.videoIcon5, item.mediaServer, item.mediaName, 4, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image6, holder.videoIcon6, item.mediaServer, item.mediaName, 5, item.videoStatus, item.mediaFlags);
                    } else if (item.getMediaCount() == 6) {
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image1, holder.videoIcon1, item.mediaServer, item.mediaName, 1, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image2, holder.videoIcon2, item.mediaServer, item.mediaName, 2, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image3, holder.videoIcon3, item.mediaServer, item.mediaName, 3, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image4, holder.videoIcon4, item.mediaServer, item.mediaName, 4, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image5, holder.videoIcon5, item.mediaServer, item.mediaName, 5, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image6, holder.videoIcon6, item.mediaServer, item.mediaName, 6, item.videoStatus, item.mediaFlags);
                    } else if (item.getMediaCount() == 7) {
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image1, holder.videoIcon1, item.mediaServer, item.mediaName, 1, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image2, holder.videoIcon2, item.mediaServer, item.mediaName, 2, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image4, holder.videoIcon4, item.mediaServer, item.mediaName, 3, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image5, holder.videoIcon5, item.mediaServer, item.mediaName, 4, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image7, holder.videoIcon7, item.mediaServer, item.mediaName, 5, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image8, holder.videoIcon8, item.mediaServer, item.mediaName, 6, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image9, holder.videoIcon9, item.mediaServer, item.mediaName, 7, item.videoStatus, item.mediaFlags);
                    } else if (item.getMediaCount() == 8) {
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image1, holder.videoIcon1, item.mediaServer, item.mediaName, 1, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image2, holder.videoIcon2, item.mediaServer, item.mediaName, 2, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image4, holder.videoIcon4, item.mediaServer, item.mediaName, 3, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image5, holder.videoIcon5, item.mediaServer, item.mediaName, 4, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image6, holder.videoIcon6, item.mediaServer, item.mediaName, 5, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image7, holder.videoIcon7, item.mediaServer, item.mediaName, 6, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image8, holder.videoIcon8, item.mediaServer, item.mediaName, 7, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image9, holder.videoIcon9, item.mediaServer, item.mediaName, 8, item.videoStatus, item.mediaFlags);
                    } else if (item.getMediaCount() == 9) {
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image1, holder.videoIcon1, item.mediaServer, item.mediaName, 1, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image2, holder.videoIcon2, item.mediaServer, item.mediaName, 2, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image3, holder.videoIcon3, item.mediaServer, item.mediaName, 3, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image4, holder.videoIcon4, item.mediaServer, item.mediaName, 4, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image5, holder.videoIcon5, item.mediaServer, item.mediaName, 5, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image6, holder.videoIcon6, item.mediaServer, item.mediaName, 6, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image7, holder.videoIcon7, item.mediaServer, item.mediaName, 7, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image8, holder.videoIcon8, item.mediaServer, item.mediaName, 8, item.videoStatus, item.mediaFlags);
                        loadThumbnail(Feed_Posts_List_Activity.this, holder.image9, holder.videoIcon9, item.mediaServer, item.mediaName, 9, item.videoStatus, item.mediaFlags);
                    }
                    // The player is attached and prepared only when this holder's view has no
                    // player yet: it is given the zoom resize mode and the URL mediaServer +
                    // "videos/messages/" + mediaName + "_1.mp4".
                    if (mediaFlags.contains("1")) {
                        holder.videoLayout.setVisibility(View.VISIBLE);
                        markHasVideo(Feed_Posts_List_Activity.this);
                        if (holder.videoView.getPlayer() == null) {
                            holder.videoView.setPlayer(holder.player);
                            holder.videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                            holder.player.setMediaItem(MediaItem.fromUri(item.mediaServer + "videos/messages/" + mediaName + "_1.mp4"));
                            holder.player.prepare();
                            // Only the first video in the feed starts playing by itself
                            if (!isAutoplayStarted(Feed_Posts_List_Activity.this)) {
                                markAutoplayStarted(Feed_Posts_List_Activity.this);
                                holder.player.play();
                            }
                            // The controller is kept from showing automatically when playback
                            // starts; PostVideoListener receives the holder so it can react to
                            // player events.
                            holder.videoView.setControllerAutoShow(false);
                            holder.player.addListener(new PostVideoListener(holder));
                        }
                    }
                }
            } else {
                // Rows whose id is blocked get an error text in the title and lose the forward,
                // like and comment buttons.
                String text = getResources().getString(R.string.uservalidationerror6);
                holder.titleText.setText(text);
                holder.forwardButton.setVisibility(View.GONE);
                holder.likeButton.setVisibility(View.GONE);
                holder.viewCommentButton.setVisibility(View.GONE);
            }
            // Listeners are attached for every branch, including type-1 and blocked rows; which
            // listener each picture slot gets depends on whether the post has a video.
            holder.muteButton.setOnClickListener(new PostVolumeClickListener(this, holder, 0));
            if (mediaFlags.contains("1")) {
                holder.image1.setOnClickListener(new MediaToggleClickListener(this, 0, item));
                holder.image2.setOnClickListener(new ActionDispatchClickListener(this, 0, item));
                holder.image3.setOnClickListener(new ItemActionClickListener(this, 1, item));
                holder.image4.setOnClickListener(new ActionClickListener(this, 1, item));
                holder.image5.setOnClickListener(new FeedClickListener(this, 1, item));
                holder.image6.setOnClickListener(new PostActionClickListener(this, item));
                holder.image7.setOnClickListener(new PostActionAltClickListener(this, item));
                holder.image8.setOnClickListener(new PostActionSwapClickListener(this, item));
                holder.image9.setOnClickListener(new ModeSwitchClickListener(this, item));
            } else {
                holder.image1.setOnClickListener(new ListItemClickListener(this, item, 0));
                holder.image2.setOnClickListener(new ListItemSecondClickListener(this, item, 0));
                holder.image3.setOnClickListener(new ListItemFilteredClickListener(this, item, 0));
                holder.image4.setOnClickListener(new ShareLinkClickListener(this, item, 0));
                holder.image5.setOnClickListener(new CommentClickListener(this, 1, item));
                holder.image6.setOnClickListener(new RepostStatusClickListener(this, item, 0));
                holder.image7.setOnClickListener(new RepostMessageClickListener(this, item, 0));
                holder.image8.setOnClickListener(new GroupStatusClickListener(this, item, 0));
                holder.image9.setOnClickListener(new GroupMessageClickListener(this, item, 0));
            }
            holder.authorLogo.setOnClickListener(new ReplyClickListener(this, item, 0));
            holder.titleText.setOnClickListener(new ForwardClickListener(this, item, 0));
            holder.authorName.setOnClickListener(new OpenPostClickListener(this, item));
            // The like listener gets the holder as well as the item, so it can reach the row's
            // views.
            holder.likeButton.setOnClickListener(new LikeClickListener(this, item, holder));
            // The forward button and its count share the same kind of listener.
            holder.forwardButton.setOnClickListener(new ShareLinkClickListener2(this, item));
            holder.forwardCountText.setOnClickListener(new ShareLinkClickListener2(this, item));
            holder.content.setOnClickListener(new RepostClickListener(this, item));
            holder.viewCommentButton.setOnClickListener(new ViewCommentsClickListener(this, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * The position doubles as the item id.
         */
        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        /**
         * Returning the position makes every row its own view type. A holder is only reused for
         * the same position, and each new position inflates a new holder, with its own ExoPlayer.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        /**
         * Inflates a row, looks up its views into the holder and builds one ExoPlayer per holder.
         * The player is added to the activity's players list so onDestroy can release it.
         */
        @Override
        public PostsAdapter.PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_posts_item, parent, false);
            PostViewHolder holder = new PostViewHolder(view);
            holder.block2Pictures = view.findViewById(R.id.block2pictures);
            holder.block3Pictures = view.findViewById(R.id.block3pictures);
            holder.block4Pictures = view.findViewById(R.id.block4pictures);
            holder.videoLayout = view.findViewById(R.id.layout_video_post);
            holder.muteButton = view.findViewById(R.id.button_mutevideopost);
            holder.authorName = view.findViewById(R.id.authorName);
            holder.titleText = view.findViewById(R.id.titletext);
            holder.content = view.findViewById(R.id.content);
            holder.typeText = view.findViewById(R.id.typetext);
            Button button = view.findViewById(R.id.viewfullcontentbutton);
            holder.moreContentButton = view.findViewById(R.id.button_morecontent);
            holder.authorLogo = view.findViewById(R.id.authorlogoimage);
            holder.typeIcon = view.findViewById(R.id.icon_typetext);
            holder.image1 = view.findViewById(R.id.imagemessage1_image_fill_type);
            holder.image2 = view.findViewById(R.id.imagemessage2_image_fill_type);
            holder.image3 = view.findViewById(R.id.imagemessage3_image_fill_type);
            holder.image4 = view.findViewById(R.id.imagemessage4_image_fill_type);
            holder.image5 = view.findViewById(R.id.imagemessage5_image_fill_type);
            holder.image6 = view.findViewById(R.id.imagemessage6_image_fill_type);
            holder.image7 = view.findViewById(R.id.imagemessage7_image_fill_type);
            holder.image8 = view.findViewById(R.id.imagemessage8_image_fill_type);
            holder.image9 = view.findViewById(R.id.imagemessage9_image_fill_type);
            holder.videoView = view.findViewById(R.id.video_view_post);
            holder.player = new ExoPlayer.Builder(Feed_Posts_List_Activity.this).build();
            // Without this entry the player would never be released.
            players.add(holder.player);
            holder.videoIcon1 = view.findViewById(R.id.imagemessage1_video_icon_type);
            holder.videoIcon2 = view.findViewById(R.id.imagemessage2_video_icon_type);
            holder.videoIcon3 = view.findViewById(R.id.imagemessage3_video_icon_type);
            holder.videoIcon4 = view.findViewById(R.id.imagemessage4_video_icon_type);
            holder.videoIcon5 = view.findViewById(R.id.imagemessage5_video_icon_type);
            holder.videoIcon6 = view.findViewById(R.id.imagemessage6_video_icon_type);
            holder.videoIcon7 = view.findViewById(R.id.imagemessage7_video_icon_type);
            holder.videoIcon8 = view.findViewById(R.id.imagemessage8_video_icon_type);
            holder.videoIcon9 = view.findViewById(R.id.imagemessage9_video_icon_type);
            holder.likeButton = view.findViewById(R.id.button_likemessage);
            holder.forwardButton = view.findViewById(R.id.button_forwardmessage);
            holder.viewCommentButton = view.findViewById(R.id.button_viewcommentmessage);
            holder.likeCountText = view.findViewById(R.id.likeamouthmessage);
            holder.forwardCountText = view.findViewById(R.id.forwardamouthmessage);
            holder.commentCountText = view.findViewById(R.id.viewcommentamouthmessage);
            holder.block2Row1 = view.findViewById(R.id.block2pictures4linear_1);
            holder.block2Row2 = view.findViewById(R.id.block2pictures4linear_2);
            holder.block2Row3 = view.findViewById(R.id.block2pictures4linear_3);
            holder.block3Row1 = view.findViewById(R.id.block3pictures9linear_1);
            holder.block3Row2 = view.findViewById(R.id.block3pictures9linear_2);
            holder.block3Row3 = view.findViewById(R.id.block3pictures9linear_3);
            holder.block4Row1 = view.findViewById(R.id.block4pictures16linear_1);
            holder.block4Row2 = view.findViewById(R.id.block4pictures16linear_2);
            holder.block4Row3 = view.findViewById(R.id.block4pictures16linear_3);
            LinearLayout linearLayout19 = view.findViewById(R.id.block4pictures16linear_4);
            LinearLayout linearLayout20 = view.findViewById(R.id.block4pictures16linear_5);
            LinearLayout linearLayout21 = view.findViewById(R.id.block4pictures16linear_6);
            return holder;
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
        }

        /**
         * Looks at the neighbouring row, one position before when scrollingUp is true and one
         * after otherwise. If that row is laid out and its player is idle, it plays unless a fast
         * fling is in progress, and its view becomes the activity's playerView. Attaching position
         * 7 while scrollingUp looks at 6.
         */
        @Override
        public void onViewAttachedToWindow(@NonNull PostViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            int pos = holder.getAbsoluteAdapterPosition();
            // Resume the neighbouring post's video in the scroll direction
            if (scrollingUp) {
                --pos;
            } else {
                ++pos;
            }
            try {
                // requireNonNull turns "neighbour not laid out" into a NullPointerException, which
                // the catch below swallows, so playerView keeps its old value then.
                Object viewHolder = Objects.requireNonNull(recyclerView.findViewHolderForAdapterPosition(pos));
                playerView = ((RecyclerView.ViewHolder) viewHolder).itemView.findViewById(R.id.video_view_post);
                if (playerView.getPlayer() != null && !playerView.getPlayer().isPlaying() && !flinging) {
                    playerView.getPlayer().play();
                }
            } catch (NullPointerException ignored) {}
            // Applies the shared mute state to each attached row's button background and player
            // volume.
            if (unmuted) {
                holder.muteButton.setBackgroundResource(R.drawable.unmute_button_round9);
                if (holder.videoView.getPlayer() != null) {
                    holder.videoView.getPlayer().setVolume(1.0f);
                }
            } else {
                holder.muteButton.setBackgroundResource(R.drawable.mute_button_round9);
                if (holder.videoView.getPlayer() != null) {
                    holder.videoView.getPlayer().setVolume(0.0f);
                }
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull PostViewHolder holder) {
            // Pauses the row's player when it leaves the window, so off-screen rows don't keep
            // playing.
            super.onViewDetachedFromWindow(holder);
            if (holder.videoView.getPlayer() != null) {
                holder.videoView.getPlayer().pause();
            }
        }

        @Override
        public void onViewRecycled(@NonNull PostViewHolder holder) {
            // stop() moves the player to the idle state, so it needs prepare() again before it can
            // play.
            super.onViewRecycled(holder);
            if (holder.videoView.getPlayer() != null) {
                holder.videoView.getPlayer().stop();
            }
        }

        /**
         * Its fields are filled by onCreateViewHolder after construction, not by the constructor.
         */
        public final class PostViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout block2Pictures;
            public LinearLayout block3Pictures;
            public LinearLayout block4Pictures;
            public RelativeLayout videoLayout;
            public Button muteButton;
            public TextView authorName;
            public TextView titleText;
            public ImageView authorLogo;
            public TextView content;
            public TextView typeText;
            public TextView moreContentButton;
            public ImageView typeIcon;
            public ImageView image1;
            public ImageView image2;
            public ImageView image3;
            public ImageView image4;
            public ImageView image5;
            public ImageView image6;
            public ImageView image7;
            public ImageView image8;
            public ImageView image9;
            public StyledPlayerView videoView;
            public com.google.android.exoplayer2.ExoPlayer player;
            public ImageView videoIcon1;
            public ImageView videoIcon2;
            public ImageView videoIcon3;
            public ImageView videoIcon4;
            public ImageView videoIcon5;
            public ImageView videoIcon6;
            public ImageView videoIcon7;
            public ImageView videoIcon8;
            public ImageView videoIcon9;
            public ImageView likeButton;
            public ImageView forwardButton;
            public ImageView viewCommentButton;
            public TextView likeCountText;
            public TextView forwardCountText;
            public TextView commentCountText;
            public LinearLayout block2Row1;
            public LinearLayout block2Row2;
            public LinearLayout block2Row3;
            public LinearLayout block3Row1;
            public LinearLayout block3Row2;
            public LinearLayout block3Row3;
            public LinearLayout block4Row1;
            public LinearLayout block4Row2;
            public LinearLayout block4Row3;

            public PostViewHolder(View itemView) {
                super(itemView);
            }
        }

        private Feed_Posts_List_Activity getActivity() {
            return Feed_Posts_List_Activity.this;
        }
    }

    /**
     * Each instance carries its own OkHttpClient; callers make a new loader for every page
     * request.
     */
    public final class FeedLoader {
        public final Feed_Posts_List_Activity activity = Feed_Posts_List_Activity.this;
        public final OkHttpClient client = new OkHttpClient();

        /**
         * Copies scrollCount to prevScrollCount and sets loading before building the form with
         * user_id, up_or_down and end_message. It posts the form to feed/load_feed.php under
         * baseUrl and enqueues the call, so it returns at once and FeedPostsLoadCallback handles
         * the response on OkHttp's thread.
         */
        public static void load(Feed_Posts_List_Activity.FeedLoader loader) {
            Feed_Posts_List_Activity activity = loader.getActivity();
            activity.prevScrollCount = activity.scrollCount;
            activity.loading = true;
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("user_id", AccountHelper.getUserId(activity.getContentResolver()));
            builder.addFormDataPart("up_or_down", String.valueOf(activity.loadDirection));
            builder.addFormDataPart("end_message", String.valueOf(activity.endMessage));
            MultipartBody body = builder.build();
            Request.Builder requestBuilder = new Request.Builder();
            StringBuilder urlBuilder = new StringBuilder();
            UrlBuilder.appendUrl(urlBuilder, activity.baseUrl, "feed/load_feed.php", requestBuilder);
            requestBuilder.method("POST", body);
            Request request = requestBuilder.build();
            OkHttpClient client = loader.client;
            client.newCall(request).enqueue(new FeedPostsLoadCallback(loader));
        }

        private Feed_Posts_List_Activity getActivity() {
            return Feed_Posts_List_Activity.this;
        }
    }

    /**
     * One feed row. likeCount is the only non-final field. The bind code expects mediaName to be
     * numeric and at least three characters long, reads mediaFlags and videoStatus with digit
     * substring tests, and treats type 1 as a notice row and layoutMode 0 as "no media".
     */
    public static final class PostItem {
        public final String imageName;
        public final String title;
        public final String author;
        public final String avatarFile;
        public final String text;
        public final int typeCode;
        public final String mediaName;
        public final long messageId;
        public final String avatarName;
        /**
         * Non-final, unlike the other fields.
         */
        public int likeCount;
        public final int commentCount;
        public final int shareCount;
        public final int layoutMode;
        /**
         * Counts the video too when mediaFlags contains "1"; the grid code reads it through
         * getMediaCount().
         */
        public final int mediaCount;
        public final String mediaServer;
        public final String blurred;
        public final String videoStatus;
        public final int type;
        public final String mediaFlags;

        /**
         * Nineteen positional arguments, several of the same type, so the call site's order has to
         * match this list exactly.
         */
        public PostItem(String imageName, String title, String author, String avatarFile, String text, int typeCode, String mediaName,
                long messageId, String avatarName, int likeCount, int commentCount, int shareCount, int layoutMode, int mediaCount,
                String mediaServer, String blurred, String videoStatus, int type, String mediaFlags) {
            this.imageName = imageName;
            this.title = title;
            this.author = author;
            this.avatarFile = avatarFile;
            this.text = text;
            this.typeCode = typeCode;
            this.mediaName = mediaName;
            this.messageId = messageId;
            this.avatarName = avatarName;
            this.likeCount = likeCount;
            this.commentCount = commentCount;
            this.shareCount = shareCount;
            this.layoutMode = layoutMode;
            this.mediaCount = mediaCount;
            this.mediaServer = mediaServer;
            this.blurred = blurred;
            this.videoStatus = videoStatus;
            this.type = type;
            this.mediaFlags = mediaFlags;
        }

        public final int getMediaCount() {
            return mediaCount;
        }

        public final int getLayoutMode() {
            return layoutMode;
        }
    }

    /**
     * Pairs an OkHttpClient with the enclosing activity.
     */
    public final class ClientHolder {
        public final OkHttpClient client = new OkHttpClient();
        public final Feed_Posts_List_Activity activity = Feed_Posts_List_Activity.this;
    }
}
