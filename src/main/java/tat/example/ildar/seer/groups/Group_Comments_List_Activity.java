/*
 * Shows one group message as the header of a ListView and its comments as rows, plus likes,
 * blocking, profile links, dialogs and inline video. onCreate finds the header views, then sends
 * OkHttp multipart POSTs for the message (load_one_message) and for a page of comments
 * (load_comments). Their answers go to callback classes that are given a loader bound to this
 * activity. populateView paints the header from public fields such as userId, messageBody,
 * layoutCount and blurStatus, which must be filled first. loadBlockedUsers reruns it whenever the
 * blocked list changes. Rows come from the static commentItems list through CommentsAdapter, and
 * blocked and liked ids are string sets in the "mysettings" preferences.
 */
package tat.example.ildar.seer.groups;

import app.callbacks.ActivityNavClickListener;
import app.callbacks.CommentsActionClickListener;
import app.callbacks.ItemActionClickListener;
import app.callbacks.NavigationClickListener;
import app.click.ActionDispatchClickListener;
import app.click.MediaToggleClickListener;
import app.click.MultiModeClickListener;
import app.format.SuffixFormatter;
import app.handlers.CancelClickListener;
import app.handlers.ClearCommentsRunnable;
import app.handlers.CommentImageFallback;
import app.handlers.CommentItemClickListener;
import app.handlers.PrintingCallback;
import app.handlers.CommentLikeClickListener;
import app.handlers.CommentToggleClickListener;
import app.handlers.CommentsFilterClickListener;
import app.handlers.CommentsRefreshClickListener;
import app.handlers.CommentsTabClickListener;
import app.handlers.EmptyClickListener;
import app.handlers.PlayerStateListener;
import app.handlers.RefreshCommentsRunnable;
import app.handlers.ReturnCommentResultRunnable;
import app.handlers.ShowToastRunnable;
import app.handlers.SoundLoadedListener;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import links.DynamicLink;
import links.DynamicLinks;
import app.listeners.ActionClickListener3;
import app.listeners.ActivityClickListener;
import app.listeners.ActivityNavListener;
import app.listeners.ActivityTabClickListener;
import app.listeners.ButtonClickListener;
import app.listeners.CancelDialogListener2;
import app.listeners.CommentSubmitListener2;
import app.listeners.CommentsClickListener;
import app.listeners.ContentTypeClickListener;
import app.listeners.DialogActionListener;
import app.listeners.IndexedClickListener;
import app.listeners.IndexedFragmentClickListener;
import app.listeners.InfoClickListener;
import app.listeners.LoadActionListener;
import app.listeners.MultiActionClickListener;
import app.listeners.NumberParser;
import app.listeners.PrivacyActionListener;
import app.listeners.SecondaryFragmentClickListener;
import app.listeners.TermsClickListener;
import urls.UrlHelper;
import app.paths.PathBuilder;
import app.strings.ParamJoiner;
import app.text.StringAppender;
import transforms.ActivityTransformer;
import transforms.CropTransformer;
import transforms.ImageTransformer;
import app.ui.IndexedRunnable;
import app.util.AccountUtil;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.h0_2;
import androidx.appcompat.widget.i0_2;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.listeners.CommentActionsOrMediaClickListener;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

/**
 * Nearly all state sits in public fields. The listener, runnable and callback classes built here
 * are each given this activity, so these fields and the public methods are what they work through.
 * Fields not set in onCreate keep their Java defaults (null, 0, false) until other code sets them.
 */
public class Group_Comments_List_Activity extends AppCompatActivity {

    /**
     * ListView whose header is the inflated open_content_group layout holding the message; rows
     * below it come from CommentsAdapter.
     */
    public ListView commentList;
    /**
     * Static, so it outlives any one activity and is shared by every instance; onDestroy clears
     * it. It is the backing list of CommentsAdapter, so every entry must be a CommentItem: getView
     * casts getItem's result, and any other type throws ClassCastException there.
     */
    public static final ArrayList commentItems = new ArrayList<>();
    /**
     * The helpers' name for commentItems.
     */
    public static final ArrayList comments = commentItems;

    /**
     * Id of the message in the header, read from the "messageid" extra. populateView parses it
     * with Integer.parseInt and takes substring(0, 3) for the video folder, and loadMediaThumb
     * takes the same prefix. It must therefore be a numeric int with at least three characters.
     */
    public String messageId;
    /**
     * When blurStatus contains "1", the video plays and thumbnails are numbered from 2.
     * loadMediaThumb also shows an overlay for each slot whose digit blurStatus contains.
     * mediaServer picks which thumbnails get the extra transform. serverBaseUrl is set in onCreate
     * from serverIndex. mediaBaseUrl prefixes thumbnail and video paths and the status-delete
     * request.
     */
    public String blurStatus, videoStatus, mediaServer, serverBaseUrl, mediaBaseUrl;
    /**
     * layoutCount is the number of media slots in the header, counting the video when blurStatus
     * contains "1". A non-zero pageFlag turns on the whole media part of populateView; zero skips
     * sizing, thumbnails and video.
     */
    public int layoutCount, pageFlag;
    public RelativeLayout videoLayout;
    public com.google.android.exoplayer2.ExoPlayer player;
    public StyledPlayerView playerView;
    public SoundPool soundPool;
    public int soundId;
    public boolean soundEnabled;
    public Toast toast;
    public GoogleSignInAccount account;
    public final Bundle analyticsParams = new Bundle();
    /**
     * showError is true while the header shows the blocked notice. loadingMore is set by
     * loadComments and checked by the scroll listener. needsReload and showTerms are one-shot
     * flags that onResume clears before acting on them. videoPlaying gates pausing, resuming and
     * stopping the player.
     */
    public boolean showError=false, loadingMore, needsReload, showTerms, videoPlaying;
    /**
     * scrollDirection is sent as up_or_down: 0 for the first request and 1 once the scroll
     * listener asks for more. The listener only loads more while totalComments is non-zero.
     */
    public int scrollDirection = 0, totalComments;
    /**
     * Sent as end_comment_id with each comments request; it stays 0 unless other code sets it.
     */
    public int endCommentId;
    public TextView nameText, usernameText, messageText, statusText, messageLikeCount, commentLikeCount;
    public Button shareButton, reportButton, backButton, retryButton;
    public String userId, userType, groupId, groupName, userAvatarName, commentOwnerName;
    /**
     * Both values are seconds by the server clock: serverNowSeconds is the server time when it
     * answered, sentSeconds the time the message was sent. formatTimeAgo combines them with the
     * device clock.
     */
    public long serverNowSeconds, sentSeconds;
    public String messageBody;
    public String likedStatus;
    /**
     * likeCount is shown in commentLikeCount and commentCount in messageLikeCount; a zero leaves
     * the layout's own text. commentType picks the status label through getTypeLabel, where only 1
     * to 17 give any text.
     */
    public int likeCount, commentType, commentCount;
    /**
     * 1 picks R.string.server1 and 2 picks R.string.server2 as serverBaseUrl; any other value
     * leaves serverBaseUrl null. It is also passed on as the "server" extra to the profile
     * screens.
     */
    public int serverIndex;
    /**
     * Ids the user has liked, loaded from the "commidlike" and "mesidlike" preference sets. Both
     * stay null until loaded, and both like checks treat null as nothing liked.
     */
    public int [] commentLikeIds,messageLikeIds;
    public LinearLayout mediaRow1, mediaRow2, mediaRow3, mediaRow4, mediaRow5, mediaRow6, captionRow1, captionRow2,
            captionRow3, captionRow4, captionRow5, captionRow6;
    public ImageView avatarImage, commentLikeIcon, messageLikeIcon;
    public ImageView mediaImage1, mediaImage2, mediaImage3,
            mediaImage4, mediaImage5, mediaImage6, mediaImage7,
            mediaImage8, mediaImage9, overlay1, overlay2, overlay3,
            overlay4, overlay5, overlay6, overlay7, overlay8,
            overlay9, likeIcon;
    public ProgressBar progressBar;
    public String unusedText, pendingId, pageBaseUrl, mediaTypeParam, selectedMessageId, selectedCommentId, deleteMessageId;
    public SharedPreferences prefs;
    public boolean returnFromProfile, pendingExit;
    /**
     * Ids from the "blockuserid" preference set, rebuilt by loadBlockedUsers; null means nobody is
     * blocked. isBlocked scans it linearly.
     */
    public long [] blockedUserIds;
    public int unusedNumber, unusedCount;
    /**
     * Input field of the dialog built by showEditDialog; it is replaced each time that dialog
     * opens.
     */
    public EditText commentInput;
    public boolean autoPlayFlag = true;
    /**
     * Set by the helpers: the comment text being posted, the user the owner bans or unbans, the
     * ban state from load_one_message (ubs) and the last page query.
     */
    public String pendingUrl;
    public String targetUserId;
    public int userBlockStatus;
    public String pageQuery;
    public CommentsAdapter adapter;

    /**
     * One comment row. getView shows text, userName and info in the row's three text views. It
     * uses timestamp as the author id for the block check and the generated avatar, and matches
     * userIdText against commentLikeIds. The avatar path is built from avatarId, and likedFlag "1"
     * means liked.
     */
    public static final class CommentItem {
        public final String text;
        public final String userName;
        public final String info;
        public final String userIdText;
        public final long timestamp;
        public final String avatarId;
        /**
         * The only non-final field, so the count can change after the item is built; getView reads
         * it each time the row is drawn.
         */
        public int likes;
        public final String likedFlag;
        public CommentItem(String text, String userName, String info,
                    String userIdText, long timestamp, String avatarId,
                    int likes, String likedFlag) {
            this.text = text;
            this.userName = userName;
            this.info = info;
            this.userIdText = userIdText;
            this.timestamp = timestamp;
            this.avatarId = avatarId;
            this.likes = likes;
            this.likedFlag = likedFlag;
        }
    }

    /**
     * Posts an IndexedRunnable with mode 2 and the given text to the UI thread, so it may be
     * called from a network thread; setShortLink forwards here.
     */
    public static void runUiTask(Group_Comments_List_Activity activity, String text) {
        activity.runOnUiThread(new IndexedRunnable(activity, 2, text));
    }

