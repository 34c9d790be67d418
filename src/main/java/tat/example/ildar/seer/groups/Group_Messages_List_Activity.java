/*
 * Shows one group's header and its paged message feed in a RecyclerView, and carries out the
 * actions its rows start. onCreate reads the server choice and group id from the launching intent
 * and picks the base URLs. It builds GroupInfoAdapter over the static groupInfos list and
 * MessageAdapter over the static messages list, then enqueues the group-info request and, unless
 * the group is in the blocked set, the first messages request. Further pages are requested from
 * MessageAdapter's bind once a newly bound position passes the furthest one seen and the counters
 * allow it; likes, follows and deletions go out as multipart POSTs enqueued on OkHttp. Blocked
 * users, blocked groups, followed groups and liked messages live as string sets in
 * SharedPreferences, which the load methods copy into the id arrays the lookups scan, and rows
 * with a video own an ExoPlayer that the attach, detach and recycle callbacks pause, resume or
 * release.
 */
package tat.example.ildar.seer.groups;

import app.listeners.NumberParser;
import app.listeners.GroupMessagesClickListener;
import app.listeners.TermsOrExpandClickListener;
import app.listeners.TermsCheckClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.ActionClickListener3;
import app.listeners.IndexedClickListener;

import app.callbacks.CommentOpenClickListener;
import app.callbacks.CommentsNavClickListener;
import app.callbacks.MessageActionClickListener;
import app.callbacks.MessageReadMoreClickListener;
import app.callbacks.ActionClickListener;
import app.callbacks.ItemClickAction;

import app.handlers.OpenProfileClickListener;
import app.handlers.MessageImageFallback;
import app.handlers.ErrorPrintingCallback;
import app.handlers.AvatarClickListener;
import app.handlers.TitleClickListener;
import app.handlers.ServiceToggleClickListener;
import app.handlers.ShareLinkClickListener;
import app.handlers.SilentCallbackThree;
import app.handlers.MessageActionAClickListener;
import app.handlers.ReplyTypeClickListener;
import app.handlers.ForwardTypeClickListener;
import app.handlers.DeleteTypeClickListener;
import app.handlers.StatusTypeClickListener;
import app.handlers.PinTypeClickListener;
import app.handlers.MultiActionClickListener2;
import app.handlers.CopyMessageClickListener;
import app.handlers.MessageItemClickListener;
import app.handlers.MessageItemTapListener;
import app.handlers.Poly1305Utils;
import app.handlers.NoOpCallback;
import app.handlers.ActivityResultHandler;
import app.handlers.DialogButtonClickListener;
import app.handlers.OpenTermsClickListener;
import app.handlers.LoadAvatarTask;
import app.handlers.TermsAcceptClickListener2;
import app.handlers.MessagesSoundLoadedListener;
import app.handlers.ShowToastTask;
import app.handlers.DialogDismissListener;

import app.click.RepostStatusClickListener;
import app.click.RepostMessageClickListener;
import app.click.GroupStatusClickListener;
import app.click.GroupMessageClickListener;
import app.click.PostVolumeClickListener;
import app.click.ReplyClickListener;
import app.click.ForwardClickListener;
import app.click.MultiModeClickListener;
import app.click.ListItemClickListener;
import app.click.ListItemSecondClickListener;
import app.click.ListItemFilteredClickListener;

import app.ui.DispatchRunnable;

import urls.RequestUrls;
import app.text.PathAppender;
import app.strings.PathFinisher;
import app.links.LinkParams;
import app.format.QueryJoiner;
import app.suffix.IndexSuffix;
import app.identity.UserIdReader;

import android.content.Context;
import android.content.DialogInterface;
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
import android.util.Log;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.h0_2;
import androidx.appcompat.widget.i0_2;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoAccess;
import com.squareup.picasso.RequestCreator;
import app.handlers.GroupImageOrCommentsResultHandler;
import app.handlers.GroupShareRunnable;
import com.yandex.mobile.ads.impl.U6;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

/**
 * Adapters, loaders and the static helpers all work through this one instance. They read and write
 * its public fields directly, and the static methods take the activity as their first parameter so
 * objects holding a reference to it can call them. A change to what a field means has to be
 * followed through every place in this class that reads it.
 */