    // likeState 1 sends a like, any other value removes it
    public static void likeComment(int likeState, String commentId, Group_Comments_List_Activity activity) {
        activity.selectedCommentId = commentId;
        if (likeState == 1) {
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("user_id", activity.getUserId());
            builder.addFormDataPart("comment_id", activity.selectedCommentId);
            builder.addFormDataPart("group_id", activity.groupId);
            MultipartBody formBody = builder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlHelper.appendUrl(new StringBuilder(), activity.serverBaseUrl, "groups/comments/like_comment.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            Request request = requestBuilder.build();
            client.newCall(request).enqueue(new PrintingCallback());
        } else {
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("user_id", activity.getUserId());
            builder.addFormDataPart("comment_id", activity.selectedCommentId);
            builder.addFormDataPart("group_id", activity.groupId);
            MultipartBody formBody = builder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlHelper.appendUrl(new StringBuilder(), activity.serverBaseUrl, "groups/comments/unlike_comment.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            Request request = requestBuilder.build();
            client.newCall(request).enqueue(new PrintingCallback());
        }
    }

    /**
     * Does nothing, not even the click sound, unless userTypeText is "0". The user's own id opens
     * My_Profile_Activity; any other id opens Other_Profile_Activity with "user_id". Both get the
     * "server" extra. Setting returnFromProfile makes onResume rerun loadBlockedUsers(false) on
     * return, which repaints the header.
     */
    public final void openProfile(String userIdText, String userTypeText){
        if (userTypeText.equals("0")){
            playSound();
            returnFromProfile = true;
            if (userIdText.equals(getUserId())) {
                Intent intent = new Intent(this, My_Profile_Activity.class);
                intent.putExtra("server", serverIndex);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, Other_Profile_Activity.class);
                intent.putExtra("user_id", userIdText);
                intent.putExtra("server", serverIndex);
                startActivity(intent);
            }
        }
    }

    /**
     * Rebuilds blockedUserIds from the "blockuserid" set; without the key the old array, possibly
     * null, stays. Each entry goes through Long.parseLong, so one non-numeric entry throws
     * NumberFormatException and leaves the array partly filled. Set order is unspecified, which
     * does not matter because isBlocked scans the whole array. An empty stored set gives an empty
     * array and blocks nobody.
     */
    public final void loadBlockedUsers(boolean clearList) {
        if (prefs.contains("blockuserid")) {
            Set<String> s = prefs.getStringSet("blockuserid", new HashSet<>());
            blockedUserIds = new long[s.size()];
            int i = 0;
            for (String id : s) {
                blockedUserIds[i] = Long.parseLong(id);
                i++;
            }
            // With clearList false, the header is repainted through populateView on the calling
            // thread, then ClearCommentsRunnable is posted to the UI thread. With true, only the
            // array is refreshed. Every call in this class passes false.
            if (!clearList) {
                populateView();
                runOnUiThread(new ClearCommentsRunnable(this));
            }
        }
    }
    /**
     * Same pattern as loadBlockedUsers for the "commidlike" set, but parsed with Integer.parseInt,
     * so an id beyond the int range throws NumberFormatException. No repaint follows; rows read
     * the new array when they are next drawn.
     */
    public final void loadCommentLikes() {
        if (prefs.contains("commidlike")) {
            Set<String> s = prefs.getStringSet("commidlike", new HashSet<>());
            commentLikeIds = new int[s.size()];
            int i = 0;
            for (String id : s) {
                commentLikeIds[i] = Integer.parseInt(id);
                i++;
            }
        }
    }
    /**
     * Same as loadCommentLikes for the "mesidlike" set; populateView reads the result the next
     * time it runs.
     */
    public final void loadMessageLikes() {
        if (prefs.contains("mesidlike")) {
            Set<String> s = prefs.getStringSet("mesidlike", new HashSet<>());
            messageLikeIds = new int[s.size()];
            int i = 0;
            for (String id : s) {
                messageLikeIds[i] = Integer.parseInt(id);
                i++;
            }
        }
    }

    // likeState 1 sends a like, any other value removes it
    public final void likeMessage(int likeState, String likedMessageId) {
        selectedMessageId = likedMessageId;
        if (likeState == 1) {
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("user_id", getUserId());
            builder.addFormDataPart("message_id", selectedMessageId);
            builder.addFormDataPart("group_id", groupId);
            MultipartBody formBody = builder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlHelper.appendUrl(new StringBuilder(), serverBaseUrl, "groups/messages/like_message.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            Request request = requestBuilder.build();
            client.newCall(request).enqueue(new PrintingCallback());
        } else {
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("user_id", getUserId());
            builder.addFormDataPart("message_id", selectedMessageId);
            builder.addFormDataPart("group_id", groupId);
            MultipartBody formBody = builder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlHelper.appendUrl(new StringBuilder(), serverBaseUrl, "groups/messages/unlike_message.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            Request request = requestBuilder.build();
            client.newCall(request).enqueue(new PrintingCallback());
        }
    }

    /**
     * ArrayAdapter keeps the list passed to its constructor as its own data. Its add and clear
     * therefore change commentItems, and direct changes to commentItems show once the adapter is
     * notified. The ListView shifts positions past its header itself, so position here indexes
     * commentItems directly.
     */
    public final class CommentsAdapter extends ArrayAdapter<CommentItem> {
        public static final int layoutType = 0;

        public final Group_Comments_List_Activity activity = Group_Comments_List_Activity.this;
        public final Group_Comments_List_Activity outer = Group_Comments_List_Activity.this;

        public CommentsAdapter(Context context) {
            super(context, R.layout.comment_item, commentItems);
        }

        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            // getItem's result is cast to CommentItem here, which is where a wrong entry type in
            // commentItems fails.
            CommentItem item = getItem(position);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // A new row is inflated on every call and convertView is ignored, so nothing carries
            // over from a recycled row. With a null parent, the layout_ attributes on
            // comment_item's root are not applied.
            View view = inflater.inflate(R.layout.comment_item, null);

            TextView nameText = view.findViewById(R.id.mynamecom);
            TextView usernameText = view.findViewById(R.id.usernamecom);
            TextView messageText = view.findViewById(R.id.messageer);
            Button shareButton = view.findViewById(R.id.sharecom);
            ImageView avatarImage = view.findViewById(R.id.avatarcom);
            ImageView likeIcon = view.findViewById(R.id.likecom);
            ImageView likeIcon2 = view.findViewById(R.id.likecommcom);
            TextView messageLikeCount2 = view.findViewById(R.id.likecountcommcom);

            nameText.setText(item.text);
            usernameText.setText(item.userName);
            messageText.setText(item.info);

            // timestamp is the author id checked against blockedUserIds, and a non-numeric value
            // throws NumberFormatException in isBlocked. A blocked author's row shows the
            // usernametext string with empty name and message, and skips the like count and the
            // avatar. The liked icon and the click listeners below are still set.
            if (!isBlocked(String.valueOf(item.timestamp))) {
                // Zero likes leaves the layout's count and icon. Otherwise userIdText must parse
                // as an int, and if it is found in commentLikeIds the row gets
                // ic_favorite_tab_24dp and the primary colour. Example: userIdText "57" with
                // commentLikeIds {12, 57} marks the row as liked.
                if (item.likes != 0) {
                    messageLikeCount2.setText(String.valueOf(item.likes));
                    int userId = Integer.parseInt(item.userIdText);
                    boolean likeMe = false;
                    if (commentLikeIds!=null) {
                        for (int i : commentLikeIds) {
                            if (i == userId) {
                                likeMe = true;
                                break;
                            }
                        }
                    }
                    if (likeMe) {
                        likeIcon2.setImageResource(R.drawable.ic_favorite_tab_24dp);
                        messageLikeCount2.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }
                }

                // An empty avatarId leaves the layout's default avatar in place.
                if (!item.avatarId.equals("")) {
                    // If userName equals the usernameerror string, no download is tried; a
                    // generated avatar with that string's first letter is drawn instead.
                    if (!item.userName.equals(getResources().getString(R.string.usernameerror))){
                        // The folder is the first three characters of avatarId, so a shorter id
                        // throws StringIndexOutOfBoundsException. The file is avatarId plus
                        // ".jpg": avatarId "12345" gives folder "123" and file "12345.jpg".
                        String folderPath = item.avatarId.substring(0, 3);
                        Picasso loader = Picasso.get();
                        StringBuilder stringBuilder = new StringBuilder();
                        StringAppender.append(stringBuilder, serverBaseUrl, "images/users/avatars/small/", folderPath, "/");
                        RequestCreator request = loader.load(stringBuilder.append(item.avatarId).append(".jpg").toString());
                        // NO_STORE keeps the decoded avatar out of Picasso's memory cache, so each
                        // redraw loads it again; ImageTransformer is applied before display.
                        request.memoryPolicy(MemoryPolicy.NO_STORE);
                        request.transform(new ImageTransformer());
                        request.into(avatarImage, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            // A failed load draws a generated avatar from the timestamp digits and
                            // the first letter of userName, so userName must not be empty here.
                            @Override
                            public void onError(Exception e) {
                                String useridtext = String.valueOf(item.timestamp);
                                Bitmap bitmap = createAvatarBitmap(useridtext, item.userName);
                                avatarImage.setImageBitmap(bitmap);
                            }
                        });
                    } else {
                        String useridtext = String.valueOf(item.timestamp);
                        Bitmap bitmap = createAvatarBitmap(useridtext, getResources().getString(R.string.usernameerror));
                        avatarImage.setImageBitmap(bitmap);
                    }
                }
            } else {
                usernameText.setText(getResources().getString(R.string.usernametext));
                nameText.setText("");
                messageText.setText("");
            }

            // likedFlag "1" picks a drawable by its numeric resource id, and anything else picks
            // ic_comment_border_white_24dp. A null likedFlag throws NullPointerException at
            // equals.
            if (item.likedFlag.equals("1")) {
                likeIcon.setImageResource(2131230988);
            } else {
                likeIcon.setImageResource(R.drawable.ic_comment_border_white_24dp);
            }

            // Each new row gets fresh listeners carrying its own item, so a click acts on that
            // row's comment. The like listener also receives this row's icon and count views.
            avatarImage.setOnClickListener(new MediaToggleClickListener(this, 1, item));

            usernameText.setOnClickListener(new ActionDispatchClickListener(this, 1, item));

            shareButton.setOnClickListener(new ItemActionClickListener(this, 2, item));

            likeIcon2.setOnClickListener(new CommentItemClickListener(this, item, likeIcon2, messageLikeCount2));

            return view;
        }
    }

    public final class SessionHolder {
        public final OkHttpClient client = new OkHttpClient();
        public final Group_Comments_List_Activity activity = Group_Comments_List_Activity.this;

    }

    /**
     * Inner class, so each instance is bound to the activity that created it. loadMessage is
     * static and reaches the activity through the loader it is given. Each loader owns its own
     * OkHttpClient.
     */
    public final class MessageLoader {
        public final OkHttpClient client = new OkHttpClient();
        public final Group_Comments_List_Activity activity = Group_Comments_List_Activity.this;

        private Group_Comments_List_Activity outerActivity() {
            return Group_Comments_List_Activity.this;
        }

        /**
         * Posts user_id and message_id to load_one_message.php under serverBaseUrl, and the answer
         * goes to GroupDetailsCallback with this loader. String.valueOf turns a null messageId
         * into the text "null" instead of failing. onCreate calls this once, and onResume calls it
         * again when needsReload is set.
         */
        public static void loadMessage(MessageLoader loader) {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            Group_Comments_List_Activity outer = loader.outerActivity();
            builder.addFormDataPart("user_id", outer.getUserId());
            builder.addFormDataPart("message_id", String.valueOf(outer.messageId));
            MultipartBody formBody = builder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlHelper.appendUrl(new StringBuilder(), outer.serverBaseUrl, "groups/messages/load_one_message.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            Request request = requestBuilder.build();
            loader.client.newCall(request).enqueue(new GroupDetailsCallback(loader));
        }
    }

    public final class ReportHolder {
        public final OkHttpClient client = new OkHttpClient();
        public final Group_Comments_List_Activity activity = Group_Comments_List_Activity.this;

    }

    /**
     * Posts user_id, deleteMessageId and ms_status "1" to delete_message.php under mediaBaseUrl
     * rather than serverBaseUrl, with no group_id. deleteMessageId must be set before the call.
     * The answer goes to EmptyResponseCallback.
     */
    public final class MessageStatusDeleter {
        public final OkHttpClient client = new OkHttpClient();
        public final Group_Comments_List_Activity activity = Group_Comments_List_Activity.this;

        private Group_Comments_List_Activity outerActivity() {
            return Group_Comments_List_Activity.this;
        }

        public static void deleteMessageStatus(MessageStatusDeleter deleter) {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            Group_Comments_List_Activity outer = deleter.outerActivity();
            builder.addFormDataPart("user_id", outer.getUserId());
            builder.addFormDataPart("message_id", outer.deleteMessageId);
            builder.addFormDataPart("ms_status", "1");
            MultipartBody formBody = builder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlHelper.appendUrl(new StringBuilder(), outer.mediaBaseUrl, "groups/messages/delete_message.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            Request request = requestBuilder.build();
            deleter.client.newCall(request).enqueue(new EmptyResponseCallback());
        }
    }

    /**
     * Posts user_id, deleteMessageId and group_id to delete_message.php under serverBaseUrl; the
     * answer goes to CommentsRefreshErrorCallback with this deleter.
     */
    public final class MessageDeleter {
        public final OkHttpClient client = new OkHttpClient();
        public final Group_Comments_List_Activity activity = Group_Comments_List_Activity.this;

        private Group_Comments_List_Activity outerActivity() {
            return Group_Comments_List_Activity.this;
        }

        public static void deleteMessage(MessageDeleter deleter) {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            Group_Comments_List_Activity outer = deleter.outerActivity();
            builder.addFormDataPart("user_id", outer.getUserId());
            builder.addFormDataPart("message_id", outer.deleteMessageId);
            builder.addFormDataPart("group_id", outer.groupId);
            MultipartBody formBody = builder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlHelper.appendUrl(new StringBuilder(), outer.serverBaseUrl, "groups/messages/delete_message.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            Request request = requestBuilder.build();
            deleter.client.newCall(request).enqueue(new CommentsRefreshErrorCallback(deleter));
        }
    }

    public final class ReplyHolder {
        public final OkHttpClient client = new OkHttpClient();
        public final Group_Comments_List_Activity activity = Group_Comments_List_Activity.this;

    }

    public final class CommentsLoader {
        public final OkHttpClient client = new OkHttpClient();
        public final Group_Comments_List_Activity activity = Group_Comments_List_Activity.this;

        /**
         * Only forwards to loadComments.
         */
        public static void execute(CommentsLoader loader) {
            loadComments(loader);
        }

        private Group_Comments_List_Activity outerActivity() {
            return Group_Comments_List_Activity.this;
        }

        /**
         * loadingMore is set before the request is sent and stays true until other code clears it.
         * While it is true the scroll listener sends nothing, so scrolling cannot start a second
         * page request. The form carries user_id, message_id, up_or_down from scrollDirection and
         * end_comment_id from endCommentId; both of the last two are 0 on the first call from
         * onCreate.
         */
        public static void loadComments(CommentsLoader loader) {
            Group_Comments_List_Activity outer = loader.outerActivity();
            outer.loadingMore = true;
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("user_id", outer.getUserId());
            builder.addFormDataPart("message_id", outer.messageId);
            builder.addFormDataPart("up_or_down", String.valueOf(outer.scrollDirection));
            builder.addFormDataPart("end_comment_id", String.valueOf(outer.endCommentId));
            MultipartBody formBody = builder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlHelper.appendUrl(new StringBuilder(), outer.serverBaseUrl, "groups/comments/load_comments.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            Request request = requestBuilder.build();
            loader.client.newCall(request).enqueue(new CommentsPageCallback(loader));
        }
    }

    public final class ProfileHolder {
        public final OkHttpClient client = new OkHttpClient();
        public final Group_Comments_List_Activity activity = Group_Comments_List_Activity.this;

    }

    public final class ExitHandler {
        public final OkHttpClient client = new OkHttpClient();
        public final Group_Comments_List_Activity activity = Group_Comments_List_Activity.this;

    }

    /**
     * Maps a type to a string resource: 1 to 9 give textcon1 to textcon9, and 10 to 17 give
     * textcol1 to textcol8, so 12 gives textcol3. Any other value, 0 included, gives an empty
     * string, which populateView reads as no label.
     */
    public final String getTypeLabel(int type) {
        String result = "";
        switch (type) {
            case 1:
                result = getResources().getString(R.string.textcon1);
                break;
            case 2:
                result = getResources().getString(R.string.textcon2);
                break;
            case 3:
                result = getResources().getString(R.string.textcon3);
                break;
            case 4:
                result = getResources().getString(R.string.textcon4);
                break;
            case 5:
                result = getResources().getString(R.string.textcon5);
                break;
            case 6:
                result = getResources().getString(R.string.textcon6);
                break;
            case 7:
                result = getResources().getString(R.string.textcon7);
                break;
            case 8:
                result = getResources().getString(R.string.textcon8);
                break;
            case 9:
                result = getResources().getString(R.string.textcon9);
                break;
            case 10:
                result = getResources().getString(R.string.textcol1);
                break;
            case 11:
                result = getResources().getString(R.string.textcol2);
                break;
            case 12:
                result = getResources().getString(R.string.textcol3);
                break;
            case 13:
                result = getResources().getString(R.string.textcol4);
                break;
            case 14:
                result = getResources().getString(R.string.textcol5);
                break;
            case 15:
                result = getResources().getString(R.string.textcol6);
                break;
            case 16:
                result = getResources().getString(R.string.textcol7);
                break;
            case 17:
                result = getResources().getString(R.string.textcol8);
                break;
        }
        return result;
    }

    /**
     * The stored set is copied into a new HashSet before the add, so the set read back from the
     * preferences is never changed in place. A repeated id leaves the set as it was. After
     * writing, loadBlockedUsers(false) rebuilds blockedUserIds and repaints the header.
     */
    public final void blockUser(String timestamp) {
        if (prefs.contains("blockuserid")) {
            Set<String> s = new HashSet<>((Collection<String>) i0_2.b(prefs,"blockuserid"));
            s.add(timestamp);
            h0_2.b(prefs, "blockuserid", s);
        } else {
            Set<String> s = new HashSet<>();
            s.add(timestamp);
            h0_2.b(prefs, "blockuserid", s);
        }
        loadBlockedUsers(false);
    }

    /**
     * Only acts when the key exists. apply updates the in-memory preferences at once and writes to
     * disk later, so the loadBlockedUsers(false) call right after already sees the id removed.
     * Removing an id that was not there still triggers the reload and repaint.
     */
    public final void unblockUser(String timestamp) {
        if (prefs.contains("blockuserid")) {
            Set<String> s = new HashSet<>((Collection<String>) i0_2.b(prefs,"blockuserid"));
            s.remove(timestamp);
            prefs.edit().putStringSet("blockuserid", s).apply();
            loadBlockedUsers(false);
        }
    }

    /**
     * Plays only when soundEnabled is true: volume 0.12 on both channels, priority 1, no loop and
     * normal rate, using the soundId returned by the load in onCreate.
     */
    public final void playSound() {
        if (soundEnabled) {
            int rate = 1;
            float vol = 0.12f;
            soundPool.play(soundId, vol, vol, 1, 0, rate);
        }
    }

    /**
     * Parses the id with Long.parseLong, so an empty or non-numeric value throws
     * NumberFormatException; a null blockedUserIds means not blocked. Example: "1002" with
     * blockedUserIds {7, 1002} is blocked.
     */
    public final boolean isBlocked(String timestamp){
        long userId = Long.parseLong(timestamp);
        boolean result = false;
        if (blockedUserIds != null) {
            for (long i : blockedUserIds) {
                if (i == userId) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Reads the id through AccountUtil on every call, so nothing is cached here and each form
     * field and comparison gets a fresh read.
     */
    public final String getUserId(){
        return AccountUtil.readUserId(getContentResolver());
    }

    /**
     * Builds a store page address whose referrer marks a shared message, with the id and "and"
     * values appended through ParamJoiner. It sets that as the link of a DynamicLinks builder with
     * defaults and an extra "apn" parameter, and returns the built link's Uri. It uses no activity
     * state.
     */
    public static Uri buildShareLink(String id, String and) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=tat.example.demo.seer&referrer=utm_source%3Dshare_message"
        + ParamJoiner.join("&grppostid=", id, "&and=", and));
        DynamicLink.Builder builder;
        builder = DynamicLinks.getInstance().newLink();
        builder.setLink(uri);
        builder.applyDefaults();
        Bundle b = new Bundle();
        b.putString("apn","tat.example.demo.seer");
        builder.parameters.putAll(b);
        DynamicLink shortLinkBuilder = builder.build();
        return shortLinkBuilder.getUri();
    }

    /**
     * Paints the header from fields set elsewhere. userId, userType, userAvatarName, groupName,
     * messageBody, messageId, blurStatus and likedStatus are all read, so a null among them, or a
     * non-numeric userId or messageId, throws. A blocked author gets only the notice. The click
     * listeners at the end are bound either way, and blurStatus is read there too.
     */
    public final void populateView(){
        if (!isBlocked(String.valueOf(userId))) {
            messageText.setVisibility(View.VISIBLE);
            nameText.setVisibility(View.VISIBLE);
            avatarImage.setVisibility(View.VISIBLE);

            commentLikeIcon.setVisibility(View.VISIBLE);
            messageLikeIcon.setVisibility(View.VISIBLE);

            // An empty label leaves statusText as it was, so a label from an earlier call stays
            // visible.
            String typeLabel = getTypeLabel(commentType);
            if (!typeLabel.equals("")) {
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(typeLabel);
            }
            showError = false;

            String resultTime = formatTimeAgo(serverNowSeconds,sentSeconds);
            nameText.setText(resultTime);

            // userType "0" shows the user's name, falling back to the usernameerror string when
            // userAvatarName is empty; any other type shows groupName.
            if (userType.equals("0")) {
                if (!userAvatarName.equals("")) {
                    usernameText.setText(userAvatarName);
                } else {
                    usernameText.setText(getResources().getString(R.string.usernameerror));
                }
            } else {
                usernameText.setText(groupName);
            }

            messageText.setText(messageBody);

            // A zero count leaves the layout text. The liked check parses messageId as an int and
            // looks for it in messageLikeIds; a match switches commentLikeIcon to
            // ic_favorite_tab_24dp and colours commentLikeCount. Example: messageId "840" with
            // messageLikeIds {840} shows as liked.
            if (commentCount !=0){
                messageLikeCount.setText(String.valueOf(commentCount));
            }
            if (likeCount !=0){
                commentLikeCount.setText(String.valueOf(likeCount));
                int userId = Integer.parseInt(messageId);
                boolean likeMe = false;
                if (messageLikeIds !=null) {
                    for (int i : messageLikeIds) {
                        if (i == userId) {
                            likeMe = true;
                            break;
                        }
                    }
                }
                if (likeMe){
                    commentLikeIcon.setImageResource(R.drawable.ic_favorite_tab_24dp);
                    commentLikeCount.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }

            // For a user, the avatar folder is the first three characters of userId, so userId
            // needs at least three. A group avatar uses groupId directly under
            // images/groups/avatars/small/. Both paths end in ".jpg" through PathBuilder.
            String filePath;
            if (userType.equals("0")) {
                String dirName = userId.substring(0, 3);
                StringBuilder avatarPathBuilder = new StringBuilder();
                StringAppender.append(avatarPathBuilder, serverBaseUrl, "images/users/avatars/small/", dirName, "/");
                filePath = PathBuilder.build(avatarPathBuilder, userId, ".jpg");
            } else {
                filePath = PathBuilder.build(new StringBuilder().append(serverBaseUrl).
                        append("images/groups/avatars/small/"), groupId, ".jpg");
            }

            // With an avatar name, the image is loaded without memory caching and
            // CommentImageFallback receives the result. Without one, a generated avatar from the
            // userId digits and the usernameerror letter is drawn straight away.
            if (!userId.equals("")) {
                if (!userAvatarName.equals("")) {
                    Picasso loader = Picasso.get();
                    RequestCreator request = loader.load(filePath);
                    request.memoryPolicy(MemoryPolicy.NO_STORE);
                    request.transform(new ImageTransformer());
                    request.into(avatarImage, new CommentImageFallback(this));
                } else {
                    Bitmap bitmap = createAvatarBitmap(userId, getResources().getString(R.string.usernameerror));
                    avatarImage.setImageBitmap(bitmap);
                }
            }

            // Unit 2 is TypedValue.COMPLEX_UNIT_SP: a body over 100 characters gets 18sp, a
            // shorter one 20sp.
            if (messageBody.length()>100){
                messageText.setTextSize( 2,18);
            } else {
                messageText.setTextSize(2,20);
            }

            // Unit 1 in applyDimension below is COMPLEX_UNIT_DIP. At density 2.0, 384dp becomes
            // 768 px and 191dp becomes 382 px, so two small tiles fit within one large one. When
            // blurStatus contains "1" the video takes one of the layoutCount slots, so each case
            // there mirrors the plain case for layoutCount minus one. Counts with no case keep the
            // layout file's sizes.
            if (pageFlag != 0) {
                if (blurStatus.contains("1")) {
                    // One thumbnail beside the video: a single 384dp square in row 1, with rows 2
                    // and 3 hidden.
                    if (layoutCount == 2) {
                        DisplayMetrics display = getResources().getDisplayMetrics();
                        int pixels = (int) TypedValue.applyDimension(1, 384, display);
                        mediaImage1.getLayoutParams().height = pixels;
                        mediaImage1.getLayoutParams().width =
                                pixels;
                        mediaImage1.requestLayout();

                        mediaRow1.getLayoutParams().height = pixels;
                        mediaRow1.getLayoutParams().width =
                                pixels;
                        mediaRow1.requestLayout();
                        mediaRow2.setVisibility(View.GONE);
                        mediaRow3.setVisibility(View.GONE);
                    } else if (layoutCount == 3) {
                        DisplayMetrics display = getResources().getDisplayMetrics();
                        int pixels = (int) TypedValue.applyDimension(1, 191, display);
                        mediaImage1.getLayoutParams().height = pixels;
                        mediaImage1.getLayoutParams().width =
                                pixels;
                        mediaImage2.getLayoutParams().height = pixels;
                        mediaImage2.getLayoutParams().width =
                                pixels;
                        mediaImage1.requestLayout();
                        mediaImage2.requestLayout();

                        mediaRow1.getLayoutParams().height = pixels;
                        mediaRow1.getLayoutParams().width =
                                pixels;
                        mediaRow2.getLayoutParams().height = pixels;
                        mediaRow2.getLayoutParams().width =
                                pixels;
                        mediaRow1.requestLayout();
                        mediaRow2.requestLayout();
                        mediaRow3.setVisibility(View.GONE);
                    } else if (layoutCount == 4) {
                        DisplayMetrics display = getResources().getDisplayMetrics();
                        int pixels = (int) TypedValue.applyDimension(1, 384, display);
                        int pixels2 = (int) TypedValue.applyDimension(1, 191, display);
                        mediaImage1.getLayoutParams().height = pixels;
                        mediaImage1.getLayoutParams().width =
                                pixels;
                        mediaImage1.requestLayout();
                        mediaImage4.getLayoutParams().height = pixels2;
                        mediaImage4.getLayoutParams().width =
                                pixels2;
                        mediaImage4.requestLayout();
                        mediaImage5.getLayoutParams().height = pixels2;
                        mediaImage5.getLayoutParams().width =
                                pixels2;
                        mediaImage5.requestLayout();

                        mediaRow1.getLayoutParams().height = pixels;
                        mediaRow1.getLayoutParams().width =
                                pixels;
                        mediaRow1.requestLayout();
                        mediaRow4.getLayoutParams().height = pixels2;
                        mediaRow4.getLayoutParams().width =
                                pixels2;
                        mediaRow4.requestLayout();
                        mediaRow5.getLayoutParams().height = pixels2;
                        mediaRow5.getLayoutParams().width =
                                pixels2;
                        mediaRow5.requestLayout();
                        mediaRow2.setVisibility(View.GONE);
                        mediaRow3.setVisibility(View.GONE);
                        mediaRow6.setVisibility(View.GONE);
                    } else if (layoutCount == 5) {
                        DisplayMetrics display = getResources().getDisplayMetrics();
                        int pixels = (int) TypedValue.applyDimension(1, 191, display);
                        mediaImage1.getLayoutParams().height = pixels;
                        mediaImage1.getLayoutParams().width =
                                pixels;
                        mediaImage1.requestLayout();
                        mediaImage2.getLayoutParams().height = pixels;
                        mediaImage2.getLayoutParams().width =
                                pixels;
                        mediaImage2.requestLayout();
                        mediaImage4.getLayoutParams().height = pixels;
                        mediaImage4.getLayoutParams().width =
                                pixels;
                        mediaImage4.requestLayout();
                        mediaImage5.getLayoutParams().height = pixels;
                        mediaImage5.getLayoutParams().width =
                                pixels;
                        mediaImage5.requestLayout();

                        mediaRow1.getLayoutParams().height = pixels;
                        mediaRow1.getLayoutParams().width =
                                pixels;
                        mediaRow1.requestLayout();
                        mediaRow2.getLayoutParams().height = pixels;
                        mediaRow2.getLayoutParams().width =
                                pixels;
                        mediaRow2.requestLayout();
                        mediaRow4.getLayoutParams().height = pixels;
                        mediaRow4.getLayoutParams().width =
                                pixels;
                        mediaRow4.requestLayout();
                        mediaRow5.getLayoutParams().height = pixels;
                        mediaRow5.getLayoutParams().width =
                                pixels;
                        mediaRow5.requestLayout();
                        mediaRow3.setVisibility(View.GONE);
                        mediaRow6.setVisibility(View.GONE);
                    } else if (layoutCount == 6) {
                        DisplayMetrics display = getResources().getDisplayMetrics();
                        int pixels = (int) TypedValue.applyDimension(1, 191, display);
                        mediaImage1.getLayoutParams().height = pixels;
                        mediaImage1.getLayoutParams().width =
                                pixels;
                        mediaImage1.requestLayout();
                        mediaImage2.getLayoutParams().height = pixels;
                        mediaImage2.getLayoutParams().width =
                                pixels;
                        mediaImage2.requestLayout();

                        mediaRow1.getLayoutParams().height = pixels;
                        mediaRow1.getLayoutParams().width =
                                pixels;
                        mediaRow1.requestLayout();
                        mediaRow2.getLayoutParams().height = pixels;
                        mediaRow2.getLayoutParams().width =
                                pixels;
                        mediaRow2.requestLayout();
                        mediaRow3.setVisibility(View.GONE);
                    } else if (layoutCount == 8) {
                        DisplayMetrics display = getResources().getDisplayMetrics();
                        int pixels = (int) TypedValue.applyDimension(1, 191, display);
                        mediaImage1.getLayoutParams().height = pixels;
                        mediaImage1.getLayoutParams().width =
                                pixels;
                        mediaImage1.requestLayout();
                        mediaImage2.getLayoutParams().height = pixels;
                        mediaImage2.getLayoutParams().width =
                                pixels;
                        mediaImage2.requestLayout();
                        mediaImage4.getLayoutParams().height = pixels;
                        mediaImage4.getLayoutParams().width =
                                pixels;
                        mediaImage4.requestLayout();
                        mediaImage5.getLayoutParams().height = pixels;
                        mediaImage5.getLayoutParams().width =
                                pixels;
                        mediaImage5.requestLayout();

                        mediaRow1.getLayoutParams().height = pixels;
                        mediaRow1.getLayoutParams().width =
                                pixels;
                        mediaRow1.requestLayout();
                        mediaRow2.getLayoutParams().height = pixels;
                        mediaRow2.getLayoutParams().width =
                                pixels;
                        mediaRow2.requestLayout();
                        mediaRow4.getLayoutParams().height = pixels;
                        mediaRow4.getLayoutParams().width =
                                pixels;
                        mediaRow4.requestLayout();
                        mediaRow5.getLayoutParams().height = pixels;
                        mediaRow5.getLayoutParams().width =
                                pixels;
                        mediaRow5.requestLayout();
                        mediaRow3.setVisibility(View.GONE);
                        mediaRow6.setVisibility(View.GONE);
                    } else if (layoutCount == 9) {
                        DisplayMetrics display = getResources().getDisplayMetrics();
                        int pixels = (int) TypedValue.applyDimension(1, 191, display);
                        mediaImage1.getLayoutParams().height = pixels;
                        mediaImage1.getLayoutParams().width =
                                pixels;
                        mediaImage1.requestLayout();
                        mediaImage2.getLayoutParams().height = pixels;
                        mediaImage2.getLayoutParams().width =
                                pixels;
                        mediaImage2.requestLayout();

                        mediaRow1.getLayoutParams().height = pixels;
                        mediaRow1.getLayoutParams().width =
                                pixels;
                        mediaRow1.requestLayout();
                        mediaRow2.getLayoutParams().height = pixels;
                        mediaRow2.getLayoutParams().width =
                                pixels;
                        mediaRow2.requestLayout();
                        mediaRow3.setVisibility(View.GONE);
                    }
                } else {
                    // Plain branch with one item: a single 384dp square in row 1, with rows 2 and
                    // 3 hidden.
                    if (layoutCount == 1) {
                        DisplayMetrics display = getResources().getDisplayMetrics();
                        int pixels = (int) TypedValue.applyDimension(1, 384, display);
                        mediaImage1.getLayoutParams().height = pixels;
                        mediaImage1.getLayoutParams().width =
                                pixels;
                        mediaImage1.requestLayout();

                        mediaRow1.getLayoutParams().height = pixels;
                        mediaRow1.getLayoutParams().width =
                                pixels;
                        mediaRow1.requestLayout();
                        mediaRow2.setVisibility(View.GONE);
                        mediaRow3.setVisibility(View.GONE);
                    } else if (layoutCount == 2) {
                        DisplayMetrics display = getResources().getDisplayMetrics();
                        int pixels = (int) TypedValue.applyDimension(1, 191, display);
                        mediaImage1.getLayoutParams().height = pixels;
                        mediaImage1.getLayoutParams().width =
                                pixels;
                        mediaImage2.getLayoutParams().height = pixels;
                        mediaImage2.getLayoutParams().width =
                                pixels;
                        mediaImage1.requestLayout();
                        mediaImage2.requestLayout();

                        mediaRow1.getLayoutParams().height = pixels;
                        mediaRow1.getLayoutParams().width =
                                pixels;
                        mediaRow2.getLayoutParams().height = pixels;
                        mediaRow2.getLayoutParams().width =
                                pixels;
                        mediaRow1.requestLayout();
                        mediaRow2.requestLayout();
                        mediaRow3.setVisibility(View.GONE);
                    } else if (layoutCount == 3) {
                        DisplayMetrics display = getResources().getDisplayMetrics();
                        int pixels = (int) TypedValue.applyDimension(1, 384, display);
                        int pixels2 = (int) TypedValue.applyDimension(1, 191, display);
                        mediaImage1.getLayoutParams().height = pixels;
                        mediaImage1.getLayoutParams().width =
                                pixels;
                        mediaImage1.requestLayout();
                        mediaImage4.getLayoutParams().height = pixels2;
                        mediaImage4.getLayoutParams().width =
                                pixels2;
                        mediaImage4.requestLayout();
                        mediaImage5.getLayoutParams().height = pixels2;
                        mediaImage5.getLayoutParams().width =
                                pixels2;
                        mediaImage5.requestLayout();

                        mediaRow1.getLayoutParams().height = pixels;
                        mediaRow1.getLayoutParams().width =
                                pixels;
                        mediaRow1.requestLayout();
                        mediaRow4.getLayoutParams().height = pixels2;
                        mediaRow4.getLayoutParams().width =
                                pixels2;
                        mediaRow4.requestLayout();
                        mediaRow5.getLayoutParams().height = pixels2;
                        mediaRow5.getLayoutParams().width =
                                pixels2;
                        mediaRow5.requestLayout();
                        mediaRow2.setVisibility(View.GONE);
                        mediaRow3.setVisibility(View.GONE);
                        mediaRow6.setVisibility(View.GONE);
                    } else if (layoutCount == 4) {
                        DisplayMetrics display = getResources().getDisplayMetrics();
                        int pixels = (int) TypedValue.applyDimension(1, 191, display);
                        mediaImage1.getLayoutParams().height = pixels;
                        mediaImage1.getLayoutParams().width =
                                pixels;
                        mediaImage1.requestLayout();
                        mediaImage2.getLayoutParams().height = pixels;
                        mediaImage2.getLayoutParams().width =
                                pixels;
                        mediaImage2.requestLayout();
                        mediaImage4.getLayoutParams().height = pixels;
                        mediaImage4.getLayoutParams().width =
                                pixels;
                        mediaImage4.requestLayout();
                        mediaImage5.getLayoutParams().height = pixels;
                        mediaImage5.getLayoutParams().width =
                                pixels;
                        mediaImage5.requestLayout();

                        mediaRow1.getLayoutParams().height = pixels;
                        mediaRow1.getLayoutParams().width =
                                pixels;
                        mediaRow1.requestLayout();
                        mediaRow2.getLayoutParams().height = pixels;
                        mediaRow2.getLayoutParams().width =
                                pixels;
                        mediaRow2.requestLayout();
                        mediaRow4.getLayoutParams().height = pixels;
                        mediaRow4.getLayoutParams().width =
                                pixels;
                        mediaRow4.requestLayout();
                        mediaRow5.getLayoutParams().height = pixels;
                        mediaRow5.getLayoutParams().width =
                                pixels;
                        mediaRow5.requestLayout();
                        mediaRow3.setVisibility(View.GONE);
                        mediaRow6.setVisibility(View.GONE);
                    } else if (layoutCount == 5) {
                        DisplayMetrics display = getResources().getDisplayMetrics();
                        int pixels = (int) TypedValue.applyDimension(1, 191, display);
                        mediaImage1.getLayoutParams().height = pixels;
                        mediaImage1.getLayoutParams().width =
                                pixels;
                        mediaImage1.requestLayout();
                        mediaImage2.getLayoutParams().height = pixels;
                        mediaImage2.getLayoutParams().width =
                                pixels;
                        mediaImage2.requestLayout();

                        mediaRow1.getLayoutParams().height = pixels;
                        mediaRow1.getLayoutParams().width =
                                pixels;
                        mediaRow1.requestLayout();
                        mediaRow2.getLayoutParams().height = pixels;
                        mediaRow2.getLayoutParams().width =
                                pixels;
                        mediaRow2.requestLayout();
                        mediaRow3.setVisibility(View.GONE);
                    } else if (layoutCount == 7) {
                        DisplayMetrics display = getResources().getDisplayMetrics();
                        int pixels = (int) TypedValue.applyDimension(1, 191, display);
                        mediaImage1.getLayoutParams().height = pixels;
                        mediaImage1.getLayoutParams().width =
                                pixels;
                        mediaImage1.requestLayout();
                        mediaImage2.getLayoutParams().height = pixels;
                        mediaImage2.getLayoutParams().width =
                                pixels;
                        mediaImage2.requestLayout();
                        mediaImage4.getLayoutParams().height = pixels;
                        mediaImage4.getLayoutParams().width =
                                pixels;
                        mediaImage4.requestLayout();
                        mediaImage5.getLayoutParams().height = pixels;
                        mediaImage5.getLayoutParams().width =
                                pixels;
                        mediaImage5.requestLayout();

                        mediaRow1.getLayoutParams().height = pixels;
                        mediaRow1.getLayoutParams().width =
                                pixels;
                        mediaRow1.requestLayout();
                        mediaRow2.getLayoutParams().height = pixels;
                        mediaRow2.getLayoutParams().width =
                                pixels;
                        mediaRow2.requestLayout();
                        mediaRow4.getLayoutParams().height = pixels;
                        mediaRow4.getLayoutParams().width =
                                pixels;
                        mediaRow4.requestLayout();
                        mediaRow5.getLayoutParams().height = pixels;
                        mediaRow5.getLayoutParams().width =
                                pixels;
                        mediaRow5.requestLayout();
                        mediaRow3.setVisibility(View.GONE);
                        mediaRow6.setVisibility(View.GONE);
                    } else if (layoutCount == 8) {
                        DisplayMetrics display = getResources().getDisplayMetrics();
                        int pixels = (int) TypedValue.applyDimension(1, 191, display);
                        mediaImage1.getLayoutParams().height = pixels;
                        mediaImage1.getLayoutParams().width =
                                pixels;
                        mediaImage1.requestLayout();
                        mediaImage2.getLayoutParams().height = pixels;
                        mediaImage2.getLayoutParams().width =
                                pixels;
                        mediaImage2.requestLayout();

                        mediaRow1.getLayoutParams().height = pixels;
                        mediaRow1.getLayoutParams().width =
                                pixels;
                        mediaRow1.requestLayout();
                        mediaRow2.getLayoutParams().height = pixels;
                        mediaRow2.getLayoutParams().width =
                                pixels;
                        mediaRow2.requestLayout();
                        mediaRow3.setVisibility(View.GONE);
                    }
                }

                // Caption rows follow the thumbnail count, which is layoutCount minus one when
                // blurStatus contains "1". Rows 1 and 4 appear for at least one thumbnail, rows 2
                // and 5 for more than two, and rows 3 and 6 for more than six. A video alone
                // (layoutCount 1 in that mode) shows none. Rows are only made visible here, never
                // hidden again.
                if (layoutCount > 0) {
                    if (blurStatus.contains("1")) {
                        if (layoutCount != 1) {
                            captionRow1.setVisibility(View.VISIBLE);
                            captionRow4.setVisibility(View.VISIBLE);
                        }
                    } else {
                        captionRow1.setVisibility(View.VISIBLE);
                        captionRow4.setVisibility(View.VISIBLE);
                    }
                }
                if (blurStatus.contains("1")) {
                    if (layoutCount > 3) {
                        captionRow2.setVisibility(View.VISIBLE);
                        captionRow5.setVisibility(View.VISIBLE);
                    }
                    if (layoutCount > 7) {
                        captionRow3.setVisibility(View.VISIBLE);
                        captionRow6.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (layoutCount > 2) {
                        captionRow2.setVisibility(View.VISIBLE);
                        captionRow5.setVisibility(View.VISIBLE);
                    }
                    if (layoutCount > 6) {
                        captionRow3.setVisibility(View.VISIBLE);
                        captionRow6.setVisibility(View.VISIBLE);
                    }
                }
                // Fixed slot-to-view mapping: the number passed is the media slot, which picks the
                // file suffix and the overlay digit. With "1" in blurStatus, slots start at 2
                // because the video is slot 1. For example, layoutCount 4 puts slots 2, 3 and 4
                // into mediaImage1, 4 and 5, matching the large-plus-two layout sized above.
                if (blurStatus.contains("1")) {
                    if (layoutCount==2){
                        loadMediaThumb(mediaImage1,overlay1,mediaBaseUrl,messageId,2,mediaServer,blurStatus);
                    } else if (layoutCount==3){
                        loadMediaThumb(mediaImage1,overlay1,mediaBaseUrl,messageId,2,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage2,overlay2,mediaBaseUrl,messageId,3,mediaServer,blurStatus);
                    } else if (layoutCount==4){
                        loadMediaThumb(mediaImage1,overlay1,mediaBaseUrl,messageId,2,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage4,overlay4,mediaBaseUrl,messageId,3,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage5,overlay5,mediaBaseUrl,messageId,4,mediaServer,blurStatus);
                    } else if (layoutCount==5){
                        loadMediaThumb(mediaImage1,overlay1,mediaBaseUrl,messageId,2,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage2,overlay2,mediaBaseUrl,messageId,3,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage4,overlay4,mediaBaseUrl,messageId,4,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage5,overlay5,mediaBaseUrl,messageId,5,mediaServer,blurStatus);
                    } else if (layoutCount==6){
                        loadMediaThumb(mediaImage1,overlay1,mediaBaseUrl,messageId,2,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage2,overlay2,mediaBaseUrl,messageId,3,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage4,overlay4,mediaBaseUrl,messageId,4,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage5,overlay5,mediaBaseUrl,messageId,5,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage6,overlay6,mediaBaseUrl,messageId,6,mediaServer,blurStatus);
                    } else if (layoutCount==7){
                        loadMediaThumb(mediaImage1,overlay1,mediaBaseUrl,messageId,2,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage2,overlay2,mediaBaseUrl,messageId,3,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage3,overlay3,mediaBaseUrl,messageId,4,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage4,overlay4,mediaBaseUrl,messageId,5,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage5,overlay5,mediaBaseUrl,messageId,6,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage6,overlay6,mediaBaseUrl,messageId,7,mediaServer,blurStatus);
                    } else if (layoutCount==8){
                        loadMediaThumb(mediaImage1,overlay1,mediaBaseUrl,messageId,2,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage2,overlay2,mediaBaseUrl,messageId,3,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage4,overlay4,mediaBaseUrl,messageId,4,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage5,overlay5,mediaBaseUrl,messageId,5,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage7,overlay7,mediaBaseUrl,messageId,6,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage8,overlay8,mediaBaseUrl,messageId,7,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage9,overlay9,mediaBaseUrl,messageId,8,mediaServer,blurStatus);
                    } else if (layoutCount==9){
                        loadMediaThumb(mediaImage1,overlay1,mediaBaseUrl,messageId,2,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage2,overlay2,mediaBaseUrl,messageId,3,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage4,overlay4,mediaBaseUrl,messageId,4,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage5,overlay5,mediaBaseUrl,messageId,5,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage6,overlay6,mediaBaseUrl,messageId,6,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage7,overlay7,mediaBaseUrl,messageId,7,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage8,overlay8,mediaBaseUrl,messageId,8,mediaServer,blurStatus);
                        loadMediaThumb(mediaImage9,overlay9,mediaBaseUrl,messageId,9,mediaServer,blurStatus);
                    }
                } else {
                    // Plain mapping, slots 1 to layoutCount: layoutCount 3 puts slots 1, 2 and 3
                    // into mediaImage1, 4 and 5.
                    if (layoutCount==1){
                    loadMediaThumb(mediaImage1,overlay1,mediaBaseUrl,messageId,1,mediaServer,blurStatus);
                } else if (layoutCount==2){
                    loadMediaThumb(mediaImage1,overlay1,mediaBaseUrl,messageId,1,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage2,overlay2,mediaBaseUrl,messageId,2,mediaServer,blurStatus);
                } else if (layoutCount==3){
                    loadMediaThumb(mediaImage1,overlay1,mediaBaseUrl,messageId,1,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage4,overlay4,mediaBaseUrl,messageId,2,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage5,overlay5,mediaBaseUrl,messageId,3,mediaServer,blurStatus);
                } else if (layoutCount==4){
                    loadMediaThumb(mediaImage1,overlay1,mediaBaseUrl,messageId,1,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage2,overlay2,mediaBaseUrl,messageId,2,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage4,overlay4,mediaBaseUrl,messageId,3,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage5,overlay5,mediaBaseUrl,messageId,4,mediaServer,blurStatus);
                } else if (layoutCount==5){
                    loadMediaThumb(mediaImage1,overlay1,mediaBaseUrl,messageId,1,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage2,overlay2,mediaBaseUrl,messageId,2,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage4,overlay4,mediaBaseUrl,messageId,3,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage5,overlay5,mediaBaseUrl,messageId,4,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage6,overlay6,mediaBaseUrl,messageId,5,mediaServer,blurStatus);
                } else if (layoutCount==6){
                    loadMediaThumb(mediaImage1,overlay1,mediaBaseUrl,messageId,1,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage2,overlay2,mediaBaseUrl,messageId,2,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage3,overlay3,mediaBaseUrl,messageId,3,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage4,overlay4,mediaBaseUrl,messageId,4,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage5,overlay5,mediaBaseUrl,messageId,5,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage6,overlay6,mediaBaseUrl,messageId,6,mediaServer,blurStatus);
                } else if (layoutCount==7){
                    loadMediaThumb(mediaImage1,overlay1,mediaBaseUrl,messageId,1,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage2,overlay2,mediaBaseUrl,messageId,2,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage4,overlay4,mediaBaseUrl,messageId,3,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage5,overlay5,mediaBaseUrl,messageId,4,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage7,overlay7,mediaBaseUrl,messageId,5,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage8,overlay8,mediaBaseUrl,messageId,6,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage9,overlay9,mediaBaseUrl,messageId,7,mediaServer,blurStatus);
                } else if (layoutCount==8){
                    loadMediaThumb(mediaImage1,overlay1,mediaBaseUrl,messageId,1,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage2,overlay2,mediaBaseUrl,messageId,2,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage4,overlay4,mediaBaseUrl,messageId,3,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage5,overlay5,mediaBaseUrl,messageId,4,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage6,overlay6,mediaBaseUrl,messageId,5,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage7,overlay7,mediaBaseUrl,messageId,6,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage8,overlay8,mediaBaseUrl,messageId,7,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage9,overlay9,mediaBaseUrl,messageId,8,mediaServer,blurStatus);
                } else if (layoutCount==9){
                    loadMediaThumb(mediaImage1,overlay1,mediaBaseUrl,messageId,1,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage2,overlay2,mediaBaseUrl,messageId,2,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage3,overlay3,mediaBaseUrl,messageId,3,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage4,overlay4,mediaBaseUrl,messageId,4,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage5,overlay5,mediaBaseUrl,messageId,5,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage6,overlay6,mediaBaseUrl,messageId,6,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage7,overlay7,mediaBaseUrl,messageId,7,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage8,overlay8,mediaBaseUrl,messageId,8,mediaServer,blurStatus);
                    loadMediaThumb(mediaImage9,overlay9,mediaBaseUrl,messageId,9,mediaServer,blurStatus);
                }
                }

                // The video path is mediaBaseUrl, videos/groups/messages/, the first three
                // characters of messageId as folder, then messageId and "_1.mp4". The controller
                // is not shown automatically and hides after 1000 ms. Playback starts when ready
                // unless the player is already playing. A new PlayerStateListener is added on each
                // pass here, so every repaint through loadBlockedUsers adds one more.
                if (blurStatus.contains("1")) {
                    videoLayout.setVisibility(View.VISIBLE);
                    videoPlaying = true;
                    playerView.setPlayer(player);
                    playerView.setResizeMode(4);
                    String chardirectory = messageId.substring(0, 3);
                    StringBuilder sb = new StringBuilder();
                    StringAppender.append(sb, mediaBaseUrl, "videos/groups/messages/", chardirectory, "/");
                    com.google.android.exoplayer2.MediaItem mediaItem = com.google.android.exoplayer2.MediaItem.fromUri(sb.append(messageId)
                            .append("_1.mp4").toString());
                    player.setMediaItem(mediaItem);
                    player.prepare();
                    playerView.setControllerAutoShow(false);
                    playerView.setControllerShowTimeoutMs(1000);
                    if (player != null) {
                        boolean autplay = true;
                        if (!player.isPlaying()) {
                            player.setPlayWhenReady(autplay);
                        }
                        player.addListener(new PlayerStateListener(this));
                    }
                }
            }

            // Same rule as likedFlag in the rows: "1" picks the drawable with the numeric id and
            // anything else the border icon. likedStatus must not be null.
            if (likedStatus.equals("1")) {
                likeIcon.setImageResource(2131230988);
            } else {
                likeIcon.setImageResource(R.drawable.ic_comment_border_white_24dp);
            }
        } else {
            // Blocked author: showError is set, the text views show only the blocksuccess notice,
            // and the avatar becomes template_page. Media and video views are left as they were.
            showError = true;
            usernameText.setText(getResources().getString(R.string.blocksuccess));
            messageText.setText("");
            nameText.setText("");
            avatarImage.setImageResource(R.drawable.template_page);
        }

        // Each of the nine thumbnails gets a listener, even if hidden or blocked, from a set of
        // classes chosen by blurStatus; only mediaImage9 gets the same listener in both sets.
        // setOnClickListener replaces the previous listener, so repeated calls do not stack them.
        if (blurStatus.contains("1")) {
            mediaImage1.setOnClickListener(new ContentTypeClickListener(this, 1));
            mediaImage2.setOnClickListener(new ActivityNavListener(this, 2));
            mediaImage3.setOnClickListener(new CommentsActionClickListener(this, 1));
            mediaImage4.setOnClickListener(new CommentsTabClickListener(this));
            mediaImage5.setOnClickListener(new app.handlers.CommentsActionClickListener(this, 0));
            mediaImage6.setOnClickListener(new CommentsFilterClickListener(this));
            mediaImage7.setOnClickListener(new CommentsRefreshClickListener(this));
            mediaImage8.setOnClickListener(new CommentToggleClickListener(this));
            mediaImage9.setOnClickListener(new ActivityClickListener(this, 1));
        } else {
            mediaImage1.setOnClickListener(new NavigationClickListener(this, 1));
            mediaImage2.setOnClickListener(new ButtonClickListener(this, 1));
            mediaImage3.setOnClickListener(new CommentActionsOrMediaClickListener(this, 2));
            mediaImage4.setOnClickListener(new MultiActionClickListener(1, this));
            mediaImage5.setOnClickListener(new ActionClickListener3(1, this));
            mediaImage6.setOnClickListener(new IndexedClickListener(1, this));
            mediaImage7.setOnClickListener(new IndexedFragmentClickListener(this, 1));
            mediaImage8.setOnClickListener(new SecondaryFragmentClickListener(this, 1));
            mediaImage9.setOnClickListener(new ActivityClickListener(this, 1));
        }

        // The header's avatar, name, time, share, report and like views, and the back button, are
        // rebound on every call; backButton belongs to the activity layout rather than the header.
        avatarImage.setOnClickListener(new TermsClickListener(this, 1));

        usernameText.setOnClickListener(new InfoClickListener(this, 1));

        nameText.setOnClickListener(new DialogActionListener(this, 2));

        shareButton.setOnClickListener(new PrivacyActionListener(this, 1));

        reportButton.setOnClickListener(new ActivityTabClickListener(this, 1));

        backButton.setOnClickListener(new CommentsClickListener(this, 1));

        commentLikeIcon.setOnClickListener(new CommentLikeClickListener(this));

        messageLikeIcon.setOnClickListener(new ActivityNavClickListener(this, 1));
    }

    /**
     * Plays the click sound, then opens Group_Open_Content_Activity. mediaTypes travels under
     * "mediaserver" and videoUrl under "videostatus", so the receiving screen must read those
     * keys.
     */
    public final void openMessage(String id, int nowpos, int postsallcount, String blurMediaTypes,
                            String mediaTypes, String videoUrl){
        playSound();
        Intent intent = new Intent(this, Group_Open_Content_Activity.class);
        intent.putExtra("messageid", id);
        intent.putExtra("nowpos", nowpos);
        intent.putExtra("allcount", postsallcount);
        intent.putExtra("blurstatus", blurMediaTypes);
        intent.putExtra("videostatus", videoUrl);
        intent.putExtra("mediaserver", mediaTypes);
        startActivity(intent);
    }

    /**
     * Builds a millisecond time from two values in seconds, the server's clock at the answer and
     * the time the message was sent by that clock: sentSeconds * 1000, plus the time that has
     * passed on the device clock since serverNowSeconds. Example: serverNowSeconds 100,
     * sentSeconds 160 and a device clock of 200000 ms give 160000 + (200000 - 100000) = 260000 ms.
     * That result goes to formatDate.
     */
    public final String formatTimeAgo(long serverNowSeconds, long sentSeconds) {
        long timeInMillis = sentSeconds * 1000L;
        final long timePassed = System.currentTimeMillis() - serverNowSeconds * 1000L;
        long resultTime = timeInMillis + timePassed;
        return formatDate(resultTime);
    }

    /**
     * Times less than 48 hours old (172800000 ms) are compared by day of month only. Equal days
     * give the textstringtoday word and the time, and a difference of one gives
     * textstringyesterday and the time. Everything else, and all older times, give "dd MMMM", the
     * textstringchat word and the time. Example: now the 14th, message at 22:15 on the 13th, gives
     * yesterday plus "22:15".
     */
    public final String formatDate(long timestamp) {
        final Format simpleDay = new SimpleDateFormat("dd", Locale.getDefault());
        final Format simpleTime = new SimpleDateFormat("HH:mm", Locale.getDefault());
        final Format simpleMonth = new SimpleDateFormat("dd MMMM", Locale.getDefault());
        String currentday = simpleDay.format(System.currentTimeMillis());
        String messageday = simpleDay.format(timestamp);
        String messagetime = simpleTime.format(timestamp);
        String messagemonth = simpleMonth.format(timestamp);
        String dateFormat;
        final long timePassed = System.currentTimeMillis() - timestamp;
        // Across a month end the day numbers do not differ by one: now the 1st and a message on
        // the 31st gives 1 - 31 = -30, so the full date form is used. A future timestamp has a
        // negative timePassed and also enters this branch.
        if (timePassed < 172800000L) {
            if (Integer.parseInt(currentday) == Integer.parseInt(messageday)) {
                dateFormat = getResources().getString(R.string.textstringtoday) + " " + messagetime;
            } else if ((Integer.parseInt(currentday) - Integer.parseInt(messageday) == 1)) {
                dateFormat = getResources().getString(R.string.textstringyesterday) + " " + messagetime;
            } else {
                dateFormat = messagemonth + " " + getResources().getString(R.string.textstringchat) + " " + messagetime;
            }
        } else {
            dateFormat = messagemonth + " " + getResources().getString(R.string.textstringchat) + " " + messagetime;
        }
        return dateFormat;
    }

    /**
     * Shows the image view and, when blurMediaTypes contains the slot's digit, its overlay; the
     * overlay is never hidden here, so one shown earlier stays. The file is mediaBaseUrl,
     * images/groups/messages/small/, the first three characters of id, then id with the
     * SuffixFormatter suffix for the slot and ".jpg". With a null callback, a failed load leaves
     * the view without notice.
     */
    public final void loadMediaThumb(ImageView image, ImageView overlay, String mediaBaseUrl, String id, int number, String mediaServer, String blurMediaTypes){
        image.setVisibility(View.VISIBLE);
        // The test is a character search, so blurMediaTypes "13" puts overlays on slots 1 and 3;
        // slot numbers only go up to 9.
        if (blurMediaTypes.contains(String.valueOf(number))) {
            overlay.setVisibility(View.VISIBLE);
        }
        String layer = SuffixFormatter.format("_", number);
        // ActivityTransformer (blur) is added only when mediaServer contains this slot's digit.
        // Otherwise the thumbnail gets CropTransformer alone.
        if (mediaServer.contains(String.valueOf(number))) {
            String chardirectory = id.substring(0, 3);
            Picasso loader = Picasso.get();
            RequestCreator request = loader.load(mediaBaseUrl + "images/groups/messages/small/" + chardirectory + "/" + id + layer + ".jpg");
            request.transform(new CropTransformer());
            request.transform(new ActivityTransformer(this));
            request.into(image, null);
        } else {
            String chardirectory = id.substring(0, 3);
            Picasso loader = Picasso.get();
            RequestCreator request = loader.load(mediaBaseUrl + "images/groups/messages/small/" + chardirectory + "/" + id + layer + ".jpg");
            request.transform(new CropTransformer());
            request.into(image, null);
        }
    }

    /**
     * runOnUiThread runs the toast at once when already on the UI thread and posts it otherwise,
     * so this is callable from network callbacks; showToast forwards here.
     */
    public final void showMessage(String text) {
        runOnUiThread(new ShowToastRunnable(this, text));
    }

    public final void showToast(String text) {
        showMessage(text);
    }

    public final void playClickSound() {
        playSound();
    }

    /**
     * The helpers' name for likeMessage.
     */
    public final void sendMessageLike(int likeState, String likedMessageId) {
        likeMessage(likeState, likedMessageId);
    }

    /**
     * The helpers' name for likeComment.
     */
    public static void sendCommentLike(int likeState, String commentId, Group_Comments_List_Activity activity) {
        likeComment(likeState, commentId, activity);
    }

    /**
     * The short-link callback's name for runUiTask.
     */
    public static void setShortLink(Group_Comments_List_Activity activity, String shortLink) {
        runUiTask(activity, shortLink);
    }

    /**
     * Shows the terms dialog with a checkbox and an agreement text; the agreement text gets a
     * MultiModeClickListener holding the dialog.
     */
    public final void showTermsDialog(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View viewInflated = View.inflate(this, R.layout.terms_use_dialog, null);
        final CheckBox usercheck = viewInflated.findViewById(R.id.usercheckterm);
        final TextView useagreement = viewInflated.findViewById(R.id.useagreeterm);
        builder.setView(viewInflated);
        builder.setTitle(R.string.termstext);
        builder.setMessage(R.string.termsuse);
        builder.setPositiveButton(R.string.textokcan, new EmptyClickListener())
                .setNegativeButton(R.string.textcancel, new CancelClickListener());
        final AlertDialog dialog = builder.create();
        dialog.show();
        useagreement.setOnClickListener(new MultiModeClickListener(this, 1, dialog));
        // Buttons exist only after show(). Setting a listener on the button view itself replaces
        // the empty one given to the builder, and the dialog then no longer closes by itself on
        // that button. The new listener receives the checkbox and the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new app.handlers.MultiActionClickListener(0, this, usercheck, dialog));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on while this activity's window is shown; the flag is added after
        // setContentView.
        int flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_comments_list_group);
        getWindow().addFlags(flags);
        // Mode 0 is MODE_PRIVATE. "mysettings" holds the blocked and liked id sets and the
        // "termsofuse" value.
        prefs = this.getSharedPreferences("mysettings", 0);
        // The runnable runs on its own thread alongside the rest of onCreate, which is still
        // setting serverIndex, serverBaseUrl and the views after it starts.
        new Thread(new RefreshCommentsRunnable(this)).start();

        Intent intentMain = getIntent();
        // "server" defaults to 1, and messageId is null if the "messageid" extra is absent.
        serverIndex = intentMain.getIntExtra("server",1);
        messageId = intentMain.getStringExtra("messageid");
        String server1 = getResources().getString(R.string.server1);
        String server2 = getResources().getString(R.string.server2);
        if (serverIndex == 1) {
            serverBaseUrl = server1;
        } else if (serverIndex == 2) {
            serverBaseUrl = server2;
        }
        Log.d("uuu67",serverBaseUrl);
        try {
            // A NullPointerException from this call is caught and dropped, and onCreate continues.
            FirebaseAnalytics.getInstance(this).a(analyticsParams, "open_group_comments_list_activity");
        } catch (NullPointerException e) {
        }
        commentList = this.findViewById(R.id.commentslistgroup);
        adapter = new CommentsAdapter(this);
        // The header is inflated with commentList for layout params but not attached (false). It
        // is then added as a non-selectable header with no data object. It is added before any
        // adapter is set, which older ListView versions require.
        ViewGroup header = (ViewGroup) this.getLayoutInflater().inflate(R.layout.open_content_group, commentList, false);
        commentList.addHeaderView(header, null, false);

        videoLayout = header.findViewById(R.id.videolayoutcom);
        retryButton = header.findViewById(R.id.retryopencom);

        // One player per activity, released in onDestroy.
        this.player = new com.google.android.exoplayer2.ExoPlayer.Builder(this).build();

        playerView = header.findViewById(R.id.player_viewcom);
        nameText = header.findViewById(R.id.mynamecom);
        usernameText = header.findViewById(R.id.usernamecom);
        messageText = header.findViewById(R.id.messagecom);
        shareButton = header.findViewById(R.id.sharecom);
        reportButton = header.findViewById(R.id.reportcom);
        backButton = this.findViewById(R.id.backcom);
        avatarImage = header.findViewById(R.id.avatarcom);
        mediaImage1 = header.findViewById(R.id.imageonecom);
        mediaImage2 = header.findViewById(R.id.imagetwocom);
        mediaImage3 = header.findViewById(R.id.imagethreecom);
        mediaImage4 = header.findViewById(R.id.imagefourcom);
        mediaImage5 = header.findViewById(R.id.imagefivecom);
        mediaImage6 = header.findViewById(R.id.imagesixcom);
        mediaImage7 = header.findViewById(R.id.imagesevencom);
        mediaImage8 = header.findViewById(R.id.imageeightcom);
        mediaImage9 = header.findViewById(R.id.imagenincom);

        overlay1 = header.findViewById(R.id.overlayonecom);
        overlay2 = header.findViewById(R.id.overlaytwocom);
        overlay3 = header.findViewById(R.id.overlaythreecom);
        overlay4 = header.findViewById(R.id.overlayfourcom);
        overlay5 = header.findViewById(R.id.overlayfivecom);
        overlay6 = header.findViewById(R.id.overlaysixcom);
        overlay7 = header.findViewById(R.id.overlaysevencom);
        overlay8 = header.findViewById(R.id.overlayeightcom);
        overlay9 = header.findViewById(R.id.overlayncom);

        mediaRow1 = header.findViewById(R.id.rowonecom);
        mediaRow2 = header.findViewById(R.id.rowtwocom);
        mediaRow3 = header.findViewById(R.id.rowthreecom);
        mediaRow4 = header.findViewById(R.id.rowfourcom);
        mediaRow5 = header.findViewById(R.id.rowfivecom);
        mediaRow6 = header.findViewById(R.id.rowsixcom);
        LinearLayout mediaRow7 = header.findViewById(R.id.rowsevencom);
        LinearLayout mediaRow8 = header.findViewById(R.id.roweightcom);
        LinearLayout mediaRow9 = header.findViewById(R.id.rowncom);

        statusText = header.findViewById(R.id.statuscom);
        captionRow1 = header.findViewById(R.id.captoncom);
        captionRow2 = header.findViewById(R.id.casecom);
        captionRow3 = header.findViewById(R.id.capthreecom);
        captionRow4 = header.findViewById(R.id.capfourcom);
        captionRow5 = header.findViewById(R.id.capfivecom);
        captionRow6 = header.findViewById(R.id.capsixcom);

        likeIcon = header.findViewById(R.id.likecom);

        progressBar = this.findViewById(R.id.progressbarcom);
        // The progress bar starts visible; onResume shows it again when the message is reloaded.
        progressBar.setVisibility(View.VISIBLE);

        commentLikeIcon = header.findViewById(R.id.likecommcom);
        messageLikeIcon = header.findViewById(R.id.likemescom);
        commentLikeCount = header.findViewById(R.id.likecountcommcom);
        messageLikeCount = header.findViewById(R.id.likecountmescom);

        // The message request is sent only after every header view has been looked up, so code
        // reached from its callback finds these fields set.
        MessageLoader.loadMessage(new MessageLoader());

        soundPool = new SoundPool.Builder().build();
        // The completion listener is registered before load is called, so the end of the
        // asynchronous load cannot be missed; load returns soundId at once.
        soundPool.setOnLoadCompleteListener(new SoundLoadedListener(this, 0));
        soundId = soundPool.load(this, R.raw.sound, 1);
        commentList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            // Requests the next page once the list is scrolled far enough
            @Override
            public void onScroll(AbsListView vie, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Loads more when the list holds more than 29 items, the first visible item is
                // past position 11, no load is pending and totalComments is non-zero. Example: 40
                // items with item 12 at the top sends a request with up_or_down 1; with item 11 at
                // the top, nothing is sent.
                int endPos = 29;
                int downPos = 11;
                if (totalItemCount > endPos && firstVisibleItem > downPos && !loadingMore && totalComments != 0) {
                    scrollDirection = 1;
                    CommentsLoader.loadComments(new CommentsLoader());
                }
            }
        });
        retryButton.setOnClickListener(new LoadActionListener(this, 2));
        // First page: scrollDirection and endCommentId are still 0 here, and loadingMore is not
        // checked for this call.
        CommentsLoader.loadComments(new CommentsLoader());
    }

    @Override
    public final void onPause() {
        // Pauses only when a video was started; a NullPointerException from the player is caught
        // so onPause still returns normally.
        super.onPause();
        if (videoPlaying) {
            try {
                if (player != null) {
                    player.pause();
                }
            } catch (NullPointerException e) {
            }
        }
    }

    @Override
    public final void onResume() {
        // Refreshes the Google account, then handles one-shot flags, each cleared before it acts.
        // needsReload refetches the message with the progress bar shown. showTerms opens the terms
        // dialog unless "termsofuse" is 1. returnFromProfile reloads the blocked list and repaints
        // the header. A started video resumes if it is not already playing.
        super.onResume();
        account = GoogleSignIn.getLastSignedInAccount(this);
        if (needsReload) {
            needsReload = false;
            progressBar.setVisibility(View.VISIBLE);
            MessageLoader.loadMessage(new MessageLoader());
        }
        if (showTerms) {
            showTerms = false;
            if (!prefs.contains("termsofuse") || prefs.getInt("termsofuse", 0) != 1) {
                showTermsDialog();
            }
        }
        if (returnFromProfile) {
            returnFromProfile = false;
            loadBlockedUsers(false);
        }
        if (videoPlaying) {
            try {
                if (player != null) {
                    if (!player.isPlaying()) {
                        boolean autplay = true;
                        player.setPlayWhenReady(autplay);
                    }
                }
            } catch (NullPointerException e) {
            }
        }
    }

    @Override
    public final void onBackPressed(){
        // The click sound plays, and any started video is stopped and rewound to 0. Leaving is
        // then up to ReturnCommentResultRunnable, which gets pendingExit; the default back
        // handling is not called here.
        playSound();
        if (videoPlaying) {
            try {
                if (player != null) {
                    player.setPlayWhenReady(false);
                    player.stop();
                    player.seekTo(0L);
                }
            } catch (NullPointerException e) {
            }
        }
        if (pendingExit) {
            runOnUiThread(new ReturnCommentResultRunnable(this, true));
        } else {
            runOnUiThread(new ReturnCommentResultRunnable(this, false));
        }
    }

    @Override
    public final void onDestroy() {
        // The static list is emptied so a later instance does not see these rows, and the adapter
        // is attached to the emptied list. A started video is stopped and rewound, and the player
        // is released in every case.
        super.onDestroy();
        if (commentItems != null) {
            commentItems.clear();
            commentList.setAdapter(adapter);
        }
        if (videoPlaying) {
            try {
                if (player != null) {
                    player.setPlayWhenReady(false);
                    player.stop();
                    player.seekTo(0L);
                }
            } catch (NullPointerException e) {
            }
        }
        if (player != null) {
            player.release();
        }
    }

    public final void showEditDialog() {
        // Stores the dialog's input field in commentInput, replacing any earlier one, and wires
        // CommentSubmitListener2 and CancelDialogListener2 with mode 1.
        playSound();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View viewInflated = View.inflate(this, R.layout.input_dialog, null);
        commentInput = viewInflated.findViewById(R.id.inputcomment);
        builder.setView(viewInflated);
        builder.setMessage(R.string.writecommenttext);
        builder.setPositiveButton(R.string.textokcan, new CommentSubmitListener2(this, 1))
                .setNegativeButton(R.string.textcancel, new CancelDialogListener2(this, 1));
        Dialog dialog = builder.create();
        dialog.show();
        try {
            if (dialog.getWindow() != null) {
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(dialog.getWindow().getAttributes());
                // Moves the dialog up by 15 percent of the screen height, dividing by 100 first
                // with integer division. A 2340 px screen gives 23 * -15 = -345, not -351.
                params.y = (getResources().getDisplayMetrics().heightPixels / 100) * -15;
                dialog.getWindow().setAttributes(params);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Draws a 200 by 200 circle in a colour derived from input, with the first letter of name in
     * white, bold, 110 px text. name must be non-empty or substring throws. The colorAvatarBack
     * colour set first is replaced before anything is drawn.
     */
    public final Bitmap createAvatarBitmap(String input, String name) {
        String capitalLetter = name.substring(0, 1);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.colorAvatarBack));
        // The circle colour is derived from the last five digits of the id
        String inputValue = String.valueOf(input);
        // Inputs shorter than five characters are replaced by one fixed string, so they all get
        // the same colour.
        if(inputValue.length() < 5) {
            inputValue = "230392230";
        }
        // The last five characters are reversed into userIdChars[0] to [4]: input "1234567" gives
        // "34567", reversed "76543", so slots 0 to 4 hold 7, 6, 5, 4, 3. Red is built from slots 0
        // and 1, green from 2 and 3, and blue from 4, 0 and 3, each through
        // NumberParser.appendAndScale with 2 and 50.
        inputValue = inputValue.substring(inputValue.length() - 5);
        inputValue = new StringBuilder(inputValue).reverse().toString();
        String[] userIdChars = new String[]{"0", "0", "0", "0", "0", "0", "0", "0"};
        char[] inputArray = inputValue.toCharArray();
        for (int i = 0; i < inputArray.length; i++) {
            char ch = inputArray[i];
            userIdChars[i] = String.valueOf(ch);
        }
        int red = NumberParser.appendAndScale(new StringBuilder().append(userIdChars[0]), userIdChars[1],2,50);
        int green = NumberParser.appendAndScale(new StringBuilder().append(userIdChars[2]), userIdChars[3],2,50);
        int blue = NumberParser.appendAndScale(new StringBuilder().append(userIdChars[4]).append(userIdChars[0]), userIdChars[3],2,50);
        int alpha = 255;
        paint.setColor(Color.argb(alpha, red, green, blue));
        // Centre (100, 100) and radius 100 make the circle touch all four edges; the corners keep
        // the new bitmap's transparent pixels.
        canvas.drawCircle(100, 100, 100, paint);
        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        float textSize = 110;
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Typeface boldText = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        textPaint.setTypeface(boldText);
        textPaint.setFilterBitmap(true);
        textPaint.setAntiAlias(true);
        String tvString = capitalLetter;
        int x = (canvas.getWidth() / 2);
        // The baseline moves below the centre by half of ascent plus descent, which centres the
        // glyph vertically. If ascent were -100 and descent 25, y = 100 - (-75 / 2) = 137 after
        // the int cast.
        int y = (int) ((canvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));
        canvas.drawText(tvString, x, y, textPaint);
        return bitmap;
    }

}