public class Group_Messages_List_Activity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Static, so one list serves every instance of this screen. MessageAdapter stores this same
     * object as its items, so whatever is added or removed here is what gets bound on the next
     * notify. onDestroy clears it, so a new instance starts with no rows.
     */
    public static final ArrayList<Message2> messages = new ArrayList<>();
    /**
     * Static header rows, shared the same way with GroupInfoAdapter and likewise cleared in
     * onDestroy; the header bind takes its title, description, owner name, avatar name and counts
     * from an entry here.
     */
    public static final ArrayList<Group_Messages_List_Activity.GroupInfo> groupInfos = new ArrayList<>();

    /**
     * Refreshed in every onResume from GoogleSignIn.getLastSignedInAccount, which yields null when
     * no account has signed in, so any reader has to allow for null.
     */
    public GoogleSignInAccount account;
    public int lastOffset;
    /**
     * Set in MessageAdapter.onViewAttachedToWindow to the video view of the row next to the one
     * being attached. It is null until that lookup first succeeds, which is why onBackPressed,
     * onPause, onResume and onDestroy check videoReady and catch NullPointerException before they
     * use it.
     */
    public StyledPlayerView playerView;
    /**
     * The activity-level join button from the main layout; onCreate gives it
     * GroupMessagesClickListener, and the header bind hides it when the group is blocked.
     */
    public Button joinButton;
    /**
     * Furthest absolute adapter position bound so far. MessageAdapter raises it through
     * setScrollPosition only when a bound position is larger, so scrolling back up never lowers it
     * and cannot by itself trigger another page request.
     */
    public int scrollPosition;
    public String latitude;
    /**
     * Turned on by markVideoReady the first time a row with a video is bound; until then the
     * lifecycle methods skip the player code entirely, and nothing in this class turns it off
     * again.
     */
    public boolean videoReady;
    public String longitude;
    /**
     * Written by the scroll listener MessageAdapter registers: true after a downward move, false
     * after an upward one, unchanged when dy is zero. onViewAttachedToWindow uses it to choose
     * which neighbouring row's player to resume.
     */
    public boolean isScrollingDown;
    /**
     * True after a fling whose downward velocity was above 10000; while it is true,
     * onViewAttachedToWindow does not start the neighbouring row's video.
     */
    public boolean fastFling;
    public Toast toast;
    /**
     * Wraps the launcher registered in onCreate for the create-message screen. openCreateMessage
     * starts that screen through its c method and ActivityResultHandler receives the result, so
     * openCreateMessage must not run before onCreate has assigned this.
     */
    public androidx.activity.result.b_2 createMessageLauncher;
    /**
     * Same arrangement for the comments screen, whose result goes to
     * GroupImageOrCommentsResultHandler. openComments depends on it, including the repost path at
     * the end of onCreate, which is why the registration happens before that call.
     */
    public androidx.activity.result.b_2 commentLauncher;
    /**
     * Backs the blocked, followed, liked and terms-of-use values. Every method that touches those
     * keys dereferences it without a check, so it has to be assigned before any of them runs.
     */
    public SharedPreferences prefs;
    /**
     * Chosen in onCreate from server. All requests except HiddenMessageDeleter's, and the group
     * and user avatar URLs, are built on it; it stays null when server is neither 1 nor 2.
     */
    public String baseUrl;
    /**
     * Server number from the intent, defaulting to 1. Besides choosing the URL pair it is
     * forwarded as the server extra to the profile, create-message and comments screens.
     */
    public int server;
    public RecyclerView recyclerView;
    public MessageAdapter messageAdapter;
    public GroupInfoAdapter groupInfoAdapter;
    /**
     * Set true by MessagesLoader.load before its request goes out, and the paging check in
     * MessageAdapter's bind refuses to start another load while it is true. The header bind clears
     * it when the group is blocked.
     */
    public boolean loading;
    /**
     * Copied from the blockgroupid preference set by loadBlockedGroups. It stays null until that
     * key exists, and isGroupBlocked treats null as no group blocked.
     */
    public long[] blockedGroupIds;
    /**
     * Copied from the blockuserid preference set by loadBlockedUsers. isUserBlocked treats null as
     * nobody blocked; rows from a listed user are drawn in the reduced form with a fixed author
     * text and no action icons.
     */
    public long[] blockedUserIds;
    /**
     * Copied from the mesidlike preference set by loadLikedMessages as ints. The message bind
     * scans it to draw the liked icon and colour, but only for messages whose likeCount is not
     * zero.
     */
    public int[] likedMessageIds;
    /**
     * Copied from the followgroupid preference set by loadFollowedGroups as ints; isGroupFollowed
     * scans it, and the header bind uses the answer to choose between the join button's two texts.
     */
    public int[] followedGroupIds;
    /**
     * The paging check in the message bind requires this to be non-zero, so no further page is
     * requested while it is 0.
     */
    public int totalCount;
    /**
     * Sent as end_message with every messages request.
     */
    public int endMessage;
    /**
     * Checked in onResume: when set it is cleared first, the progress bar is shown and
     * refreshContent runs, so one set produces one refresh.
     */
    public boolean needsReload;
    /**
     * The message the deleters act on. MessageDeleter and HiddenMessageDeleter both read it while
     * building their form, so it has to be set before their load is called.
     */
    public String selectedMessageId;
    public String reportReason;
    /**
     * Written by toggleMessageLike before it builds the request; the form's message_id is read
     * back from this field rather than from the parameter.
     */
    public String likedMessageId;
    public String shareText;
    public String shareUrl;
    /**
     * Written by toggleFollowGroup, whose form reads group_id back from this field.
     */
    public String followGroupId;
    /**
     * Set by openAuthorProfile before it opens a profile screen. onResume clears it and calls
     * loadBlockedUsers, so a block made on that screen is picked up when the user comes back.
     */
    public boolean needsBlockRefresh;
    /**
     * Handled in onResume the same way as needsReload: cleared, progress bar shown, refreshContent
     * called.
     */
    public boolean needsRefresh;
    public String groupDescription;
    /**
     * Made visible in onCreate and before each refresh in onResume; the header bind hides it when
     * the group is blocked.
     */
    public ProgressBar progressBar;
    /**
     * When onResume finds this set, it clears it and calls showTermsDialog unless the termsofuse
     * preference exists with the value 1.
     */
    public boolean termsCheckPending;
    /**
     * From the groupid intent extra. isGroupBlocked parses it as a long and isGroupFollowed as an
     * int, so a null or non-numeric id makes those checks throw NumberFormatException; it also
     * names the group avatar file and is sent as group_id in the forms.
     */
    public String groupId;
    /**
     * Shown as the author of rows whose senderType is not 0, through getGroupName, and passed to
     * the create-message screen as groupname.
     */
    public String groupName;
    public String groupUrl;
    public int previousPosition;
    public int pendingScrollPosition;
    public boolean hasPendingRequest;
    public String mediaUrl;
    /**
     * Compared with "1" in the header bind: only that exact value shows the owner's avatar, name
     * and label, and any other value hides all three.
     */
    public String isAdmin;
    /**
     * Passed as adminid to the create-message and comments screens.
     */
    public String adminId;
    public String cacheKey;
    /**
     * Built in onCreate; playClickSound plays soundId through it.
     */
    public SoundPool soundPool;
    /**
     * Base for HiddenMessageDeleter's request, picked in onCreate from the second pair of URL
     * strings according to server.
     */
    public String messageBaseUrl;
    /**
     * playClickSound plays only when this is true, so soundPool and soundId are not touched while
     * it is false.
     */
    public boolean soundEnabled;
    /**
     * Snapshot of scrollCounter taken at the start of each MessagesLoader.load.
     */
    public int lastCount;
    /**
     * Id returned by soundPool.load in onCreate; SoundPool returns it at once, before the sample
     * has finished loading.
     */
    public int soundId;
    /**
     * The paging check in the message bind needs this above 30 before a new page is requested.
     */
    public int scrollCounter;
    /**
     * Empty bundle sent with the screen-open analytics event.
     */
    public final Bundle extras = new Bundle();
    /**
     * Sent as the username extra to the create-message screen; it is an empty string until
     * something assigns it.
     */
    public String userName = "";
    /**
     * Sent as up_or_down with each messages request: 0 at first, and setScrollDirectionUp sets it
     * to 1 right before the bind-triggered load.
     */
    public int scrollDirection = 0;
    /**
     * Full header description, written by the header bind every time it binds a header row.
     */
    public String fullDescription = "";
    /**
     * First 100 characters of a description longer than 100; when the description is shorter, the
     * header bind leaves this as it was.
     */
    public String shortDescription = "";
    /**
     * True by default. onViewAttachedToWindow sets each attached row's video volume to 1 or 0 from
     * it and picks the row's mute button background to match.
     */
    public boolean soundOn;
    /**
     * The paging check fires only once scrollPosition is above this value, so with 11 the
     * positions 0 to 11 never request a page and position 12 is the first that can.
     */
    public int pageSize;
    /**
     * Header values from groups/load_group_info.php (GroupInfoCallback): ows, an, uc and mc.
     */
    public String ownerStatus;
    public String adminName;
    public int userCount;
    public int messageCount;
    /**
     * Set by the share and options helpers before they act on a message or group.
     */
    public String messageId;
    public String linkGroupId;
    public String linkText;
    public String selectedGroupId;
    /**
     * Whether the header shows the full description (TermsOrExpandClickListener).
     */
    public boolean expanded;

    /**
     * Sets the defaults the paging and sound code rely on: sound on and a page size of 11. Most
     * other fields start at zero, false or null until onCreate or a helper sets them.
     */
    public Group_Messages_List_Activity() {
        new ArrayList<>();
        soundOn = true;
        pageSize = 11;
    }

    /**
     * Loads a user avatar into imageView unless name equals a specific resource string; in that
     * case a letter avatar is drawn from that string instead of fetching anything. The Picasso
     * request runs through ImageTransformer, and MessageImageFallback receives the activity, view,
     * id and name with it. A null name throws here because equals is called on it.
     */
    public static void loadAvatar(Group_Messages_List_Activity activity, ImageView imageView, String url, long userId,
            String name) {
        if (!name.equals(activity.getResources().getString(2131886131))) {
            RequestCreator request = Picasso.get().load(url);
            request.transform(new transforms.ImageTransformer());
            request.into(imageView, new MessageImageFallback(activity, imageView, userId, name));
        } else {
            imageView.setImageBitmap(activity.createLetterAvatar(userId, activity.getResources().getString(2131886131)));
        }
    }

    /**
     * Shows one media slot of a message. The URL is mediaServer, then
     * images/groups/messages/small/, then the first three characters of messageId as a folder,
     * then messageId, the suffix IndexSuffix.of builds from "_" and index, and .jpg; for id 50231
     * the folder is 502. An id shorter than three characters makes substring throw.
     */
    public static void loadMessageImage(Group_Messages_List_Activity activity, ImageView imageView, ImageView overlay,
            String mediaServer, String messageId, int index, String blurIndexes, String videoIndexes) {
        imageView.setVisibility(View.VISIBLE);
        // The overlay is shown when videoIndexes contains the index as text. This is a substring
        // test, so a value of "12" matches both index 1 and index 2.
        if (videoIndexes.contains(String.valueOf(index))) {
            overlay.setVisibility(View.VISIBLE);
        }
        String suffix = IndexSuffix.of("_", index);
        // Indexes found in blurIndexes, by the same substring test, also go through
        // ActivityTransformer. Both branches crop, then resize to a height of 500 with width 0,
        // which Picasso reads as keeping the aspect ratio, and neither passes a callback.
        if (blurIndexes.contains(String.valueOf(index))) {
            String folder = messageId.substring(0, 3);
            RequestCreator request = Picasso.get().load(mediaServer + "images/groups/messages/small/" + folder + "/" + messageId + suffix + ".jpg");
            request.transform(new transforms.CropTransformer());
            request.transform(new transforms.ActivityTransformer(activity));
            request.resize(0, 500);
            request.into(imageView, null);
        } else {
            String folder = messageId.substring(0, 3);
            RequestCreator request = Picasso.get().load(mediaServer + "images/groups/messages/small/" + folder + "/" + messageId + suffix + ".jpg");
            request.transform(new transforms.CropTransformer());
            request.resize(0, 500);
            request.into(imageView, null);
        }
    }

    public static void markVideoReady(Group_Messages_List_Activity activity) {
        activity.videoReady = true;
    }

    /**
     * Likes the message when like is 1 and unlikes it for any other value, by POSTing user_id,
     * message_id and group_id to like_message.php or unlike_message.php on baseUrl. The call is
     * enqueued and the method returns at once; the response goes to SilentCallbackThree or
     * NoOpCallback, and nothing here updates likeCount or the liked-id array.
     */
    public static void toggleMessageLike(Group_Messages_List_Activity activity, int like, String messageId) {
        activity.likedMessageId = messageId;
        if (like == 1) {
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            bodyBuilder.addFormDataPart("user_id", activity.getUserId());
            bodyBuilder.addFormDataPart("message_id", activity.likedMessageId);
            bodyBuilder.addFormDataPart("group_id", activity.groupId);
            MultipartBody body = bodyBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            RequestUrls.applyUrl(new StringBuilder(), activity.baseUrl, "groups/messages/like_message.php", requestBuilder);
            requestBuilder.method("POST", body);
            Request request = requestBuilder.build();
            client.newCall(request).enqueue(new SilentCallbackThree());
        } else {
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            bodyBuilder.addFormDataPart("user_id", activity.getUserId());
            bodyBuilder.addFormDataPart("message_id", activity.likedMessageId);
            bodyBuilder.addFormDataPart("group_id", activity.groupId);
            MultipartBody body = bodyBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            RequestUrls.applyUrl(new StringBuilder(), activity.baseUrl, "groups/messages/unlike_message.php", requestBuilder);
            requestBuilder.method("POST", body);
            Request request = requestBuilder.build();
            client.newCall(request).enqueue(new NoOpCallback());
        }
    }

    /**
     * Does nothing unless senderType is "0", the same test the bind uses to show a user rather
     * than the group as author. Otherwise it plays the click sound, sets needsBlockRefresh so the
     * blocked users are reloaded in onResume, and opens My_Profile_Activity when userId equals
     * getUserId, or Other_Profile_Activity with user_id otherwise.
     */
    public static void openAuthorProfile(Group_Messages_List_Activity activity, String userId, String senderType) {
        if (senderType.equals("0")) {
            activity.playClickSound();
            activity.needsBlockRefresh = true;
            if (userId.equals(activity.getUserId())) {
                Intent intent = new Intent(activity, My_Profile_Activity.class);
                intent.putExtra("server", activity.server);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, Other_Profile_Activity.class);
                intent.putExtra("user_id", userId);
                intent.putExtra("server", activity.server);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Plays the click sound and opens Group_Open_Content_Activity with the message id, the tapped
     * position as nowpos, the count as allcount, and the blur, video and media-server values as
     * extras.
     */
    public static void openContent(Group_Messages_List_Activity activity, String messageId, int position, int count,
            String blurStatus, String mediaServer, String videoStatus) {
        activity.playClickSound();
        Intent intent = new Intent(activity, Group_Open_Content_Activity.class);
        intent.putExtra("messageid", messageId);
        intent.putExtra("nowpos", position);
        intent.putExtra("allcount", count);
        intent.putExtra("blurstatus", blurStatus);
        intent.putExtra("videostatus", videoStatus);
        intent.putExtra("mediaserver", mediaServer);
        activity.startActivity(intent);
    }

    /**
     * Posts GroupShareRunnable, built with this activity, 3 and the text, to the UI thread, so it
     * can be called from an OkHttp callback thread.
     */
    public static void showStatusMessage(Group_Messages_List_Activity activity, String text) {
        activity.runOnUiThread(new GroupShareRunnable(activity, 3, text));
    }

    /**
     * Picks the preview slot for follower index 0 to 4, meaning slots 1 to 5, and posts
     * LoadAvatarTask on the UI thread to fill it. Index 0 first posts U6 with 3 and the holder as
     * well. Any index outside 0 to 4 falls back to slot 1, so a sixth follower would land on the
     * first slot.
     */
    public static void showFollowerPreview(Group_Messages_List_Activity activity, GroupInfoAdapter.GroupInfoHolder holder,
            int index, String avatarName, String followerName) {
        ImageView image = holder.previewImage1;
        TextView label = holder.previewLabel1;
        if (index == 0) {
            activity.runOnUiThread(new U6(3, holder));
            image = holder.previewImage1;
        } else if (index == 1) {
            image = holder.previewImage2;
            label = holder.previewLabel2;
        } else if (index == 2) {
            image = holder.previewImage3;
            label = holder.previewLabel3;
        } else if (index == 3) {
            image = holder.previewImage4;
            label = holder.previewLabel4;
        } else if (index == 4) {
            image = holder.previewImage5;
            label = holder.previewLabel5;
        }
        activity.runOnUiThread(new LoadAvatarTask(activity, avatarName, image, label, followerName));
    }

    /**
     * Builds the share link for a group: the store URL with a share_group referrer, followed by
     * whatever LinkParams.join makes of "&grpid=" and the id, is handed to the link builder, the
     * package name goes into its bundle under apn, and the result of calling a() twice on the
     * builder is returned.
     */
    public static Uri buildGroupShareLink(String groupId) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=tat.example.demo.seer&referrer=utm_source%3Dshare_group"
                + LinkParams.join("&grpid=", groupId));
        g4.a_2.a_3 linkBuilder = g4.b_2.c().a();
        linkBuilder.c(uri);
        linkBuilder.b();
        Bundle bundle = new Bundle();
        bundle.putString("apn", "tat.example.demo.seer");
        linkBuilder.b.putAll(bundle);
        return linkBuilder.a().a();
    }

    /**
     * Same construction for a single message, with a share_message referrer and QueryJoiner
     * joining "&grppostid=", the message id, "&and=" and the group id.
     */
    public static Uri buildMessageShareLink(String messageId, String groupId) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=tat.example.demo.seer&referrer=utm_source%3Dshare_message"
                + QueryJoiner.join("&grppostid=", messageId, "&and=", groupId));
        g4.a_2.a_3 linkBuilder = g4.b_2.c().a();
        linkBuilder.c(uri);
        linkBuilder.b();
        Bundle bundle = new Bundle();
        bundle.putString("apn", "tat.example.demo.seer");
        linkBuilder.b.putAll(bundle);
        return linkBuilder.a().a();
    }

    /**
     * Opens the own or another user's profile like openAuthorProfile, but without the senderType
     * check, the click sound or setting needsBlockRefresh, so a block made there is not reloaded
     * on return.
     */
    public static void openProfile(Group_Messages_List_Activity activity, String userId) {
        if (userId.equals(activity.getUserId())) {
            Intent intent = new Intent(activity, My_Profile_Activity.class);
            intent.putExtra("server", activity.server);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, Other_Profile_Activity.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("server", activity.server);
            activity.startActivity(intent);
        }
    }

    /**
     * Static accessors used by MessageAdapter's bind; this setter is the only place in the class
     * that writes scrollPosition.
     */
    public static void setScrollPosition(Group_Messages_List_Activity activity, int position) {
        activity.scrollPosition = position;
    }

    public static int getPageSize(Group_Messages_List_Activity activity) {
        return activity.pageSize;
    }

    public static boolean isLoading(Group_Messages_List_Activity activity) {
        return activity.loading;
    }

    public static int getTotalCount(Group_Messages_List_Activity activity) {
        return activity.totalCount;
    }

    /**
     * Sets up_or_down for the next messages request to 1; nothing in this class sets it back to 0.
     */
    public static void setScrollDirectionUp(Group_Messages_List_Activity activity) {
        activity.scrollDirection = 1;
    }

    /**
     * Parses userId as a long, so a non-numeric id throws NumberFormatException, then scans
     * blockedUserIds linearly. A null array, meaning the preference was never loaded, gives false.
     * Example: with blocked ids {17, 42}, "42" returns true and "7" returns false.
     */
    public static boolean isUserBlocked(Group_Messages_List_Activity activity, String userId) {
        long parsedId = Long.parseLong(userId);
        long[] ids = activity.blockedUserIds;
        boolean blocked = false;
        if (ids != null) {
            for (long id : ids) {
                if (id == parsedId) {
                    return true;
                }
            }
            return blocked;
        }
        return blocked;
    }

    public static String getGroupName(Group_Messages_List_Activity activity) {
        return activity.groupName;
    }

    /**
     * Maps message types 1 to 17 to their label strings. Any other type, including 0, gives "",
     * which the bind treats as no label, leaving the type text as inflated.
     */
    public static String getMessageTypeLabel(Group_Messages_List_Activity activity, int type) {
        String string;
        switch (type) {
            case 1:
                string = activity.getResources().getString(2131886705);
                break;
            case 2:
                string = activity.getResources().getString(2131886706);
                break;
            case 3:
                string = activity.getResources().getString(2131886707);
                break;
            case 4:
                string = activity.getResources().getString(2131886708);
                break;
            case 5:
                string = activity.getResources().getString(2131886709);
                break;
            case 6:
                string = activity.getResources().getString(2131886710);
                break;
            case 7:
                string = activity.getResources().getString(2131886711);
                break;
            case 8:
                string = activity.getResources().getString(2131886712);
                break;
            case 9:
                string = activity.getResources().getString(2131886713);
                break;
            case 10:
                string = activity.getResources().getString(2131886697);
                break;
            case 11:
                string = activity.getResources().getString(2131886698);
                break;
            case 12:
                string = activity.getResources().getString(2131886699);
                break;
            case 13:
                string = activity.getResources().getString(2131886700);
                break;
            case 14:
                string = activity.getResources().getString(2131886701);
                break;
            case 15:
                string = activity.getResources().getString(2131886702);
                break;
            case 16:
                string = activity.getResources().getString(2131886703);
                break;
            case 17:
                string = activity.getResources().getString(2131886704);
                break;
            default:
                string = "";
                break;
        }
        return string;
    }

    /**
     * Plays the click sound and launches Group_Create_Message_Activity through
     * createMessageLauncher with server, group id, group name, admin id and user name, so its
     * result comes back to ActivityResultHandler.
     */
    public final void openCreateMessage() {
        playClickSound();
        Intent intent = new Intent(this, Group_Create_Message_Activity.class);
        intent.putExtra("server", server);
        intent.putExtra("groupid", groupId);
        intent.putExtra("groupname", groupName);
        intent.putExtra("adminid", adminId);
        intent.putExtra("username", userName);
        createMessageLauncher.c(intent);
    }

    /**
     * Posts DispatchRunnable, built with 6 and this activity, to the UI thread, so it can be
     * called from any thread.
     */
    public final void refreshContent() {
        runOnUiThread(new DispatchRunnable(6, this));
    }

    /**
     * Plays soundId at volume 0.12 on both channels with priority 1, no loop and normal rate, and
     * only when soundEnabled is true.
     */
    public final void playClickSound() {
        if (soundEnabled) {
            soundPool.play(soundId, 0.12F, 0.12F, 1, 0, 1.0F);
        }
    }

    // Draws a round avatar with the first letter of the name; the colour is derived from the user id
    public final Bitmap createLetterAvatar(long userId, String name) {
        // The letter is the first character of name, so an empty name throws. The fill colour
        // comes from the user id: ids with fewer than five digits are swapped for a fixed
        // nine-digit string, then the last five digits are reversed into digits[0] to digits[4],
        // while digits[5] to digits[7] keep "0". Example: id 1234567 gives 34567, reversed to
        // 76543.
        String letter = name.substring(0, 1);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(2131100322));
        String idText = String.valueOf(userId);
        // An id such as 42 has too few digits for the five-character slice below, so it is swapped
        // for the fixed string before slicing.
        if (idText.length() < 5) {
            idText = "230392230";
        }
        String lastDigits = idText.substring(idText.length() - 5);
        StringBuilder builder = new StringBuilder().append(lastDigits).reverse();
        String[] digits = {"0", "0", "0", "0", "0", "0", "0", "0"};
        char[] chars = builder.toString().toCharArray();
        // The reversed slice always has five characters, so only the first five entries of digits
        // are overwritten.
        for (int i = 0; i < chars.length; i++) {
            digits[i] = String.valueOf(chars[i]);
        }
        // Each channel is NumberParser.appendAndScale applied to a builder holding one or two
        // digits, the next digit, 2 and 50. Red uses digits 0 and 1, green 2 and 3, blue 4
        // followed by 0, then 3. For 76543 that means "7" with "6", "5" with "4", and "37" with
        // "4".
        paint.setColor(Color.argb(255, NumberParser.appendAndScale(new StringBuilder().append(digits[0]), digits[1], 2, 50),
                NumberParser.appendAndScale(new StringBuilder().append(digits[2]), digits[3], 2, 50),
                NumberParser.appendAndScale(new StringBuilder().append(digits[4]).append(digits[0]), digits[3], 2, 50)));
        // The circle's centre (100, 100) and radius 100 fill the 200 by 200 bitmap edge to edge.
        canvas.drawCircle(100.0F, 100.0F, 100.0F, paint);
        Paint textPaint = new Paint();
        textPaint.setColor(-1);
        textPaint.setTextSize(110.0F);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        textPaint.setFilterBitmap(true);
        textPaint.setAntiAlias(true);
        int centerX = canvas.getWidth() / 2;
        float centerY = canvas.getHeight() / 2;
        float descent = textPaint.descent();
        // The baseline is the centre minus half of ascent plus descent, which puts the glyph's
        // middle on the centre line. With an ascent of -100 and a descent of 30, half the sum is
        // -35, so the baseline is 100 + 35 = 135.
        canvas.drawText(letter, centerX, (int) (centerY - (textPaint.ascent() + descent) / 2.0F), textPaint);
        return bitmap;
    }

    /**
     * Parses the id as a long and scans blockedGroupIds; a null array gives false, and a null or
     * non-numeric id throws NumberFormatException. onCreate uses the answer to decide whether to
     * request messages, the header bind to decide whether to blank itself.
     */
    public final boolean isGroupBlocked(String groupId) {
        long parsedId = Long.parseLong(groupId);
        long[] ids = blockedGroupIds;
        boolean blocked = false;
        if (ids != null) {
            for (long id : ids) {
                if (id == parsedId) {
                    return true;
                }
            }
            return blocked;
        }
        return blocked;
    }

    /**
     * Same scan over followedGroupIds, but the id is parsed as an int, so an id beyond the int
     * range throws NumberFormatException even though the long-based checks would accept it.
     */
    public final boolean isGroupFollowed(String groupId) {
        int parsedId = Integer.parseInt(groupId);
        int[] ids = followedGroupIds;
        boolean followed = false;
        if (ids != null) {
            for (int id : ids) {
                if (id == parsedId) {
                    return true;
                }
            }
            return followed;
        }
        return followed;
    }

    /**
     * Reads the current user id through UserIdReader on every call, with no caching here; each
     * request form calls it while it is being built.
     */
    public final String getUserId() {
        return UserIdReader.read(getContentResolver());
    }

    /**
     * Plays the click sound and opens Group_Comments_List_Activity through commentLauncher with
     * server, message id and admin id, so the result returns to GroupImageOrCommentsResultHandler.
     */
    public final void openComments(String messageId) {
        playClickSound();
        Intent intent = new Intent(this, Group_Comments_List_Activity.class);
        intent.putExtra("server", server);
        intent.putExtra("messageid", messageId);
        intent.putExtra("adminid", adminId);
        commentLauncher.c(intent);
    }

    /**
     * Rebuilds blockedGroupIds from the blockgroupid string set only when the key exists; without
     * the key the previous array, possibly null, is kept. Entries follow the set's iteration
     * order, which the full-array scans do not care about. An entry that does not parse as a long
     * throws partway, after the new array has already been assigned.
     */
    public final void loadBlockedGroups() {
        if (prefs.contains("blockgroupid")) {
            Set<String> stringSet = prefs.getStringSet("blockgroupid", new HashSet<>());
            blockedGroupIds = new long[stringSet.size()];
            int i = 0;
            for (String s : stringSet) {
                blockedGroupIds[i] = Long.parseLong(s);
                i++;
            }
        }
    }

    /**
     * Same rebuild for blockedUserIds. When the key exists and the current group is not blocked,
     * it also calls refreshContent; a missing key means neither a rebuild nor a refresh.
     */
    public final void loadBlockedUsers() {
        if (prefs.contains("blockuserid")) {
            Set<String> stringSet = prefs.getStringSet("blockuserid", new HashSet<>());
            blockedUserIds = new long[stringSet.size()];
            int i = 0;
            for (String s : stringSet) {
                blockedUserIds[i] = Long.parseLong(s);
                i++;
            }
            if (!isGroupBlocked(groupId)) {
                refreshContent();
            }
        }
    }

    /**
     * Rebuilds followedGroupIds from followgroupid, parsing each entry as an int; a missing key
     * keeps the previous array.
     */
    public final void loadFollowedGroups() {
        if (prefs.contains("followgroupid")) {
            Set<String> stringSet = prefs.getStringSet("followgroupid", new HashSet<>());
            followedGroupIds = new int[stringSet.size()];
            int i = 0;
            for (String s : stringSet) {
                followedGroupIds[i] = Integer.parseInt(s);
                i++;
            }
        }
    }

    /**
     * Rebuilds likedMessageIds from mesidlike the same way; the message bind compares these ints
     * with Integer.parseInt of each message id.
     */
    public final void loadLikedMessages() {
        if (prefs.contains("mesidlike")) {
            Set<String> stringSet = prefs.getStringSet("mesidlike", new HashSet<>());
            likedMessageIds = new int[stringSet.size()];
            int i = 0;
            for (String s : stringSet) {
                likedMessageIds[i] = Integer.parseInt(s);
                i++;
            }
        }
    }

    /**
     * Follows the group when follow is 1 and unfollows it for any other value, POSTing user_id and
     * group_id to follow_group.php or unfollow_group.php on baseUrl. The id is stored in
     * followGroupId first and read back for the form; responses go to ErrorPrintingCallback or
     * Poly1305Utils, and no preference set is changed here.
     */
    public final void toggleFollowGroup(int follow, String followGroupId) {
        this.followGroupId = followGroupId;
        if (follow == 1) {
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            bodyBuilder.addFormDataPart("user_id", getUserId());
            bodyBuilder.addFormDataPart("group_id", this.followGroupId);
            MultipartBody body = bodyBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            RequestUrls.applyUrl(new StringBuilder(), baseUrl, "groups/follow_group.php", requestBuilder);
            requestBuilder.method("POST", body);
            Request request = requestBuilder.build();
            client.newCall(request).enqueue(new ErrorPrintingCallback());
        } else {
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            bodyBuilder.addFormDataPart("user_id", getUserId());
            bodyBuilder.addFormDataPart("group_id", this.followGroupId);
            MultipartBody body = bodyBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            RequestUrls.applyUrl(new StringBuilder(), baseUrl, "groups/unfollow_group.php", requestBuilder);
            requestBuilder.method("POST", body);
            Request request = requestBuilder.build();
            client.newCall(request).enqueue(new Poly1305Utils());
        }
    }

    /**
     * Posts ShowToastTask, built with this activity and the text, to the UI thread; showMessage
     * and showErrorMessage forward to it unchanged.
     */
    public final void showToastMessage(String text) {
        runOnUiThread(new ShowToastTask(this, text));
    }

    public final void showMessage(String text) {
        showToastMessage(text);
    }

    public final void showErrorMessage(String text) {
        showToastMessage(text);
    }

    public final Bitmap createAvatarBitmap(long userId, String name) {
        return createLetterAvatar(userId, name);
    }

    public final void playClick() {
        playClickSound();
    }

    /**
     * Closes the soft keyboard if a view of this screen holds the focus.
     */
    public final void hideKeyboard() {
        View focused = getCurrentFocus();
        if (focused != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * The row helpers' name for openComments.
     */
    public final void openMessage(String messageId) {
        openComments(messageId);
    }

    /**
     * The row helpers' name for openContent.
     */
    public static void openMessageContent(Group_Messages_List_Activity activity, String messageId, int position, int count,
            String blurStatus, String mediaServer, String videoStatus) {
        openContent(activity, messageId, position, count, blurStatus, mediaServer, videoStatus);
    }

    /**
     * The row helpers' name for openAuthorProfile.
     */
    public static void openProfileWithSound(Group_Messages_List_Activity activity, String userId, String senderType) {
        openAuthorProfile(activity, userId, senderType);
    }

    /**
     * The row helpers' name for toggleMessageLike.
     */
    public static void setMessageLiked(Group_Messages_List_Activity activity, int like, String messageId) {
        toggleMessageLike(activity, like, messageId);
    }

    /**
     * The short-link callback's name for showStatusMessage.
     */
    public static void showMessageOnUi(Group_Messages_List_Activity activity, String text) {
        showStatusMessage(activity, text);
    }

    /**
     * Builds the terms dialog from an inflated layout that holds a checkbox and a terms link. The
     * negative button uses DialogDismissListener, and the positive button's listener is replaced
     * after showing with TermsAcceptClickListener2, which receives the checkbox and the dialog.
     */
    public final void showTermsDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View view = View.inflate(this, 2131558471, null);
        CheckBox box = (CheckBox) view.findViewById(2131362017);
        View termsLink = (TextView) view.findViewById(2131361958);
        builder.setView(view);
        builder.setTitle(2131886734);
        builder.setMessage(2131886128);
        builder.setPositiveButton(2131886536, new DialogButtonClickListener(1)).setNegativeButton(2131886180, new DialogDismissListener(1));
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        // AlertDialog.getButton returns null until the dialog has been shown, so show has to come
        // before the listener replacement that follows.
        dialog.show();
        // The terms link is wired after show as well, with OpenTermsClickListener receiving this
        // activity and the dialog.
        termsLink.setOnClickListener(new OpenTermsClickListener(this, dialog));
        // The positive button gets its own listener so the dialog is not closed automatically
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new TermsAcceptClickListener2(this, box, dialog));
    }

    /**
     * Shows a plain message dialog whose positive button runs OpenProfileClickListener for this
     * activity.
     */
    public final void showInfoDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(2131886660);
        String string = getResources().getString(2131886119);
        builder.setMessage(string);
        builder.setPositiveButton(2131886536, new OpenProfileClickListener(this));
        builder.create().show();
    }

    /**
     * Adds userId to the blockuserid string set and saves it through h0_2.b. When the key exists,
     * the value i0_2.b returns is first copied into a new HashSet, so the returned object itself
     * is not changed. Adding an id already present leaves the set as it was, and loadBlockedUsers
     * then rebuilds the array and may call refreshContent.
     */
    public final void blockUser(String userId) {
        if (prefs.contains("blockuserid")) {
            HashSet set = new HashSet<>((Collection) i0_2.b(prefs, "blockuserid"));
            set.add(userId);
            h0_2.b(prefs, "blockuserid", set);
        } else {
            HashSet set = new HashSet<>();
            set.add(userId);
            h0_2.b(prefs, "blockuserid", set);
        }
        loadBlockedUsers();
    }

    /**
     * Removes userId from blockuserid and saves it with apply. apply updates the in-memory
     * preferences at once, so the loadBlockedUsers call that follows already sees the smaller set.
     * Without the key nothing happens; removing an id that is not in the set writes back the same
     * set.
     */
    public final void unblockUser(String userId) {
        if (prefs.contains("blockuserid")) {
            HashSet set = new HashSet<>((Collection) i0_2.b(prefs, "blockuserid"));
            set.remove(userId);
            prefs.edit().putStringSet("blockuserid", set).apply();
            loadBlockedUsers();
        }
    }

    /**
     * Plays the click sound and, if a video was ever bound, stops the player in playerView, turns
     * off play-when-ready and seeks it back to 0 before finishing. The catch covers playerView
     * still being null.
     */
    @Override
    public final void onBackPressed() {
        playClickSound();
        if (videoReady) {
            try {
                if (playerView.getPlayer() != null) {
                    playerView.getPlayer().setPlayWhenReady(false);
                    playerView.getPlayer().stop();
                    playerView.getPlayer().seekTo(0L);
                }
            } catch (NullPointerException ignore) {
            }
        }
        finish();
    }

    /**
     * Setup runs in this order: views and the progress bar, the background preferences thread,
     * intent values and URLs, adapters, the fling listener, analytics, the two loads, the sound,
     * the result launchers and the repost check. The repost path comes after the launchers because
     * it needs commentLauncher, and the image cache is cleared last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558496);

        getWindow().addFlags(128);

        joinButton = (Button) findViewById(2131361874);
        progressBar = (ProgressBar) findViewById(2131362561);
        progressBar.setVisibility(View.VISIBLE);

        // Starts GroupPrefsLoadOrCreateAllowRunnable on a new thread and does not wait for it. If
        // blockedGroupIds is still null when isGroupBlocked runs further down, the group counts as
        // not blocked and messages are requested.
        new Thread(new app.handlers.GroupPrefsLoadOrCreateAllowRunnable(2, this)).start();

        final Intent intent = getIntent();
        // Without a server extra, the first server's URLs are used.
        server = intent.getIntExtra("server", 1);
        groupId = intent.getStringExtra("groupid");
        latitude = intent.getStringExtra("lat");
        longitude = intent.getStringExtra("lon");

        final String urlFirst = getResources().getString(2131886586);
        final String urlSecond = getResources().getString(2131886791);
        final String urlFirst1 = getResources().getString(2131886422);
        final String urlSecond1 = getResources().getString(2131886423);

        // Any server value other than 1 or 2 leaves baseUrl and messageBaseUrl null; string
        // concatenation would then start every URL built from them with the text null.
        if (server == 1) {
            baseUrl = urlFirst;
            messageBaseUrl = urlFirst1;
        } else if (server == 2) {
            baseUrl = urlSecond;
            messageBaseUrl = urlSecond1;
        }

        Log.d("uuu67", messageBaseUrl);

        recyclerView = (RecyclerView) findViewById(2131362368);

        groupInfoAdapter = new GroupInfoAdapter(this, groupInfos);
        messageAdapter = new MessageAdapter(this, messages);

        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            // Caps fling speed at 5000 in either direction and records whether a downward fling
            // was fast. Example: velocityY -8000 becomes signum -1 times 5000, so the list is
            // flung again at -5000 and true is returned to drop the original fling.
            @Override
            public final boolean onFling(int velocityX, int velocityY) {

                // Only a positive velocityY above 10000 counts as fast; an upward fling of any
                // speed sets fastFling to false.
                if (velocityY > 10000) {
                    fastFling = true;
                } else {
                    fastFling = false;
                }

                // Ограничение скорости скроллинга
                if (Math.abs(velocityY) > 5000) {
                    velocityY = (int) Math.signum((double) velocityY) * 5000;
                    // RecyclerView.fling passes the new velocity through this listener again; at
                    // exactly 5000 it is not above the cap, so that second pass returns false and
                    // the fling proceeds instead of looping.
                    recyclerView.fling(velocityX, velocityY);

                    // Возвращаем true, чтобы игнорировать остальную часть ивента
                    return true;
                }
                return false;
            }
        });

        // analytics
        try {
            // The event is logged with the empty extras bundle; a NullPointerException from the
            // analytics call is swallowed so it cannot stop the screen from opening.
            FirebaseAnalytics.getInstance(this).a(extras, "open_group_messages_list_activity");
        } catch (NullPointerException ignore) {
        }

        // The header request always goes out, while the first messages request is skipped when the
        // group is in blockedGroupIds; both are enqueued and return at once.
        new GroupInfoLoader().load();

        if (!isGroupBlocked(groupId)) {
            new MessagesLoader().load();
        }

        soundPool = new SoundPool.Builder().build();
        // The load-complete listener is registered before load is called, so the completion of
        // this sample cannot be missed; SoundPool.load returns the id straight away.
        soundPool.setOnLoadCompleteListener(new MessagesSoundLoadedListener(this));

        soundId = soundPool.load(this, 2131820548, 1);

        joinButton.setOnClickListener(new GroupMessagesClickListener(this, 1));

        d.c_2 createMessageContract = new d.c_2();
        // registerForActivityResult has to be called before the activity reaches the started
        // state, which is why both launchers are created here in onCreate rather than when first
        // used.
        createMessageLauncher = new androidx.activity.result.b_2(registerForActivityResult(createMessageContract, new ActivityResultHandler(this, 1)));

        d.c_2 commentContract = new d.c_2();
        commentLauncher = new androidx.activity.result.b_2(registerForActivityResult(commentContract, new GroupImageOrCommentsResultHandler(2, this)));

        // When launched with repost set to 1, the comments of the given message open straight
        // away; an empty messageid skips that step.
        if (intent.getIntExtra("repost", 0) == 1) {
            String messageId = intent.getStringExtra("messageid");
            if (!messageId.equals("")) {
                openComments(messageId);
            }
        }

        // Drop cached copies of the group image so that it is loaded again
        Picasso imageLoader = Picasso.get();
        // A cache key is removed only when it starts with this URL and the character right after
        // it is a newline. For group 12 the URL ends in small/12.jpg, and a key for small/123.jpg
        // stays because the character after the prefix is 3, not a newline; a key equal to the URL
        // itself also stays, since it must be longer.
        String url = baseUrl + "images/groups/small/" + groupId + ".jpg";
        Uri uri = Uri.parse(url);
        if (uri != null) {
            String uriText = uri.toString();
            LruCache cache = PicassoAccess.memoryCache(imageLoader);
            for (String key : (Set<String>) cache.snapshot().keySet()) {
                if (key.startsWith(uriText) && key.length() > uriText.length() && key.charAt(uriText.length()) == '\n') {
                    cache.remove(key);
                }
            }
        }
    }

    /**
     * Empties both static lists so the next instance starts with no rows, gives the RecyclerView a
     * ConcatAdapter of header then messages, and stops and rewinds the player held in playerView
     * when a video was bound.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (messages != null) {
            messages.clear();

            // ConcatAdapter lays out its adapters in array order, so the header rows come before
            // the message rows.
            final RecyclerView.Adapter[] adapters = {groupInfoAdapter, messageAdapter};
            final ConcatAdapter concatAdapter = new ConcatAdapter(adapters);
            recyclerView.setAdapter(concatAdapter);
        }

        if (groupInfos != null) {
            groupInfos.clear();

            final RecyclerView.Adapter[] adapters = {groupInfoAdapter, messageAdapter};
            final ConcatAdapter concatAdapter = new ConcatAdapter(adapters);
            recyclerView.setAdapter(concatAdapter);
        }

        if (videoReady) {
            try {
                if (playerView.getPlayer() != null) {
                    playerView.getPlayer().setPlayWhenReady(false);
                    playerView.getPlayer().stop();
                    playerView.getPlayer().seekTo(0L);
                }
            } catch (NullPointerException ignore) {
            }
        }
    }

    /**
     * Pauses only the player reached through playerView; other rows' players pause when their
     * views detach from the window.
     */
    @Override
    public final void onPause() {
        super.onPause();

        if (videoReady) {
            try {
                if (playerView.getPlayer() != null) {
                    playerView.getPlayer().pause();
                }
            } catch (NullPointerException ignore) {
            }
        }
    }

    /**
     * Checks run in this order: resume the video, reload on needsReload, rebuild blocked users,
     * refresh on needsRefresh, then the terms prompt. Each flag is cleared before its action runs,
     * so a flag set again during that action is kept for the next resume.
     */
    @Override
    public final void onResume() {
        super.onResume();

        account = GoogleSignIn.getLastSignedInAccount(this);

        if (videoReady) {
            try {
                // Resumes only a player that is not already playing, through setPlayWhenReady
                // rather than play.
                if ((playerView.getPlayer() != null) && !playerView.getPlayer().isPlaying()) {
                    playerView.getPlayer().setPlayWhenReady(true);
                }
            } catch (NullPointerException ignore) {
            }
        }

        if (needsReload) {
            needsReload = false;
            progressBar.setVisibility(View.VISIBLE);
            refreshContent();
        }

        if (needsBlockRefresh) {
            needsBlockRefresh = false;
            loadBlockedUsers();
        }

        if (needsRefresh) {
            needsRefresh = false;
            progressBar.setVisibility(View.VISIBLE);
            refreshContent();
        }

        if (termsCheckPending) {
            termsCheckPending = false;

            // Shows the dialog when the termsofuse key is missing or holds any value other than 1.
            if (!(prefs.contains("termsofuse") && (prefs.getInt("termsofuse", 0) == 1))) {
                showTermsDialog();
            }
        }
    }

    /**
     * Binds the group header rows from groupInfos; activity, outer and owner all refer to the same
     * enclosing instance.
     */
    public final class GroupInfoAdapter extends RecyclerView.Adapter {
        public final List<Group_Messages_List_Activity.GroupInfo> items;
        public final LayoutInflater inflater;

        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
        public final Group_Messages_List_Activity outer = Group_Messages_List_Activity.this;
        public final Group_Messages_List_Activity owner = Group_Messages_List_Activity.this;

        public GroupInfoAdapter(Context context, ArrayList<Group_Messages_List_Activity.GroupInfo> items) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        /**
         * Fills one header row from its GroupInfo plus activity state, wires the row's click
         * listeners, blanks everything when the group is blocked, and then sends a
         * follower-preview request. Every bind sends a new request, so rebinding the header
         * repeats it.
         */
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            GroupInfoHolder holder = (GroupInfoHolder) viewHolder;
            Group_Messages_List_Activity.GroupInfo group = items.get(position);
            holder.titleText.setText(group.title);
            Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
            holder.subtitleText.setText(activity.getResources().getString(2131886685));

            // The avatar comes from images/groups/avatars/small/ and the activity's groupId, not
            // from the GroupInfo entry.
            RequestCreator avatarRequest = Picasso.get().load(activity.baseUrl + "images/groups/avatars/small/" + activity.groupId + ".jpg");
            avatarRequest.transform(new transforms.ImageTransformer());
            avatarRequest.into(holder.avatarImage, null);

            // The join button text depends on whether groupId is in followedGroupIds.
            if (activity.isGroupFollowed(activity.groupId)) {
                holder.joinButton.setText(activity.getResources().getString(2131886179));
            } else {
                holder.joinButton.setText(activity.getResources().getString(2131886171));
            }

            if (activity.isAdmin.equals("1")) {
                holder.ownerAvatar.setVisibility(View.VISIBLE);
                holder.ownerName.setVisibility(View.VISIBLE);
                holder.ownerLabel.setVisibility(View.VISIBLE);

                String avatarName = group.avatarName;
                // The owner avatar lives in a folder named after the first three characters of
                // avatarName: for 58213 the path is images/users/avatars/small/582/58213.jpg on
                // baseUrl. A name shorter than three characters throws.
                String avatarFirst3 = avatarName.substring(0, 3);
                StringBuilder builder = new StringBuilder();
                PathAppender.append(builder, activity.baseUrl, "images/users/avatars/small/", avatarFirst3, "/");
                RequestCreator ownerRequest = Picasso.get().load(builder.append(avatarName).append(".jpg").toString());
                ownerRequest.transform(new transforms.ImageTransformer());
                // A placeholder drawable is shown until the owner image arrives.
                ownerRequest.placeholder(2131230899);
                ownerRequest.into(holder.ownerAvatar, null);

                holder.ownerName.setText(group.ownerName);
            } else {
                holder.ownerAvatar.setVisibility(View.GONE);
                holder.ownerName.setVisibility(View.GONE);
                holder.ownerLabel.setVisibility(View.GONE);
            }

            holder.memberCountText.setText(activity.getResources().getString(2131886688) + " " + group.memberCount);
            holder.postCountText.setText(activity.getResources().getString(2131886678) + " " + group.postCount);

            String description = group.description;
            // Descriptions over 100 characters show their first 100 plus "..." and make the
            // read-more text visible, so a 150-character text shows characters 0 to 99. Both
            // versions are stored on the activity for the read-more listener.
            if (description.length() > 100) {
                holder.readMoreText.setVisibility(View.VISIBLE);
                activity.shortDescription = description.substring(0, 100);
                activity.fullDescription = description;
                holder.descriptionText.setText(activity.shortDescription + "...");
            } else {
                activity.fullDescription = description;
                holder.descriptionText.setText(description);
            }

            holder.readMoreText.setOnClickListener(new TermsOrExpandClickListener(this, 1, holder));
            holder.inviteText.setText(activity.getResources().getString(2131886679));

            holder.actionButton.setOnClickListener(new TermsCheckClickListener(1, this, group, holder));
            holder.avatarImage.setOnClickListener(new MultiActionClickListener(3, this));
            holder.inviteText.setOnClickListener(new ActionClickListener3(3, this));
            holder.rowLayout.setOnClickListener(new IndexedClickListener(2, this));
            holder.ownerAvatar.setOnClickListener(new AvatarClickListener(this, group));
            holder.ownerName.setOnClickListener(new TitleClickListener(this, group));
            holder.joinButton.setOnClickListener(new ServiceToggleClickListener(this, holder));
            holder.shareButton.setOnClickListener(new ShareLinkClickListener(this, group));

            // A blocked group turns the header into an empty-state row: loading is cleared, the
            // progress bar and join button are hidden, the static message list is emptied, every
            // text is blanked, both avatars are hidden and emptyText is shown. It runs after the
            // normal binding above and overwrites it.
            if (activity.isGroupBlocked(activity.groupId)) {
                activity.loading = false;
                activity.progressBar.setVisibility(View.GONE);
                activity.joinButton.setVisibility(View.GONE);
                if (messages != null) {
                    messages.clear();
                }
                holder.memberCountText.setText("");
                holder.postCountText.setText("");
                holder.readMoreText.setText("");
                holder.descriptionText.setText("");
                holder.titleText.setText("");
                holder.subtitleText.setText("");
                holder.avatarImage.setImageResource(2131230898);
                holder.ownerAvatar.setImageResource(2131230898);
                holder.avatarImage.setVisibility(View.GONE);
                holder.ownerAvatar.setVisibility(View.GONE);
                holder.ownerName.setText("");
                holder.ownerLabel.setText("");
                holder.inviteText.setText("");
                holder.emptyText.setVisibility(View.VISIBLE);
            }

            // The preview request uses the loader's own client, and GroupMembersCallback
            // receives the holder so it can fill the five slots.
            FollowersPreviewLoader loader = activity.new FollowersPreviewLoader();
            // The form sends user_id and group_id to load_preview_followers.php on baseUrl.
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            bodyBuilder.addFormDataPart("user_id", activity.getUserId());
            bodyBuilder.addFormDataPart("group_id", activity.groupId);
            MultipartBody body = bodyBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            RequestUrls.applyUrl(new StringBuilder(), activity.baseUrl, "groups/load_preview_followers.php", requestBuilder);
            requestBuilder.method("POST", body);
            Request request = requestBuilder.build();
            OkHttpClient client = loader.client;
            client.newCall(request).enqueue(new GroupMembersCallback(loader, holder));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates the header layout and caches every view the bind uses; preview slots 1 to 5
            // are the ones showFollowerPreview fills.
            View view = inflater.inflate(2131558492, parent, false);
            GroupInfoHolder groupinfoHolder = new GroupInfoHolder(view);

            groupinfoHolder.titleText = (TextView) view.findViewById(2131362248);
            groupinfoHolder.subtitleText = (TextView) view.findViewById(2131362249);
            groupinfoHolder.avatarImage = (ImageView) view.findViewById(2131362246);
            groupinfoHolder.actionButton = (Button) view.findViewById(2131362247);
            groupinfoHolder.joinButton = (Button) view.findViewById(2131362233);
            groupinfoHolder.shareButton = (Button) view.findViewById(2131362587);
            groupinfoHolder.ownerLabel = (TextView) view.findViewById(2131361881);
            groupinfoHolder.ownerAvatar = (ImageView) view.findViewById(2131361879);
            groupinfoHolder.ownerName = (TextView) view.findViewById(2131361880);
            groupinfoHolder.memberCountText = (TextView) view.findViewById(2131362824);
            groupinfoHolder.postCountText = (TextView) view.findViewById(2131362550);
            groupinfoHolder.descriptionText = (TextView) view.findViewById(2131362096);
            groupinfoHolder.readMoreText = (TextView) view.findViewById(2131362482);
            groupinfoHolder.inviteText = (TextView) view.findViewById(2131362629);
            groupinfoHolder.rowLayout = (LinearLayout) view.findViewById(2131362235);
            groupinfoHolder.rowView1 = view.findViewById(2131362799);
            groupinfoHolder.rowView2 = view.findViewById(2131361948);
            groupinfoHolder.previewImage1 = (ImageView) view.findViewById(2131361920);
            groupinfoHolder.previewImage2 = (ImageView) view.findViewById(2131361922);
            groupinfoHolder.previewImage3 = (ImageView) view.findViewById(2131361923);
            groupinfoHolder.previewImage4 = (ImageView) view.findViewById(2131361924);
            groupinfoHolder.previewImage5 = (ImageView) view.findViewById(2131361925);
            groupinfoHolder.previewLabel1 = (TextView) view.findViewById(2131362461);
            groupinfoHolder.previewLabel2 = (TextView) view.findViewById(2131362462);
            groupinfoHolder.previewLabel3 = (TextView) view.findViewById(2131362463);
            groupinfoHolder.previewLabel4 = (TextView) view.findViewById(2131362464);
            groupinfoHolder.previewLabel5 = (TextView) view.findViewById(2131362465);
            groupinfoHolder.emptyText = (TextView) view.findViewById(2131362155);

            return groupinfoHolder;
        }

        /**
         * Plain view cache for a header row; onCreateViewHolder fills its fields right after
         * construction, so they are null inside the constructor.
         */
        public final class GroupInfoHolder extends RecyclerView.ViewHolder {
            public TextView previewLabel4;
            public TextView previewLabel5;
            public TextView emptyText;
            public TextView titleText;
            public TextView subtitleText;
            public ImageView avatarImage;
            public Button actionButton;
            public Button joinButton;
            public Button shareButton;
            public TextView ownerLabel;
            public ImageView ownerAvatar;
            public TextView ownerName;
            public TextView memberCountText;
            public TextView postCountText;
            public TextView descriptionText;
            public TextView readMoreText;
            public TextView inviteText;
            public LinearLayout rowLayout;
            public View rowView1;
            public View rowView2;
            public ImageView previewImage1;
            public ImageView previewImage2;
            public ImageView previewImage3;
            public ImageView previewImage4;
            public ImageView previewImage5;
            public TextView previewLabel1;
            public TextView previewLabel2;
            public TextView previewLabel3;

            public GroupInfoHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Binds the message rows and, from its bind and attach callbacks, also drives paging, video
     * setup and the neighbouring-row autoplay.
     */
    public final class MessageAdapter extends RecyclerView.Adapter {
        public final List<Message2> items;
        public final LayoutInflater inflater;
        /**
         * Guards the one-time registration of the scroll listener in the first bind, so the
         * RecyclerView gets one such listener per adapter.
         */
        private boolean scrollListenerAdded;

        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
        public final Group_Messages_List_Activity outer = Group_Messages_List_Activity.this;

        public MessageAdapter(Context context, ArrayList<Message2> items) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Fills one message row. It first updates scrollPosition and may request the next page,
         * then binds text, counts, avatar and media from the Message2 at position, and finally
         * sets the click listeners for every slot.
         */
        public final void onBindViewHolder(MessageHolder holder, int position) {
            int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
            Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
            // Paging example: with scrollPosition 20, pageSize 11, scrollCounter 31, not loading
            // and totalCount non-zero, binding position 21 raises scrollPosition to 21 and starts
            // a load with up_or_down 1. That load sets loading, so further binds do nothing until
            // loading is cleared.
            if (absoluteAdapterPosition > activity.scrollPosition) {
                setScrollPosition(activity, holder.getAbsoluteAdapterPosition());
                if (activity.scrollCounter > 30 && activity.scrollPosition > getPageSize(activity)
                        && !isLoading(activity) && getTotalCount(activity) != 0) {
                    setScrollDirectionUp(activity);
                    activity.new MessagesLoader().load();
                }
            }

            if (!scrollListenerAdded) {
            scrollListenerAdded = true;
            // Registered from bind rather than when the adapter is attached, which is why the flag
            // above is needed.
            activity.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Определение направления вертикального скроллинга
                    if (dy > 0) {
                        isScrollingDown = true;
                    } else if (dy < 0) {
                        isScrollingDown = false;
                    }
                }
            });
            }

            Message2 message = items.get(position);
            int itemType = message.itemType;
            ImageView likeIcon = holder.likeIcon;
            TextView textView = holder.textView;
            ImageView image5 = holder.imageView5;
            ImageView image4 = holder.imageView4;
            ImageView image2 = holder.imageView2;
            ImageView image1 = holder.imageView1;
            String attachmentFlags = message.attachmentFlags;
            // itemType 1 is a special row that only shows a fixed text and hides the comment, like
            // and share icons; any other itemType is a normal message.
            if (itemType != 1) {
                // Messages from a user in blockedUserIds show only a fixed author text and lose
                // their comment, like and share icons.
                if (!isUserBlocked(activity, String.valueOf(message.userId))) {
                    String senderType = message.senderType;
                    // senderType "0" shows the author's own name; any other value shows the group
                    // name.
                    String authorName1 = senderType.equals("0") ? message.authorName : getGroupName(activity);
                    holder.nameText.setText(message.name);
                    holder.authorText.setText(authorName1);

                    String typeName = getMessageTypeLabel(activity, message.type);
                    // The type label is only shown for types 1 to 17; otherwise typeText keeps its
                    // inflated state.
                    if (!typeName.equals("")) {
                        holder.typeText.setVisibility(View.VISIBLE);
                        holder.typeText.setText(typeName);
                    }

                    // Texts over 100 characters are cut to 100 plus "..." at 18sp with the
                    // read-more text shown; shorter ones are shown whole at 20sp.
                    if (message.text.length() > 100) {
                        holder.readMoreText.setVisibility(View.VISIBLE);
                        textView.setText(message.text.substring(0, 100) + "...");
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
                    } else {
                        textView.setText(message.text);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
                    }

                    holder.readMoreText.setOnClickListener(new MessageReadMoreClickListener(this, 1, message));

                    // A zero count leaves its count view as inflated instead of writing 0.
                    if (message.commentCount != 0) {
                        holder.commentCountText.setText(String.valueOf(message.commentCount));
                    }

                    if (message.shareCount != 0) {
                        holder.shareCountText.setText(String.valueOf(message.shareCount));
                    }

                    String messageId = message.messageId;
                    // The liked icon and colour are applied only when likeCount is non-zero and
                    // the id is in likedMessageIds; Integer.parseInt on the message id throws for
                    // a non-numeric id.
                    if (message.likeCount != 0) {
                        holder.likeCountText.setText(String.valueOf(message.likeCount));
                        int postId = Integer.parseInt(messageId);
                        int[] liked = activity.likedMessageIds;
                        if (liked != null) {
                            for (int id : liked) {
                                if (id == postId) {
                                    likeIcon.setImageResource(2131231008);
                                    holder.likeCountText.setTextColor(activity.getResources().getColor(2131099704));
                                    break;
                                }
                            }
                        }
                    }

                    String avatarUrl;
                    // User-sent rows use the user's avatar in a three-character folder, so avatar
                    // 70123 gives images/users/avatars/small/701/70123.jpg; group-sent rows use
                    // the group avatar named by groupId.
                    if (senderType.equals("0")) {
                        String avatarFirst3 = message.userAvatar.substring(0, 3);
                        StringBuilder builder = new StringBuilder();
                        PathAppender.append(builder, activity.baseUrl, "images/users/avatars/small/", avatarFirst3, "/");
                        avatarUrl = PathFinisher.finish(builder, message.userAvatar, ".jpg");
                    } else {
                        avatarUrl = PathFinisher.finish(new StringBuilder().append(activity.baseUrl).append("images/groups/avatars/small/"),
                                activity.groupId, ".jpg");
                    }

                    // An empty userAvatar skips the load and leaves the avatar view as inflated.
                    if (!message.userAvatar.equals("")) {
                        loadAvatar(activity, holder.authorAvatar, avatarUrl, message.userId, message.authorName);
                    }

                    // verified "1" selects one badge drawable and any other value the other.
                    if (message.verified.equals("1")) {
                        holder.verifiedIcon.setImageResource(2131230988);
                    } else {
                        holder.verifiedIcon.setImageResource(2131231206);
                    }

                    // A layoutCode of 0 means the media section is not set up at all.
                    if (message.getLayoutCode() != 0) {
                        // attachmentFlags containing a 1 anywhere counts as a video; the same
                        // substring test is repeated below for the rows, the image loads and the
                        // listeners.
                        boolean hasVideo = attachmentFlags.contains("1");
                        LinearLayout mediaRow6 = holder.mediaRow6;
                        LinearLayout mediaRow3 = holder.mediaRow3;
                        LinearLayout mediaRow5 = holder.mediaRow5;
                        LinearLayout mediaRow4 = holder.mediaRow4;
                        LinearLayout mediaRow2 = holder.mediaRow2;
                        LinearLayout mediaRow1 = holder.mediaRow1;
                        // With a video, image count n is sized like the no-video case n - 1,
                        // because the video fills the first slot: 2 gives one large image, 3 two
                        // small, 4 one large and two small, 5 four small, 6 two small, 8 four
                        // small, 9 two small. Other counts leave the sizes as inflated.
                        if (hasVideo) {
                            if (message.getImageCount() == 2) {
                                // Large tiles are 384dp and small ones 191dp; applyDimension
                                // multiplies by the display density, so on a density of 2.0 they
                                // become 768 and 382 pixels.
                                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 384,
                                        activity.getResources().getDisplayMetrics());
                                image1.getLayoutParams().height = size;
                                image1.getLayoutParams().width = size;
                                image1.requestLayout();
                                mediaRow1.getLayoutParams().height = size;
                                mediaRow1.getLayoutParams().width = size;
                                mediaRow1.requestLayout();
                                mediaRow2.setVisibility(View.GONE);
                                mediaRow3.setVisibility(View.GONE);
                            } else if (message.getImageCount() == 3) {
                                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191,
                                        activity.getResources().getDisplayMetrics());
                                image1.getLayoutParams().height = size;
                                image1.getLayoutParams().width = size;
                                image2.getLayoutParams().height = size;
                                image2.getLayoutParams().width = size;
                                image1.requestLayout();
                                image2.requestLayout();
                                mediaRow1.getLayoutParams().height = size;
                                mediaRow1.getLayoutParams().width = size;
                                mediaRow2.getLayoutParams().height = size;
                                mediaRow2.getLayoutParams().width = size;
                                mediaRow1.requestLayout();
                                mediaRow2.requestLayout();
                                mediaRow3.setVisibility(View.GONE);
                            } else if (message.getImageCount() == 4) {
                                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 384,
                                        activity.getResources().getDisplayMetrics());
                                int smallSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191,
                                        activity.getResources().getDisplayMetrics());
                                image1.getLayoutParams().height = size;
                                image1.getLayoutParams().width = size;
                                image1.requestLayout();
                                image4.getLayoutParams().height = smallSize;
                                image4.getLayoutParams().width = smallSize;
                                image4.requestLayout();
                                image5.getLayoutParams().height = smallSize;
                                image5.getLayoutParams().width = smallSize;
                                image5.requestLayout();
                                mediaRow1.getLayoutParams().height = size;
                                mediaRow1.getLayoutParams().width = size;
                                mediaRow1.requestLayout();
                                mediaRow4.getLayoutParams().height = smallSize;
                                mediaRow4.getLayoutParams().width = smallSize;
                                mediaRow4.requestLayout();
                                mediaRow5.getLayoutParams().height = smallSize;
                                mediaRow5.getLayoutParams().width = smallSize;
                                mediaRow5.requestLayout();
                                mediaRow2.setVisibility(View.GONE);
                                mediaRow3.setVisibility(View.GONE);
                                mediaRow6.setVisibility(View.GONE);
                            } else if (message.getImageCount() == 5) {
                                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191,
                                        activity.getResources().getDisplayMetrics());
                                image1.getLayoutParams().height = size;
                                image1.getLayoutParams().width = size;
                                image1.requestLayout();
                                image2.getLayoutParams().height = size;
                                image2.getLayoutParams().width = size;
                                image2.requestLayout();
                                image4.getLayoutParams().height = size;
                                image4.getLayoutParams().width = size;
                                image4.requestLayout();
                                image5.getLayoutParams().height = size;
                                image5.getLayoutParams().width = size;
                                image5.requestLayout();
                                mediaRow1.getLayoutParams().height = size;
                                mediaRow1.getLayoutParams().width = size;
                                mediaRow1.requestLayout();
                                mediaRow2.getLayoutParams().height = size;
                                mediaRow2.getLayoutParams().width = size;
                                mediaRow2.requestLayout();
                                mediaRow4.getLayoutParams().height = size;
                                mediaRow4.getLayoutParams().width = size;
                                mediaRow4.requestLayout();
                                mediaRow5.getLayoutParams().height = size;
                                mediaRow5.getLayoutParams().width = size;
                                mediaRow5.requestLayout();
                                mediaRow3.setVisibility(View.GONE);
                                mediaRow6.setVisibility(View.GONE);
                            } else if (message.getImageCount() == 6) {
                                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191,
                                        activity.getResources().getDisplayMetrics());
                                image1.getLayoutParams().height = size;
                                image1.getLayoutParams().width = size;
                                image1.requestLayout();
                                image2.getLayoutParams().height = size;
                                image2.getLayoutParams().width = size;
                                image2.requestLayout();
                                mediaRow1.getLayoutParams().height = size;
                                mediaRow1.getLayoutParams().width = size;
                                mediaRow1.requestLayout();
                                mediaRow2.getLayoutParams().height = size;
                                mediaRow2.getLayoutParams().width = size;
                                mediaRow2.requestLayout();
                                mediaRow3.setVisibility(View.GONE);
                            } else if (message.getImageCount() == 8) {
                                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191,
                                        activity.getResources().getDisplayMetrics());
                                image1.getLayoutParams().height = size;
                                image1.getLayoutParams().width = size;
                                image1.requestLayout();
                                image2.getLayoutParams().height = size;
                                image2.getLayoutParams().width = size;
                                image2.requestLayout();
                                image4.getLayoutParams().height = size;
                                image4.getLayoutParams().width = size;
                                image4.requestLayout();
                                image5.getLayoutParams().height = size;
                                image5.getLayoutParams().width = size;
                                image5.requestLayout();
                                mediaRow1.getLayoutParams().height = size;
                                mediaRow1.getLayoutParams().width = size;
                                mediaRow1.requestLayout();
                                mediaRow2.getLayoutParams().height = size;
                                mediaRow2.getLayoutParams().width = size;
                                mediaRow2.requestLayout();
                                mediaRow4.getLayoutParams().height = size;
                                mediaRow4.getLayoutParams().width = size;
                                mediaRow4.requestLayout();
                                mediaRow5.getLayoutParams().height = size;
                                mediaRow5.getLayoutParams().width = size;
                                mediaRow5.requestLayout();
                                mediaRow2.setVisibility(View.GONE);
                                mediaRow6.setVisibility(View.GONE);
                            } else if (message.getImageCount() == 9) {
                                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191,
                                        activity.getResources().getDisplayMetrics());
                                image1.getLayoutParams().height = size;
                                image1.getLayoutParams().width = size;
                                image1.requestLayout();
                                image2.getLayoutParams().height = size;
                                image2.getLayoutParams().width = size;
                                image2.requestLayout();
                                mediaRow1.getLayoutParams().height = size;
                                mediaRow1.getLayoutParams().width = size;
                                mediaRow1.requestLayout();
                                mediaRow2.getLayoutParams().height = size;
                                mediaRow2.getLayoutParams().width = size;
                                mediaRow2.requestLayout();
                                mediaRow3.setVisibility(View.GONE);
                            }
                        } else if (message.getImageCount() == 1) {
                            // Without a video: 1 gives one large image, 2 two small, 3 one large
                            // and two small, 4 four small, 5 two small, 7 four small and 8 two
                            // small; counts 6 and 9 have no sizing branch.
                            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 384,
                                    activity.getResources().getDisplayMetrics());
                            image1.getLayoutParams().height = size;
                            image1.getLayoutParams().width = size;
                            image1.requestLayout();
                            mediaRow1.getLayoutParams().height = size;
                            mediaRow1.getLayoutParams().width = size;
                            mediaRow1.requestLayout();
                            mediaRow2.setVisibility(View.GONE);
                            mediaRow3.setVisibility(View.GONE);
                        } else if (message.getImageCount() == 2) {
                            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191,
                                    activity.getResources().getDisplayMetrics());
                            image1.getLayoutParams().height = size;
                            image1.getLayoutParams().width = size;
                            image2.getLayoutParams().height = size;
                            image2.getLayoutParams().width = size;
                            image1.requestLayout();
                            image2.requestLayout();
                            mediaRow1.getLayoutParams().height = size;
                            mediaRow1.getLayoutParams().width = size;
                            mediaRow2.getLayoutParams().height = size;
                            mediaRow2.getLayoutParams().width = size;
                            mediaRow1.requestLayout();
                            mediaRow2.requestLayout();
                            mediaRow3.setVisibility(View.GONE);
                        } else if (message.getImageCount() == 3) {
                            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 384,
                                    activity.getResources().getDisplayMetrics());
                            int smallSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191,
                                    activity.getResources().getDisplayMetrics());
                            image1.getLayoutParams().height = size;
                            image1.getLayoutParams().width = size;
                            image1.requestLayout();
                            image4.getLayoutParams().height = smallSize;
                            image4.getLayoutParams().width = smallSize;
                            image4.requestLayout();
                            image5.getLayoutParams().height = smallSize;
                            image5.getLayoutParams().width = smallSize;
                            image5.requestLayout();
                            mediaRow1.getLayoutParams().height = size;
                            mediaRow1.getLayoutParams().width = size;
                            mediaRow1.requestLayout();
                            mediaRow4.getLayoutParams().height = smallSize;
                            mediaRow4.getLayoutParams().width = smallSize;
                            mediaRow4.requestLayout();
                            mediaRow5.getLayoutParams().height = smallSize;
                            mediaRow5.getLayoutParams().width = smallSize;
                            mediaRow5.requestLayout();
                            mediaRow2.setVisibility(View.GONE);
                            mediaRow3.setVisibility(View.GONE);
                            mediaRow6.setVisibility(View.GONE);
                        } else if (message.getImageCount() == 4) {
                            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191,
                                    activity.getResources().getDisplayMetrics());
                            image1.getLayoutParams().height = size;
                            image1.getLayoutParams().width = size;
                            image1.requestLayout();
                            image2.getLayoutParams().height = size;
                            image2.getLayoutParams().width = size;
                            image2.requestLayout();
                            image4.getLayoutParams().height = size;
                            image4.getLayoutParams().width = size;
                            image4.requestLayout();
                            image5.getLayoutParams().height = size;
                            image5.getLayoutParams().width = size;
                            image5.requestLayout();
                            mediaRow1.getLayoutParams().height = size;
                            mediaRow1.getLayoutParams().width = size;
                            mediaRow1.requestLayout();
                            mediaRow2.getLayoutParams().height = size;
                            mediaRow2.getLayoutParams().width = size;
                            mediaRow2.requestLayout();
                            mediaRow4.getLayoutParams().height = size;
                            mediaRow4.getLayoutParams().width = size;
                            mediaRow4.requestLayout();
                            mediaRow5.getLayoutParams().height = size;
                            mediaRow5.getLayoutParams().width = size;
                            mediaRow5.requestLayout();
                            mediaRow3.setVisibility(View.GONE);
                            mediaRow6.setVisibility(View.GONE);
                        } else if (message.getImageCount() == 5) {
                            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191,
                                    activity.getResources().getDisplayMetrics());
                            image1.getLayoutParams().height = size;
                            image1.getLayoutParams().width = size;
                            image1.requestLayout();
                            image2.getLayoutParams().height = size;
                            image2.getLayoutParams().width = size;
                            image2.requestLayout();
                            mediaRow1.getLayoutParams().height = size;
                            mediaRow1.getLayoutParams().width = size;
                            mediaRow1.requestLayout();
                            mediaRow2.getLayoutParams().height = size;
                            mediaRow2.getLayoutParams().width = size;
                            mediaRow2.requestLayout();
                            mediaRow3.setVisibility(View.GONE);
                        } else if (message.getImageCount() == 7) {
                            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191,
                                    activity.getResources().getDisplayMetrics());
                            image1.getLayoutParams().height = size;
                            image1.getLayoutParams().width = size;
                            image1.requestLayout();
                            image2.getLayoutParams().height = size;
                            image2.getLayoutParams().width = size;
                            image2.requestLayout();
                            image4.getLayoutParams().height = size;
                            image4.getLayoutParams().width = size;
                            image4.requestLayout();
                            image5.getLayoutParams().height = size;
                            image5.getLayoutParams().width = size;
                            image5.requestLayout();
                            mediaRow1.getLayoutParams().height = size;
                            mediaRow1.getLayoutParams().width = size;
                            mediaRow1.requestLayout();
                            mediaRow2.getLayoutParams().height = size;
                            mediaRow2.getLayoutParams().width = size;
                            mediaRow2.requestLayout();
                            mediaRow4.getLayoutParams().height = size;
                            mediaRow4.getLayoutParams().width = size;
                            mediaRow4.requestLayout();
                            mediaRow5.getLayoutParams().height = size;
                            mediaRow5.getLayoutParams().width = size;
                            mediaRow5.requestLayout();
                            mediaRow2.setVisibility(View.GONE);
                            mediaRow6.setVisibility(View.GONE);
                        } else if (message.getImageCount() == 8) {
                            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 191,
                                    activity.getResources().getDisplayMetrics());
                            image1.getLayoutParams().height = size;
                            image1.getLayoutParams().width = size;
                            image1.requestLayout();
                            image2.getLayoutParams().height = size;
                            image2.getLayoutParams().width = size;
                            image2.requestLayout();
                            mediaRow1.getLayoutParams().height = size;
                            mediaRow1.getLayoutParams().width = size;
                            mediaRow1.requestLayout();
                            mediaRow2.getLayoutParams().height = size;
                            mediaRow2.getLayoutParams().width = size;
                            mediaRow2.requestLayout();
                            mediaRow3.setVisibility(View.GONE);
                        }

                        // Row visibility: row 1 appears for any image except a video row whose
                        // count is exactly 1; row 2 needs more than 3 with a video or more than 2
                        // without; row 3 needs more than 7 or more than 6. Example: 5 images
                        // without a video show rows 1 and 2 only.
                        if (message.getImageCount() > 0) {
                            if (attachmentFlags.contains("1")) {
                                if (message.imageCount != 1) {
                                    holder.row1.setVisibility(View.VISIBLE);
                                    holder.badgeRow1.setVisibility(View.VISIBLE);
                                }
                            } else {
                                holder.row1.setVisibility(View.VISIBLE);
                                holder.badgeRow1.setVisibility(View.VISIBLE);
                            }
                        }
                        if (attachmentFlags.contains("1")) {
                            if (message.getImageCount() > 3) {
                                holder.row2.setVisibility(View.VISIBLE);
                                holder.badgeRow2.setVisibility(View.VISIBLE);
                            }
                            if (message.getImageCount() > 7) {
                                holder.row3.setVisibility(View.VISIBLE);
                                holder.badgeRow3.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (message.getImageCount() > 2) {
                                holder.row2.setVisibility(View.VISIBLE);
                                holder.badgeRow2.setVisibility(View.VISIBLE);
                            }
                            if (message.getImageCount() > 6) {
                                holder.row3.setVisibility(View.VISIBLE);
                                holder.badgeRow3.setVisibility(View.VISIBLE);
                            }
                        }

                        String server = message.mediaServer;
                        String blur = message.blurIndexes;
                        String flags = message.attachmentFlags;
                        // With a video the first media slot is the video itself, so images start at index 2
                        if (attachmentFlags.contains("1")) {
                            // For a video row with 4 images, indexes 2, 3 and 4 go to slots 1, 4
                            // and 5, matching the one-large, two-small sizing above.
                            if (message.getImageCount() == 2) {
                                loadMessageImage(activity, holder.imageView1, holder.overlay1, server, message.messageId, 2, blur, flags);
                            } else if (message.getImageCount() == 3) {
                                loadMessageImage(activity, holder.imageView1, holder.overlay1, server, message.messageId, 2, blur, flags);
                                loadMessageImage(activity, holder.imageView2, holder.overlay2, server, message.messageId, 3, blur, flags);
                            } else if (message.getImageCount() == 4) {
                                loadMessageImage(activity, holder.imageView1, holder.overlay1, server, message.messageId, 2, blur, flags);
                                loadMessageImage(activity, holder.imageView4, holder.overlay4, server, message.messageId, 3, blur, flags);
                                loadMessageImage(activity, holder.imageView5, holder.overlay5, server, message.messageId, 4, blur, flags);
                            } else if (message.getImageCount() == 5) {
                                loadMessageImage(activity, holder.imageView1, holder.overlay1, server, message.messageId, 2, blur, flags);
                                loadMessageImage(activity, holder.imageView2, holder.overlay2, server, message.messageId, 3, blur, flags);
                                loadMessageImage(activity, holder.imageView4, holder.overlay4, server, message.messageId, 4, blur, flags);
                                loadMessageImage(activity, holder.imageView5, holder.overlay5, server, message.messageId, 5, blur, flags);
                            } else if (message.getImageCount() == 6) {
                                loadMessageImage(activity, holder.imageView1, holder.overlay1, server, message.messageId, 2, blur, flags);
                                loadMessageImage(activity, holder.imageView2, holder.overlay2, server, message.messageId, 3, blur, flags);
                                loadMessageImage(activity, holder.imageView4, holder.overlay4, server, message.messageId, 4, blur, flags);
                                loadMessageImage(activity, holder.imageView5, holder.overlay5, server, message.messageId, 5, blur, flags);
                                loadMessageImage(activity, holder.imageView6, holder.overlay6, server, message.messageId, 6, blur, flags);
                            } else if (message.getImageCount() == 7) {
                                loadMessageImage(activity, holder.imageView1, holder.overlay1, server, message.messageId, 2, blur, flags);
                                loadMessageImage(activity, holder.imageView2, holder.overlay2, server, message.messageId, 3, blur, flags);
                                loadMessageImage(activity, holder.imageView3, holder.overlay3, server, message.messageId, 4, blur, flags);
                                loadMessageImage(activity, holder.imageView4, holder.overlay4, server, message.messageId, 5, blur, flags);
                                loadMessageImage(activity, holder.imageView5, holder.overlay5, server, message.messageId, 6, blur, flags);
                                loadMessageImage(activity, holder.imageView6, holder.overlay6, server, message.messageId, 7, blur, flags);
                            } else if (message.getImageCount() == 8) {
                                loadMessageImage(activity, holder.imageView1, holder.overlay1, server, message.messageId, 2, blur, flags);
                                loadMessageImage(activity, holder.imageView2, holder.overlay2, server, message.messageId, 3, blur, flags);
                                loadMessageImage(activity, holder.imageView4, holder.overlay4, server, message.messageId, 4, blur, flags);
                                loadMessageImage(activity, holder.imageView5, holder.overlay5, server, message.messageId, 5, blur, flags);
                                loadMessageImage(activity, holder.imageView7, holder.overlay7, server, message.messageId, 6, blur, flags);
                                loadMessageImage(activity, holder.imageView8, holder.overlay8, server, message.messageId, 7, blur, flags);
                                loadMessageImage(activity, holder.imageView9, holder.overlay9, server, message.messageId, 8, blur, flags);
                            } else if (message.getImageCount() == 9) {
                                loadMessageImage(activity, holder.imageView1, holder.overlay1, server, message.messageId, 2, blur, flags);
                                loadMessageImage(activity, holder.imageView2, holder.overlay2, server, message.messageId, 3, blur, flags);
                                loadMessageImage(activity, holder.imageView4, holder.overlay4, server, message.messageId, 4, blur, flags);
                                loadMessageImage(activity, holder.imageView5, holder.overlay5, server, message.messageId, 5, blur, flags);
                                loadMessageImage(activity, holder.imageView6, holder.overlay6, server, message.messageId, 6, blur, flags);
                                loadMessageImage(activity, holder.imageView7, holder.overlay7, server, message.messageId, 7, blur, flags);
                                loadMessageImage(activity, holder.imageView8, holder.overlay8, server, message.messageId, 8, blur, flags);
                                loadMessageImage(activity, holder.imageView9, holder.overlay9, server, message.messageId, 9, blur, flags);
                            }
                        } else if (message.getImageCount() == 1) {
                            // Without a video, indexes start at 1; for 3 images they go to slots
                            // 1, 4 and 5.
                            loadMessageImage(activity, holder.imageView1, holder.overlay1, server, message.messageId, 1, blur, flags);
                        } else if (message.getImageCount() == 2) {
                            loadMessageImage(activity, holder.imageView1, holder.overlay1, server, message.messageId, 1, blur, flags);
                            loadMessageImage(activity, holder.imageView2, holder.overlay2, server, message.messageId, 2, blur, flags);
                        } else if (message.getImageCount() == 3) {
                            loadMessageImage(activity, holder.imageView1, holder.overlay1, server, message.messageId, 1, blur, flags);
                            loadMessageImage(activity, holder.imageView4, holder.overlay4, server, message.messageId, 2, blur, flags);
                            loadMessageImage(activity, holder.imageView5, holder.overlay5, server, message.messageId, 3, blur, flags);
                        } else if (message.getImageCount() == 4) {
                            loadMessageImage(activity, holder.imageView1, holder.overlay1, server, message.messageId, 1, blur, flags);
                            loadMessageImage(activity, holder.imageView2, holder.overlay2, server, message.messageId, 2, blur, flags);
                            loadMessageImage(activity, holder.imageView4, holder.overlay4, server, message.messageId, 3, blur, flags);
                            loadMessageImage(activity, holder.imageView5, holder.overlay5, server, message.messageId, 4, blur, flags);
                        } else if (message.getImageCount() == 5) {
                            loadMessageImage(activity, holder.imageView1, holder.overlay1, server, message.messageId, 1, blur, flags);
                            loadMessageImage(activity, holder.imageView2, holder.overlay2, server, message.messageId, 2, blur, flags);
                            loadMessageImage(activity, holder.imageView4, holder.overlay4, server, message.messageId, 3, blur, flags);
                            loadMessageImage(activity, holder.imageView5, holder.overlay5, server, message.messageId, 4, blur, flags);
                            loadMessageImage(activity, holder.imageView6, holder.overlay6, server, message.messageId, 5, blur, flags);
                        } else if (message.getImageCount() == 6) {
                            loadMessageImage(activity, holder.imageView1, holder.overlay1, server, message.messageId, 1, blur, flags);
                            loadMessageImage(activity, holder.imageView2, holder.overlay2, server, message.messageId, 2, blur, flags);
                            loadMessageImage(activity, holder.imageView3, holder.overlay3, server, message.messageId, 3, blur, flags);
                            loadMessageImage(activity, holder.imageView4, holder.overlay4, server, message.messageId, 4, blur, flags);
                            loadMessageImage(activity, holder.imageView5, holder.overlay5, server, message.messageId, 5, blur, flags);
                            loadMessageImage(activity, holder.imageView6, holder.overlay6, server, message.messageId, 6, blur, flags);
                        } else if (message.getImageCount() == 7) {
                            loadMessageImage(activity, holder.imageView1, holder.overlay1, server, message.messageId, 1, blur, flags);
                            loadMessageImage(activity, holder.imageView2, holder.overlay2, server, message.messageId, 2, blur, flags);
                            loadMessageImage(activity, holder.imageView4, holder.overlay4, server, message.messageId, 3, blur, flags);
                            loadMessageImage(activity, holder.imageView5, holder.overlay5, server, message.messageId, 4, blur, flags);
                            loadMessageImage(activity, holder.imageView7, holder.overlay7, server, message.messageId, 5, blur, flags);
                            loadMessageImage(activity, holder.imageView8, holder.overlay8, server, message.messageId, 6, blur, flags);
                            loadMessageImage(activity, holder.imageView9, holder.overlay9, server, message.messageId, 7, blur, flags);
                        } else if (message.getImageCount() == 8) {
                            loadMessageImage(activity, holder.imageView1, holder.overlay1, server, message.messageId, 1, blur, flags);
                            loadMessageImage(activity, holder.imageView2, holder.overlay2, server, message.messageId, 2, blur, flags);
                            loadMessageImage(activity, holder.imageView4, holder.overlay4, server, message.messageId, 3, blur, flags);
                            loadMessageImage(activity, holder.imageView5, holder.overlay5, server, message.messageId, 4, blur, flags);
                            loadMessageImage(activity, holder.imageView6, holder.overlay6, server, message.messageId, 5, blur, flags);
                            loadMessageImage(activity, holder.imageView7, holder.overlay7, server, message.messageId, 6, blur, flags);
                            loadMessageImage(activity, holder.imageView8, holder.overlay8, server, message.messageId, 7, blur, flags);
                            loadMessageImage(activity, holder.imageView9, holder.overlay9, server, message.messageId, 8, blur, flags);
                        } else if (message.getImageCount() == 9) {
                            loadMessageImage(activity, holder.imageView1, holder.overlay1, server, message.messageId, 1, blur, flags);
                            loadMessageImage(activity, holder.imageView2, holder.overlay2, server, message.messageId, 2, blur, flags);
                            loadMessageImage(activity, holder.imageView3, holder.overlay3, server, message.messageId, 3, blur, flags);
                            loadMessageImage(activity, holder.imageView4, holder.overlay4, server, message.messageId, 4, blur, flags);
                            loadMessageImage(activity, holder.imageView5, holder.overlay5, server, message.messageId, 5, blur, flags);
                            loadMessageImage(activity, holder.imageView6, holder.overlay6, server, message.messageId, 6, blur, flags);
                            loadMessageImage(activity, holder.imageView7, holder.overlay7, server, message.messageId, 7, blur, flags);
                            loadMessageImage(activity, holder.imageView8, holder.overlay8, server, message.messageId, 8, blur, flags);
                            loadMessageImage(activity, holder.imageView9, holder.overlay9, server, message.messageId, 9, blur, flags);
                        }

                        if (attachmentFlags.contains("1")) {
                            // Showing the player container also sets videoReady, so from then on
                            // the lifecycle methods act on playerView.
                            holder.playerContainer.setVisibility(View.VISIBLE);
                            markVideoReady(activity);
                            // Player setup runs once per holder until it is recycled, and a view that already has a
                            // player is left as it is. Since each position has its own view type,
                            // a holder is only rebound to the same position.
                            if (holder.videoView.getPlayer() == null) {
                                // A holder released in onViewRecycled has a null player, so a new
                                // one is built here before it is attached to the view.
                                if (holder.player == null) {
                                    holder.player = new com.google.android.exoplayer2.ExoPlayer.Builder(Group_Messages_List_Activity.this).build();
                                }
                                com.google.android.exoplayer2.ExoPlayer player = holder.player;
                                holder.videoView.setPlayer(player);
                                holder.videoView.setResizeMode(4);
                                // Video URL: mediaServer, videos/groups/messages/, the first three
                                // characters of the id as folder, then the id and _1.mp4; id 90417
                                // gives 904/90417_1.mp4.
                                String videoFolder = messageId.substring(0, 3);
                                StringBuilder builder = new StringBuilder();
                                PathAppender.append(builder, message.mediaServer, "videos/groups/messages/", videoFolder, "/");
                                com.google.android.exoplayer2.MediaItem mediaItem = com.google.android.exoplayer2.MediaItem.fromUri(builder.append(messageId)
                                        .append("_1.mp4").toString());
                                holder.player.setMediaItem(mediaItem);
                                holder.player.prepare();
                                // The controller is not shown automatically on playback changes,
                                // and GroupMessagesPlaybackListener receives the holder for the
                                // player's events.
                                holder.videoView.setControllerAutoShow(false);
                                holder.player.addListener(new GroupMessagesPlaybackListener(holder));
                            }
                        }
                    }
                } else {
                    holder.authorText.setText(activity.getResources().getString(2131886147));
                    holder.commentIcon.setVisibility(View.GONE);
                    likeIcon.setVisibility(View.GONE);
                    holder.shareIcon.setVisibility(View.GONE);
                }
            } else {
                textView.setText(activity.getResources().getString(2131886687));
                holder.commentIcon.setVisibility(View.GONE);
                likeIcon.setVisibility(View.GONE);
                holder.shareIcon.setVisibility(View.GONE);
            }

            // Click listeners are reattached on every bind, including blocked and special rows.
            // The nine media slots get one set of listener classes for rows whose flags contain a
            // 1 and another set for the rest.
            holder.rootButton.setOnClickListener(new MultiActionClickListener2(this, 0, holder));
            if (attachmentFlags.contains("1")) {
                image1.setOnClickListener(new ActionClickListener(this, 2, message));
                image2.setOnClickListener(new RepostStatusClickListener(this, message, 1));
                holder.imageView3.setOnClickListener(new RepostMessageClickListener(this, message, 1));
                image4.setOnClickListener(new GroupStatusClickListener(this, message, 1));
                image5.setOnClickListener(new GroupMessageClickListener(this, message, 1));
                holder.imageView6.setOnClickListener(new PostVolumeClickListener(this, message, 1));
                holder.imageView7.setOnClickListener(new ReplyClickListener(this, message, 1));
                holder.imageView8.setOnClickListener(new ForwardClickListener(this, message, 1));
                holder.imageView9.setOnClickListener(new MessageActionAClickListener(this, message));
            } else {
                image1.setOnClickListener(new CommentOpenClickListener(this, 1, message));
                image2.setOnClickListener(new CommentsNavClickListener(this, 1, message));
                holder.imageView3.setOnClickListener(new MessageActionClickListener(this, 1, message));
                image4.setOnClickListener(new ReplyTypeClickListener(this, message));
                image5.setOnClickListener(new ForwardTypeClickListener(this, message));
                holder.imageView6.setOnClickListener(new DeleteTypeClickListener(this, message));
                holder.imageView7.setOnClickListener(new ItemClickAction(this, 1, message));
                holder.imageView8.setOnClickListener(new StatusTypeClickListener(this, message));
                holder.imageView9.setOnClickListener(new PinTypeClickListener(this, message));
            }
            holder.authorAvatar.setOnClickListener(new CopyMessageClickListener(this, message));
            holder.authorText.setOnClickListener(new MessageItemClickListener(this, message));
            holder.nameText.setOnClickListener(new MessageItemTapListener(this, message));
            holder.moreButton.setOnClickListener(new MultiModeClickListener(this, 3, message));
            likeIcon.setOnClickListener(new app.handlers.MultiActionClickListener(1, this, message, holder));
            holder.commentIcon.setOnClickListener(new ListItemClickListener(this, message, 1));
            holder.commentCountText.setOnClickListener(new ListItemSecondClickListener(this, message, 1));
            textView.setOnClickListener(new ListItemFilteredClickListener(this, message, 1));
            holder.shareIcon.setOnClickListener(new app.click.ShareLinkClickListener(this, message, 1));
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        /**
         * The id is simply the position, so it changes whenever rows are inserted or removed
         * above.
         */
        @Override
        public final long getItemId(int position) {
            return position;
        }

        /**
         * Every position is its own view type, so RecyclerView's pool never hands a holder from
         * one position to another, and onCreateViewHolder runs for each position the first time it
         * is shown.
         */
        @Override
        public final int getItemViewType(int position) {
            return position;
        }

        @Override
        public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            onBindViewHolder((MessageHolder) viewHolder, position);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates a full message row and caches its views. A player is built here for every
            // holder, before any bind knows whether the row has a video; muteButton, playerView
            // and likeCounter point at the same objects as rootButton, videoView and
            // likeCountText.
            View view = inflater.inflate(2131558494, parent, false);
            MessageHolder messageHolder = new MessageHolder(view);

            messageHolder.row1 = (LinearLayout) view.findViewById(2131362332);
            messageHolder.row2 = (LinearLayout) view.findViewById(2131362333);
            messageHolder.row3 = (LinearLayout) view.findViewById(2131362334);
            messageHolder.playerContainer = (RelativeLayout) view.findViewById(2131362162);
            messageHolder.rootButton = (Button) view.findViewById(2131361998);
            messageHolder.muteButton = messageHolder.rootButton;
            messageHolder.nameText = (TextView) view.findViewById(2131362777);
            messageHolder.authorText = (TextView) view.findViewById(2131361903);
            messageHolder.textView = (TextView) view.findViewById(2131362415);
            messageHolder.typeText = (TextView) view.findViewById(2131362776);
            messageHolder.moreButton = (Button) view.findViewById(2131362412);
            messageHolder.readMoreText = (TextView) view.findViewById(2131362483);
            messageHolder.authorAvatar = (ImageView) view.findViewById(2131361919);
            messageHolder.verifiedIcon = (ImageView) view.findViewById(2131362827);
            messageHolder.imageView1 = (ImageView) view.findViewById(2131362418);
            messageHolder.imageView2 = (ImageView) view.findViewById(2131362419);
            messageHolder.imageView3 = (ImageView) view.findViewById(2131362420);
            messageHolder.imageView4 = (ImageView) view.findViewById(2131362421);
            messageHolder.imageView5 = (ImageView) view.findViewById(2131362422);
            messageHolder.imageView6 = (ImageView) view.findViewById(2131362423);
            messageHolder.imageView7 = (ImageView) view.findViewById(2131362424);
            messageHolder.imageView8 = (ImageView) view.findViewById(2131362425);
            messageHolder.imageView9 = (ImageView) view.findViewById(2131362426);
            messageHolder.videoView = (StyledPlayerView) view.findViewById(2131362278);
            messageHolder.playerView = messageHolder.videoView;
            messageHolder.player = new com.google.android.exoplayer2.ExoPlayer.Builder(Group_Messages_List_Activity.this).build();
            messageHolder.overlay1 = (ImageView) view.findViewById(2131362834);
            messageHolder.overlay2 = (ImageView) view.findViewById(2131362835);
            messageHolder.overlay3 = (ImageView) view.findViewById(2131362836);
            messageHolder.overlay4 = (ImageView) view.findViewById(2131362837);
            messageHolder.overlay5 = (ImageView) view.findViewById(2131362838);
            messageHolder.overlay6 = (ImageView) view.findViewById(2131362839);
            messageHolder.overlay7 = (ImageView) view.findViewById(2131362840);
            messageHolder.overlay8 = (ImageView) view.findViewById(2131362841);
            messageHolder.overlay9 = (ImageView) view.findViewById(2131362842);
            messageHolder.likeIcon = (ImageView) view.findViewById(2131362327);
            messageHolder.commentIcon = (ImageView) view.findViewById(2131362054);
            messageHolder.shareIcon = (ImageView) view.findViewById(2131362585);
            messageHolder.likeCountText = (TextView) view.findViewById(2131362328);
            messageHolder.likeCounter = messageHolder.likeCountText;
            messageHolder.commentCountText = (TextView) view.findViewById(2131362055);
            messageHolder.shareCountText = (TextView) view.findViewById(2131362586);
            messageHolder.badgeRow1 = (LinearLayout) view.findViewById(2131362343);
            messageHolder.badgeRow2 = (LinearLayout) view.findViewById(2131362344);
            messageHolder.badgeRow3 = (LinearLayout) view.findViewById(2131362345);
            messageHolder.mediaRow1 = (LinearLayout) view.findViewById(2131362681);
            messageHolder.mediaRow2 = (LinearLayout) view.findViewById(2131362682);
            messageHolder.mediaRow3 = (LinearLayout) view.findViewById(2131362683);
            messageHolder.mediaRow4 = (LinearLayout) view.findViewById(2131362684);
            messageHolder.mediaRow5 = (LinearLayout) view.findViewById(2131362685);
            messageHolder.mediaRow6 = (LinearLayout) view.findViewById(2131362686);
            LinearLayout mediaRow7 = (LinearLayout) view.findViewById(2131362687);
            LinearLayout mediaRow8 = (LinearLayout) view.findViewById(2131362688);
            LinearLayout mediaRow9 = (LinearLayout) view.findViewById(2131362689);

            return messageHolder;
        }

        @Override
        public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
        }

        /**
         * When a row attaches, the row before it when scrolling down, or after it when scrolling
         * up, is looked up; its video view is stored in playerView and its player started if it
         * exists, is not playing and the last fling was not fast. Example: attaching row 8 while
         * scrolling down tries row 7. A neighbour that is not laid out gives null, and the
         * NullPointerException is swallowed.
         */
        @Override
        public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
            MessageHolder holder = (MessageHolder) viewHolder;
            super.onViewAttachedToWindow(holder);
            int position = holder.getAbsoluteAdapterPosition();
            Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
            // Resume the player of the neighbouring item in the scroll direction
            if (activity.isScrollingDown) {
                position--;
            } else {
                position++;
            }
            try {
                View itemView = activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
                if (itemView != null
                        && (activity.playerView = (StyledPlayerView) itemView.findViewById(2131362278)).getPlayer() != null
                        && !activity.playerView.getPlayer().isPlaying() && !activity.fastFling) {
                    activity.playerView.getPlayer().play();
                }
            } catch (NullPointerException ignore) {
            }
            // The attached row's own volume and mute button background then follow soundOn: volume
            // 1 when on, 0 when off.
            if (activity.soundOn) {
                holder.rootButton.setBackgroundResource(2131230994);
                if (holder.videoView.getPlayer() != null) {
                    holder.videoView.getPlayer().setVolume(1.0F);
                }
            } else {
                holder.rootButton.setBackgroundResource(2131230993);
                if (holder.videoView.getPlayer() != null) {
                    holder.videoView.getPlayer().setVolume(0.0F);
                }
            }
        }

        /**
         * A row leaving the window pauses its player but does not release it; release waits for
         * onViewRecycled.
         */
        @Override
        public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
            MessageHolder holder = (MessageHolder) viewHolder;
            super.onViewDetachedFromWindow(holder);
            if (holder.videoView.getPlayer() != null) {
                holder.videoView.getPlayer().pause();
            }
        }

        @Override
        public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
            MessageHolder holder = (MessageHolder) viewHolder;
            super.onViewRecycled(holder);
            // Recycled rows stop and release their player; the next bind builds a new one.
            if (holder.videoView.getPlayer() != null) {
                // Stopping first and then detaching the player from the view leaves getPlayer
                // null, which is the condition the bind checks before building and loading a new
                // player.
                holder.videoView.getPlayer().stop();
            }
            if (holder.player != null) {
                holder.player.release();
                holder.player = null;
                holder.videoView.setPlayer(null);
            }
        }

        public final class MessageHolder extends RecyclerView.ViewHolder {
            public ImageView overlay2;
            public ImageView overlay3;
            public ImageView overlay4;
            public ImageView overlay5;
            public ImageView overlay6;
            public ImageView overlay7;
            public ImageView overlay8;
            public ImageView overlay9;
            public ImageView likeIcon;
            public ImageView commentIcon;
            public ImageView shareIcon;
            public TextView likeCountText;
            public TextView commentCountText;
            public TextView shareCountText;
            public LinearLayout badgeRow1;
            public LinearLayout badgeRow2;
            public LinearLayout badgeRow3;
            public LinearLayout mediaRow1;
            public LinearLayout mediaRow2;
            public LinearLayout mediaRow3;
            public LinearLayout mediaRow4;
            public LinearLayout mediaRow5;
            public LinearLayout mediaRow6;
            public LinearLayout row1;
            public LinearLayout row2;
            public LinearLayout row3;
            public RelativeLayout playerContainer;
            public Button rootButton;
            public TextView nameText;
            public TextView authorText;
            public TextView textView;
            public TextView typeText;
            public Button moreButton;
            public TextView readMoreText;
            public ImageView authorAvatar;
            public ImageView verifiedIcon;
            public ImageView imageView1;
            public ImageView imageView2;
            public ImageView imageView3;
            public ImageView imageView4;
            public ImageView imageView5;
            public ImageView imageView6;
            public ImageView imageView7;
            public ImageView imageView8;
            public ImageView imageView9;
            public StyledPlayerView videoView;
            public com.google.android.exoplayer2.ExoPlayer player;
            public ImageView overlay1;
            /**
             * The row helpers' names for likeCountText, videoView and rootButton.
             */
            public TextView likeCounter;
            public StyledPlayerView playerView;
            public Button muteButton;

            public MessageHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Requests the group header: POSTs user_id and group_id to load_group_info.php on baseUrl with
     * its own OkHttpClient and hands this loader to GroupInfoCallback. start is a static way to
     * call load.
     */
    public final class GroupInfoLoader {
        public final OkHttpClient client = new OkHttpClient();
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;

        public static void start(GroupInfoLoader loader) {
            loader.load();
        }

        public void load() {
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
            bodyBuilder.addFormDataPart("user_id", activity.getUserId());
            bodyBuilder.addFormDataPart("group_id", activity.groupId);
            MultipartBody body = bodyBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            RequestUrls.applyUrl(new StringBuilder(), activity.baseUrl, "groups/load_group_info.php", requestBuilder);
            requestBuilder.method("POST", body);
            Request request = requestBuilder.build();
            client.newCall(request).enqueue(new GroupInfoCallback(this));
        }
    }

    public final class MessagesLoader {
        public final OkHttpClient client = new OkHttpClient();
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;

        public static void start(MessagesLoader loader) {
            loader.load();
        }

        /**
         * Snapshots scrollCounter into lastCount and sets loading before sending, so binds that
         * run while the request is in flight do not start another. The form carries user_id,
         * group_id, up_or_down and end_message, and GroupMessagesCallback receives this loader.
         */
        public void load() {
            Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
            activity.lastCount = activity.scrollCounter;
            activity.loading = true;
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            bodyBuilder.addFormDataPart("user_id", activity.getUserId());
            bodyBuilder.addFormDataPart("group_id", activity.groupId);
            bodyBuilder.addFormDataPart("up_or_down", String.valueOf(activity.scrollDirection));
            bodyBuilder.addFormDataPart("end_message", String.valueOf(activity.endMessage));
            MultipartBody body = bodyBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            RequestUrls.applyUrl(new StringBuilder(), activity.baseUrl, "groups/messages/load_messages.php", requestBuilder);
            requestBuilder.method("POST", body);
            Request request = requestBuilder.build();
            client.newCall(request).enqueue(new GroupMessagesCallback(this));
        }
    }

    /**
     * Immutable header data; the counts are kept as strings and shown as they are after their
     * label.
     */
    public static final class GroupInfo {
        public final String title;
        public final String description;
        public final String avatarName;
        public final String ownerName;
        public final String memberCount;
        public final String postCount;

        public GroupInfo(String title, String description, String avatarName, String ownerName, String memberCount,
                String postCount) {
            this.title = title;
            this.description = description;
            this.avatarName = avatarName;
            this.ownerName = ownerName;
            this.memberCount = memberCount;
            this.postCount = postCount;
        }
    }

    /**
     * Carries only an OkHttpClient and the enclosing activity; it has no request method of its
     * own.
     */
    public final class BlockRequest {
        public final OkHttpClient client = new OkHttpClient();
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
    }

    /**
     * Deletes selectedMessageId by POSTing user_id, message_id and group_id to delete_message.php
     * on baseUrl; GroupMessagesLoadCallback receives this deleter. start and execute both just
     * call load.
     */
    public final class MessageDeleter {
        public final OkHttpClient client = new OkHttpClient();
        public final Group_Messages_List_Activity owner = Group_Messages_List_Activity.this;

        public static void start(MessageDeleter deleter) {
            deleter.load();
        }

        public static void execute(MessageDeleter deleter) {
            deleter.load();
        }

        public void load() {
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
            bodyBuilder.addFormDataPart("user_id", activity.getUserId());
            bodyBuilder.addFormDataPart("message_id", activity.selectedMessageId);
            bodyBuilder.addFormDataPart("group_id", activity.groupId);
            MultipartBody body = bodyBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            RequestUrls.applyUrl(new StringBuilder(), activity.baseUrl, "groups/messages/delete_message.php", requestBuilder);
            requestBuilder.method("POST", body);
            Request request = requestBuilder.build();
            client.newCall(request).enqueue(new GroupMessagesLoadCallback(this));
        }
    }

    public final class HiddenMessageDeleter {
        public final OkHttpClient client = new OkHttpClient();

        public static void start(HiddenMessageDeleter deleter) {
            deleter.load();
        }

        public static void execute(HiddenMessageDeleter deleter) {
            deleter.load();
        }

        /**
         * Uses the same endpoint path but on messageBaseUrl, sends ms_status 1 in place of
         * group_id, and passes the response to EmptyCallback.
         */
        public void load() {
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
            bodyBuilder.addFormDataPart("user_id", activity.getUserId());
            bodyBuilder.addFormDataPart("message_id", activity.selectedMessageId);
            bodyBuilder.addFormDataPart("ms_status", "1");
            MultipartBody body = bodyBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            RequestUrls.applyUrl(new StringBuilder(), activity.messageBaseUrl, "groups/messages/delete_message.php", requestBuilder);
            requestBuilder.method("POST", body);
            Request request = requestBuilder.build();
            client.newCall(request).enqueue(new EmptyCallback());
        }
    }

    /**
     * Carries only an OkHttpClient and the enclosing activity; it has no request method of its
     * own.
     */
    public final class UnblockRequest {
        public final OkHttpClient client = new OkHttpClient();
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
    }

    /**
     * One message row as received. Only likeCount can change after construction; itemType 1 marks
     * the special text row, senderType "0" a user-sent message, and attachmentFlags containing a 1
     * a video.
     */
    public static final class Message2 {
        public final String name;
        public final String authorName;
        public final String text;
        public final int type;
        public final String messageId;
        public final long userId;
        public final String userAvatar;
        public int likeCount;
        public final int commentCount;
        public final int shareCount;
        public final int layoutCode;
        public final int imageCount;
        public final String senderType;
        public final String mediaServer;
        public final String verified;
        public final String blurIndexes;
        /**
         * The row helpers' name for blurIndexes (passed on as the viewer's blurstatus).
         */
        public final String mediaIds;
        public final int itemType;
        public final String attachmentFlags;

        public Message2(String name, String authorName, String text, int type, String messageId, long userId,
                String userAvatar, int likeCount, int commentCount, int shareCount, int layoutCode, int imageCount,
                String senderType, String mediaServer, String verified, String blurIndexes, int itemType,
                String attachmentFlags) {
            this.name = name;
            this.authorName = authorName;
            this.text = text;
            this.type = type;
            this.messageId = messageId;
            this.userId = userId;
            this.userAvatar = userAvatar;
            this.likeCount = likeCount;
            this.commentCount = commentCount;
            this.shareCount = shareCount;
            this.layoutCode = layoutCode;
            this.imageCount = imageCount;
            this.senderType = senderType;
            this.mediaServer = mediaServer;
            this.verified = verified;
            this.blurIndexes = blurIndexes;
            // mediaIds is set from the same argument as blurIndexes, so the two are always equal.
            this.mediaIds = blurIndexes;
            this.itemType = itemType;
            this.attachmentFlags = attachmentFlags;
        }

        public final int getImageCount() {
            return imageCount;
        }

        public final int getLayoutCode() {
            return layoutCode;
        }
    }

    /**
     * Holds the OkHttpClient the header bind uses for the follower-preview request; the loader
     * itself is passed to GroupMembersCallback.
     */
    public final class FollowersPreviewLoader {
        public final OkHttpClient client = new OkHttpClient();
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
    }

    /**
     * Carries only an OkHttpClient and the enclosing activity; it has no request method of its
     * own.
     */
    public final class ReportRequest {
        public final OkHttpClient client = new OkHttpClient();
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
    }

    /**
     * Carries only an OkHttpClient and the enclosing activity; it has no request method of its
     * own.
     */
    public final class LeaveGroupRequest {
        public final OkHttpClient client = new OkHttpClient();
        public final Group_Messages_List_Activity activity = Group_Messages_List_Activity.this;
    }
}
