/*
 * Shows one city message as the header of a list with its comments beneath it, and lets the user
 * like, share, comment on, report and block from there. onCreate picks the server URL from the
 * "server" extra, inflates the header into the ListView and sends two form POSTs. MessageLoader
 * asks load_one_message.php for the message and hands the reply to CommentInfoCallback, while
 * CommentsLoader asks load_comments.php for a page of comments and hands it to
 * CommentsParseCallback; scrolling far enough asks for the next page. Comments live in the static
 * comments list behind CommentsAdapter, and blocked user ids and liked message and comment ids are
 * copied from the "mysettings" preferences into arrays that bindHeader and the adapter scan on
 * each bind. bindHeader reads the message fields, so they must be filled before it runs, and
 * onResume acts once on the needsRefresh, showTerms and profileChanged flags.
 */
package tat.example.ildar.seer.cities;

import urls.UrlBuilder;


import app.listeners.ActivityActionListener;
import app.listeners.LoadActionListener;
import app.listeners.MapActionListener;
import app.listeners.MenuClickListener;
import app.listeners.NumberParser;
import app.listeners.SettingsClickListener;

import app.callbacks.ActionClickListener;
import app.callbacks.CancelDialogListener2;
import app.callbacks.CommentClickListener;
import app.callbacks.CommentDialogCancelListener;
import app.callbacks.CommentPostDialogListener;
import app.callbacks.CommentsRefreshTask;
import app.callbacks.FeedClickListener;
import app.callbacks.ItemActionClickListener;
import app.callbacks.LikeClickListener;
import app.handlers.PrintingCallback;
import app.callbacks.NavigationClickListener;
import app.callbacks.NoOpDialogListener;
import app.callbacks.OpenImageClickListener;
import app.callbacks.RefreshTask;
import app.callbacks.ShowDialogClickListener;
import app.callbacks.SoundLoadListener3;
import app.callbacks.TermsCheckListener;

import paths.PathUtil;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import transforms.ImageTransformer;


import runnables.MessageRunnable;

import device.DeviceIdUtil;

import strings.StringUtil;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.h0_2;
import androidx.appcompat.widget.i0_2;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.internal.ads.I30;
import com.google.firebase.analytics.FirebaseAnalytics;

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

public class City_Comments_List_Activity extends AppCompatActivity {
	public String lastKey;
	/**
	 * Base address for every request and avatar path; onCreate sets it only for server 1 or 2, so
	 * any other server value leaves it null.
	 */
	public String serverUrl;
	public String mediaToken;
	public String imageBaseUrl;
	/**
	 * The "server" extra, 1 when absent; it is forwarded unchanged to both profile screens.
	 */
	public int serverId;
	/**
	 * Scroll paging fires only while this is non-zero; zero means no further comment page is
	 * requested.
	 */
	public int hasMore;
	public int lastPage;
	/**
	 * Both liked-id arrays stay null until their preference key exists; every scan over them
	 * checks for null first.
	 */
	public int[] likedMessageIds;
	public int[] likedCommentIds;
	/**
	 * Handle returned by soundPool.load for the click sound, used by playClickSound.
	 */
	public int clickSoundId;
	public boolean isBlocked;
	public boolean soundEnabled;
	/**
	 * When set, the next onResume clears it, shows the progress bar and reloads the message with a
	 * new MessageLoader.
	 */
	public boolean needsRefresh;
	/**
	 * Sent as vip_status with message requests; onCreate replaces the "0" default with the
	 * "vipstatus" extra, which is null when that extra is missing.
	 */
	public String vipStatus = "0";
	public GoogleSignInAccount signInAccount;
	public CommentsAdapter commentsAdapter;
	public SharedPreferences prefs;
	public final Bundle analyticsParams = new Bundle();
	public Toast toast;
	/**
	 * Ids from the "blockuserid" preference, rebuilt by loadBlockedUsers; null means no block list
	 * has been read yet, and isUserBlocked then answers false.
	 */
	public long[] blockedUserIds;
	public TextView timeView;
	public TextView nameView;
	public TextView messageView;
	public TextView likeCountView;
	public TextView replyCountView;
	public Button replyButton;
	public Button shareButton;
	public Button sendButton;
	public ProgressBar progressBar;
	public ImageView avatarView;
	public ImageView messageImageView;
	public ImageView onlineBadge;
	public ImageView likeIconView;
	public ImageView reportView;
	public EditText commentInput;
	public ListView commentsList;
	public SoundPool soundPool;
	/**
	 * Taken from the "messageid" extra; bindHeader parses it as an int when the like count is
	 * non-zero, so it must hold digits.
	 */
	public String messageId;
	/**
	 * Last comment id passed to likeComment, stored before its request is queued.
	 */
	public String commentId;
	public String likeMessageId;
	public String userName;
	public String userId;
	public String messageText;
	public String pendingComment;
	/**
	 * Static, so all instances share one list; CommentsAdapter is built directly on it, so the
	 * rows shown are exactly its contents.
	 */
	public static final ArrayList comments = new ArrayList<>();
	/** The same list as comments, under the name the row helpers use. */
	public static final ArrayList commentList = comments;
	/** Number of instances created and not yet destroyed; all run on the main thread. */
	private static int liveInstances;
	/**
	 * While true, onScroll starts no further page request.
	 */
	public boolean loadingComments;// Загружаются ли комментарии?
	/**
	 * When set, the next onResume clears it and shows the terms dialog unless the terms were
	 * already accepted.
	 */
	public boolean showTerms;
	/**
	 * Set by openProfile before another user's profile opens; onResume clears it and re-reads the
	 * block list.
	 */
	public boolean profileChanged;
	/**
	 * Sent as end_comment_id with each page request; still 0 on the first request.
	 */
	public int endCommentId;
	/**
	 * Sent as up_or_down: 0 for the first page from onCreate, set to 1 before each page asked for
	 * by scrolling.
	 */
	public int scrollDirection = 0;
	/**
	 * The string "1" shows the online badge in the header and any other value the offline one; it
	 * must not be null when bindHeader runs.
	 */
	public String statusFlag;
	public String pageToken;
	/**
	 * Seconds as given with the message; bindHeader uses only their difference, so the shown age
	 * does not depend on the device clock matching the server.
	 */
	public long sentSeconds;
	public long serverNowSeconds;
	/**
	 * Counts of zero leave the matching header text views untouched.
	 */
	public int replyCount;
	public int likeCount;
	/**
	 * Non-zero makes the header show the small message image.
	 */
	public int hasImage;
	/** The header message picked in the header menu; reported by ReportMessageDialogListener. */
	public String selectedId;
	/** First visible row kept while a page of comments is appended, restored after its last row. */
	public int scrollPosition;
	/** The message being shared and its text, kept while the short link is fetched. */
	public String pendingCityId;
	public String pendingCityName;
	/**
	 * Cleared by setShortLink when the share chooser opens.
	 */
	public boolean shortLinkLoading;

	/**
	 * Ends a share started from the header: the short link, or the store link built from the
	 * message id when none came back, is offered with the message text to the share chooser.
	 * Callable from network callbacks.
	 */
	public static void setShortLink(final City_Comments_List_Activity activity, final String shortLink) {
		// All work runs on the UI thread, since the progress bar is changed and an activity is
		// started from here.
		activity.runOnUiThread(() -> {
			// Only an empty string falls back to buildShareUri with the id kept in pendingCityId;
			// shortLink must not be null, since equals is called on it.
			String link = shortLink.equals("") ? String.valueOf(buildShareUri(activity.pendingCityId)) : shortLink;
			activity.shortLinkLoading = false;
			activity.progressBar.setVisibility(View.INVISIBLE);
			Intent intent = new Intent();
			intent.setAction("android.intent.action.SEND");
			// The shared text is the stored message text, a space and a newline, then the link.
			intent.putExtra("android.intent.extra.TEXT", activity.pendingCityName + " \n" + link);
			intent.setType("text/html");
			activity.startActivity(Intent.createChooser(intent, ""));
		});
	}

//////////////////////////////////////////////////////////////////////

	public final class DeleteRequestHolder {
		public final OkHttpClient client;
		public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;

		public DeleteRequestHolder() {
			this.client = new OkHttpClient();
		}
	}

//////////////////////////////////////////////////////////////////////

	public final class ReplyRequestHolder {
		public final OkHttpClient client;
		public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;

		public ReplyRequestHolder() {
			this.client = new OkHttpClient();
		}
	}

//////////////////////////////////////////////////////////////////////

	public final class ReportRequestHolder {
		public final OkHttpClient client;
		public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;

		public ReportRequestHolder() {
			this.client = new OkHttpClient();
		}
	}

//////////////////////////////////////////////////////////////////////

	public final class LikeRequestHolder {
		public final OkHttpClient client;
		public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;

		public LikeRequestHolder() {
			this.client = new OkHttpClient();
		}
	}

//////////////////////////////////////////////////////////////////////

	public final class BlockRequestHolder {
		public final OkHttpClient client;
		public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;

		public BlockRequestHolder() {
			this.client = new OkHttpClient();
		}
	}

//////////////////////////////////////////////////////////////////////

	public final class ShareRequestHolder {
		public final OkHttpClient client;
		public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;

		public ShareRequestHolder() {
			this.client = new OkHttpClient();
		}
	}

//////////////////////////////////////////////////////////////////////

	@Override
	public final void onBackPressed() {
		// The click is played before finish; the default back handling is not called, so finish
		// alone closes the screen.
		playClickSound();
		finish();
	}

///////////////////////////////////////////////////////////////////////////////////////

	public static void showToast(City_Comments_List_Activity myApp, final String string) {
		// Static form of showMessage: the text goes to a MessageRunnable with 1 posted on the UI
		// thread, so a network callback may call it.
		myApp.runOnUiThread(new MessageRunnable(myApp, 1, string));
	}

///////////////////////////////////////////////////////////////////////////

	public static void likeComment(final City_Comments_List_Activity myApp, final int likeflag, final String commentid) {
		// Stored on the activity before the branch, so it keeps the last id liked or unliked after
		// the request is queued.
		myApp.commentId = commentid;
		// likeflag 1 posts to like_comment.php and any other value to unlike_comment.php. Both
		// send the device user id and the comment id as form fields, build a fresh OkHttpClient,
		// and pass the reply only to PrintingCallback, so the answer changes no screen state.
		if (likeflag == 1) {
			OkHttpClient client = new OkHttpClient();
			MultipartBody.Builder formBuilder = new MultipartBody.Builder();
			formBuilder.setType(MultipartBody.FORM);
			formBuilder.addFormDataPart("user_id", myApp.getUserId());
			formBuilder.addFormDataPart("comment_id", myApp.commentId);
			MultipartBody formBody = formBuilder.build();

			Request.Builder requestBuilder = new Request.Builder();
			UrlBuilder.setUrl(new StringBuilder(), myApp.serverUrl, "cities/comments/like_comment.php", requestBuilder);
			requestBuilder.method("POST", formBody);
			Request request = requestBuilder.build();

			client.newCall(request).enqueue(new PrintingCallback());

		} else {
			OkHttpClient client = new OkHttpClient();
			MultipartBody.Builder formBuilder = new MultipartBody.Builder();
			formBuilder.setType(MultipartBody.FORM);
			formBuilder.addFormDataPart("user_id", myApp.getUserId());
			formBuilder.addFormDataPart("comment_id", myApp.commentId);
			MultipartBody formBody = formBuilder.build();

			Request.Builder requestBuilder = new Request.Builder();
			UrlBuilder.setUrl(new StringBuilder(), myApp.serverUrl, "cities/comments/unlike_comment.php", requestBuilder);
			requestBuilder.method("POST", formBody);
			Request request = requestBuilder.build();

			client.newCall(request).enqueue(new PrintingCallback());
		}
	}

//////////////////////////////////////////////////////////////////////////////////

	public static Uri buildShareUri(String messageid) {
		// The store link carries the referrer and the msgid part that StringUtil.concat builds
		// from the message id.
		Uri shareLink = Uri.parse("https://play.google.com/store/apps/details?id=tat.example.demo.seer&referrer=utm_source%3Dshare_message" +
				StringUtil.concat("&msgid=", messageid));

		// The store link is handed to the builder from g4.b_2, a bundle holding apn is merged into
		// the builder's b field, and a().a() on the builder yields the returned Uri.
		g4.a_2.a_3 linkBuilder = g4.b_2.c().a();
		linkBuilder.c(shareLink);

		linkBuilder.b();
		Bundle bundle = new Bundle();
		bundle.putString("apn", "tat.example.demo.seer");
		linkBuilder.b.putAll(bundle);

		return linkBuilder.a().a();
	}

/////////////////////////////////////////////////////////////////////////////////////

	public final void loadBlockedUsers(boolean openProfile) {
		// Nothing changes when the key is absent: the array keeps its earlier value and no rebind
		// happens.
		if (prefs.contains("blockuserid")) {

			Set<String> blockedUsers = prefs.getStringSet("blockuserid", new HashSet<>());

			// Sized from the set so counter fills every slot; an empty stored set gives an empty
			// array, which blocks nobody.
			blockedUserIds = new long[blockedUsers.size()];

			int counter = 0;

			for (String blockedUserid : blockedUsers) {

				// Each stored entry must be a decimal long, or parseLong throws
				// NumberFormatException and the array is left partly filled.
				blockedUserIds[counter] = Long.parseLong(blockedUserid);

				counter++;
			}
			// With false the header is bound again and a CommentsRefreshTask with 0 is posted to
			// the UI thread; every caller in this class passes false, so the rebind runs whenever
			// the key exists.
			if (openProfile == false) {
				bindHeader();
				runOnUiThread(new CommentsRefreshTask(0, City_Comments_List_Activity.this));
			}
		}
	}

//////////////////////////////////////////////////////////////////////////////

	public final void loadLikedComments() {
		// Same pattern as loadBlockedUsers for the "commidlike" set, but entries are parsed as int
		// and nothing is rebound; an entry outside int range makes parseInt throw.
		if (prefs.contains("commidlike")) {

			Set<String> likedUsers = prefs.getStringSet("commidlike", new HashSet<>());
			likedCommentIds = new int[likedUsers.size()];

			int counter2 = 0;
			for (String s : likedUsers) {
				likedCommentIds[counter2] = Integer.parseInt(s);
				counter2++;
			}
		}
	}

///////////////////////////////////////////////////////////////////////////////////

	public final void loadLikedMessages() {
		// Fills likedMessageIds from "mesidlike" the same way; bindHeader reads the array only
		// when the header has a non-zero like count.
		if (prefs.contains("mesidlike")) {

			Set<String> likedMessages = prefs.getStringSet("mesidlike", new HashSet<>());

			likedMessageIds = new int[likedMessages.size()];

			int counter2 = 0;

			for (String s : likedMessages) {

				likedMessageIds[counter2] = Integer.parseInt(s);

				counter2++;

			}
		}
	}

///////////////////////////////////////////////////////////////////////////////////

	public final String formatTime(long timestamp) {
		String timePattern = "HH:mm";
		String dateFormatDayMonth = "dd MMMM";
		String dateFormatDay = "dd";
		// Age threshold in milliseconds, 48 hours, compared with the message age below.
		String sixty = "172800000";
		int currentDay;
		int days;

		Format timeFormat = new SimpleDateFormat(timePattern, Locale.getDefault());
		Format dayMonthFormat = new SimpleDateFormat(dateFormatDayMonth, Locale.getDefault());

		Format dayFormat = new SimpleDateFormat(dateFormatDay, Locale.getDefault());

		// Only day-of-month numbers are compared, so months are ignored. For example, now on the
		// 10th at 09:00 and a message on the 9th at 23:30 is 9.5 hours old, and days 10 and 9
		// differ by 1, giving the yesterday string and 23:30.
		String formattedCurrentDay = dayFormat.format(System.currentTimeMillis());

		String formattedMessageDay = dayFormat.format(timestamp);

		String formattedTime = timeFormat.format(timestamp);
		String formattedDayMonth = dayMonthFormat.format(timestamp);

		// Three outcomes: an age under the threshold with the same day number gives today plus
		// HH:mm; a day difference of exactly 1 gives yesterday plus HH:mm; every other case,
		// including ages at or over the threshold, gives the day-month text with the at string and
		// the time. Now on the 1st with a message on the 31st gives a difference of -30, so the
		// full date form is used.
		return	System.currentTimeMillis() - timestamp < Long.parseLong(sixty) ?

				(currentDay = Integer.parseInt(formattedCurrentDay)) ==
						(days = Integer.parseInt(formattedMessageDay)) ?
						this.getResources().getString(R.string.today) + " " + formattedTime :

						(currentDay - days) == 1 ?

								this.getResources().getString(R.string.yesterday) + " " + formattedTime :

								I30.c(formattedDayMonth, " ").append(this.getResources().getString(R.string.at))
										.append(" ").append(formattedTime).toString()

				: I30.c(formattedDayMonth, " ").append(this.getResources().getString(R.string.at))
				.append(" ").append(formattedTime).toString();
	}

///////////////////////////////////////////////////////////////////////////////////

	public final void likeMessage(final int likeflag, final String messageid) {
		// Like likeComment but for the header message: likeflag 1 posts to like_message.php and
		// any other value to unlike_message.php, with vip_status sent beside the user and message
		// ids; the reply goes only to PrintingCallback.
		this.likeMessageId = messageid;
		if (likeflag == 1) {
			OkHttpClient client = new OkHttpClient();
			MultipartBody.Builder formBuilder = new MultipartBody.Builder();
			formBuilder.setType(MultipartBody.FORM);
			formBuilder.addFormDataPart("user_id", getUserId());
			formBuilder.addFormDataPart("message_id", this.likeMessageId);
			formBuilder.addFormDataPart("vip_status", vipStatus);
			MultipartBody formBody = formBuilder.build();

			Request.Builder requestBuilder = new Request.Builder();
			UrlBuilder.setUrl(new StringBuilder(), serverUrl, "cities/messages/like_message.php", requestBuilder);
			requestBuilder.method("POST", formBody);
			Request request = requestBuilder.build();

			client.newCall(request).enqueue(new PrintingCallback());

		} else {
			OkHttpClient client = new OkHttpClient();
			MultipartBody.Builder formBuilder = new MultipartBody.Builder();
			formBuilder.setType(MultipartBody.FORM);
			formBuilder.addFormDataPart("user_id", getUserId());
			formBuilder.addFormDataPart("message_id", this.likeMessageId);
			formBuilder.addFormDataPart("vip_status", vipStatus);
			MultipartBody formBody = formBuilder.build();

			Request.Builder requestBuilder = new Request.Builder();
			UrlBuilder.setUrl(new StringBuilder(), serverUrl, "cities/messages/unlike_message.php", requestBuilder);
			requestBuilder.method("POST", formBody);
			Request request = requestBuilder.build();

			client.newCall(request).enqueue(new PrintingCallback());
		}
	}

//////////////////////////////////////////////////////////////////////

	public final void bindHeader() {
		// userId must parse as a long, since isUserBlocked parses it before it looks at the block
		// list.
		if (isUserBlocked(String.valueOf(this.userId))) {

			// Blocked branch: the name shows deleted_user, the text and time are cleared and the
			// gray avatar is set; visibility set by an earlier bind is left as it was.
			isBlocked = true;

			nameView.setText(this.getResources().getString(R.string.deleted_user));

			messageView.setText("");

			timeView.setText("");

			avatarView.setImageResource(R.drawable.ic_account_box_gray_80dp);

		} else {
			String avatarFolderName;
			String avatarSubfolderName;

			messageView.setVisibility(View.VISIBLE);

			timeView.setVisibility(View.VISIBLE);

			avatarView.setVisibility(View.VISIBLE);

			likeIconView.setVisibility(View.VISIBLE);

			reportView.setVisibility(View.VISIBLE);

			isBlocked = false;

			// Yields now − (serverNowSeconds − sentSeconds) × 1000 ms. For example, sentSeconds =
			// 1000 and serverNowSeconds = 4600 give a time 3,600,000 ms (one hour) before now, which
			// formatTime then renders.
			String timeText = formatTime((sentSeconds * 1000) + (System.currentTimeMillis() - (serverNowSeconds * 1000)));

			timeView.setText(timeText);
			// An empty name shows the annonimous_user string instead.
			if (!userName.equals(""))
				nameView.setText(userName);
			else
				nameView.setText(this.getResources().getString(R.string.annonimous_user));

			messageView.setText(messageText);

			// Zero counts leave whatever text the view already holds, since the view is written
			// only for non-zero values.
			if (replyCount != 0)

				replyCountView.setText(String.valueOf(replyCount));

			if (likeCount != 0) {
				likeCountView.setText(String.valueOf(likeCount));
				// The pink liked look is applied only when likeCount is non-zero and the message
				// id appears in likedMessageIds; it is never reset to the plain icon here.
				int messageIdInt = Integer.parseInt(messageId);

				if (likedMessageIds != null)
					for (int likedMessageId : likedMessageIds) {
						if (likedMessageId == messageIdInt) {

							likeIconView.setImageResource(R.drawable.ic_thumb_up_pink_18dp);

							likeCountView.setTextColor(this.getResources().getColor(R.color.colorPink));

							break;
						}
					}
			}
			// The avatar URL is built from serverUrl, images/users/avatars/small/, the first three
			// characters of userId and a slash, passed to PathUtil.appendAll in that order, then
			// userId and .jpg. For userId 123456 the pieces are small/, 123, / and 123456.jpg; a
			// userId under three characters makes substring throw.
			if (!userId.equals("")) {
				if (!userName.equals("")) {

					avatarSubfolderName = this.userId.substring(0, 3);

					avatarFolderName = "images/users/avatars/small/";

					Picasso imageLoader = Picasso.get();
					StringBuilder pathBuilder = new StringBuilder();
					PathUtil.appendAll(pathBuilder, this.serverUrl, avatarFolderName, avatarSubfolderName, "/");
					RequestCreator imageRequest = imageLoader.load(pathBuilder.append(this.userId).append(".jpg").toString());
					// NO_STORE keeps the loaded avatar out of Picasso's memory cache, so a later
					// bind does not read it from there.
					imageRequest.memoryPolicy(MemoryPolicy.NO_STORE);
					imageRequest.transform(new ImageTransformer());
					imageRequest.into(avatarView, new Callback() {
								@Override
								public final void onSuccess() {
								}

								@Override
								public final void onError(Exception e) {
									// When the download fails, a letter avatar generated from
									// userId and userName is drawn instead.
									City_Comments_List_Activity.this.avatarView.setImageBitmap(createAvatarBitmap(City_Comments_List_Activity.this.userId,
											City_Comments_List_Activity.this.userName));
								}
							});

				} else {
					// A user with an id but an empty name gets a letter avatar built from the
					// annonimous_user string.
					avatarView.setImageBitmap(createAvatarBitmap(this.userId, this.getResources().getString(R.string.annonimous_user)));
				}
			}
			// The image URL uses imageBaseUrl, not serverUrl, followed by images/messages/small/,
			// the message id and .jpg; nothing is done on failure.
			if (hasImage != 0) {
				messageImageView.setVisibility(View.VISIBLE);

				Picasso.get()
						.load(this.imageBaseUrl + "images/messages/small/" + this.messageId + ".jpg").into(messageImageView, new Callback() {
					@Override
					public final void onSuccess() {
					}

					@Override
					public final void onError(Exception e) {
					}
				});
			}

			if (statusFlag.equals("1")) {

				onlineBadge.setImageResource(R.drawable.user_online);

			} else
				onlineBadge.setImageResource(R.drawable.user_offline);
		}

		// The listeners are attached in both branches, so a blocked header still reacts to taps;
		// each one gets this activity and a fixed int.
		avatarView.setOnClickListener(new NavigationClickListener(City_Comments_List_Activity.this, 0));

		messageImageView.setOnClickListener(new OpenImageClickListener(City_Comments_List_Activity.this));

		nameView.setOnClickListener(new ShowDialogClickListener(City_Comments_List_Activity.this, 0));

		replyButton.setOnClickListener(new MenuClickListener(City_Comments_List_Activity.this, 1));

		shareButton.setOnClickListener(new SettingsClickListener(City_Comments_List_Activity.this, 1));

		sendButton.setOnClickListener(new ActivityActionListener(City_Comments_List_Activity.this, 1));

		likeIconView.setOnClickListener(new MapActionListener(City_Comments_List_Activity.this, 1));

		reportView.setOnClickListener(new LoadActionListener(City_Comments_List_Activity.this, 1));
	}

///////////////////////////////////////////////////////////////////////////////////////////

	public final void showMessage(final String message) {
		// Posts the text to the UI thread in a MessageRunnable, as showToast does, so background
		// callbacks may call it.
		runOnUiThread(new MessageRunnable(City_Comments_List_Activity.this, 1, message));
	}

/////////////////////////////////////////////////////////////////////////////////

	public final void showTermsDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(City_Comments_List_Activity.this);

		View checkBoxView = View.inflate(City_Comments_List_Activity.this, R.layout.remember_me_dialog, null);

		final CheckBox checkBox = checkBoxView.findViewById(R.id.checkbox);

		final TextView checkBoxText = checkBoxView.findViewById(R.id.text);

		builder.setView(checkBoxView);

		builder.setTitle(R.string.terms_of_use);

		builder.setMessage(R.string.press_agree);

		// NoOpDialogListener is a placeholder, so the positive button exists; its click handling
		// is replaced after show.
		builder.setPositiveButton(R.string.ok, new NoOpDialogListener())
				.setNegativeButton(R.string.cancel, new CancelDialogListener2(0));
		final AlertDialog alert = builder.create();

		alert.show();

		// The text beside the checkbox gets its own listener, which also receives the dialog.
		checkBoxText.setOnClickListener(new ActionClickListener(City_Comments_List_Activity.this, 0, alert));

		// getButton returns the button only once the dialog has been shown, which is why the
		// listener is swapped after alert.show(). TermsCheckListener then gets the checkbox and
		// the dialog in place of the default dismiss on click.
		Button okButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);

		okButton.setOnClickListener(new TermsCheckListener(City_Comments_List_Activity.this, checkBox,
				alert, 0));
	}

//////////////////////////////////////////////////////////////////////////////////////////////

	public final void blockUser(String userId) {
		// The stored set is copied into a new HashSet before the id is added, and the copy is
		// passed with the key to h0_2.b; adding an id already present leaves the set as it was.
		if (prefs.contains("blockuserid")) {

			Set<String> blockedUserIds1 = new HashSet<>((Collection<String>) i0_2.b(prefs, "blockuserid"));

			blockedUserIds1.add(userId);

			h0_2.b(prefs, "blockuserid", blockedUserIds1);

		} else {
			// First block: a one-element set is passed for the key instead.
			Set<String> blockedUserIds2 = new HashSet<>();

			blockedUserIds2.add(userId);

			h0_2.b(prefs, "blockuserid", blockedUserIds2);
		}
		// Re-reads the array, rebinds the header and posts a refresh, so the change shows at once.
		loadBlockedUsers(false);
	}

/////////////////////////////////////////////////////////////////////////////////////////

	public final void unblockUser(String userId) {

		// With no stored key there is nothing to remove and nothing is reloaded.
		if (prefs.contains("blockuserid")) {

			Set<String> blockedUserIds1 = new HashSet<>((Collection<String>) i0_2.b(prefs, "blockuserid"));

			// Removing an id not in the set changes nothing; the last removal leaves an empty set,
			// and the key still counts as present.
			blockedUserIds1.remove(userId);

			// apply updates the in-memory preferences at once and writes to disk in the
			// background, so loadBlockedUsers below reads the new set.
			prefs.edit().putStringSet("blockuserid", blockedUserIds1).apply();

			loadBlockedUsers(false);
		}
	}

//////////////////////////////////////////////////////////////////////////////////////////////

	@SuppressWarnings("deprecation")
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.messages_list_layout);

		// Pairs with the decrement in onDestroy.
		liveInstances++;

		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// prefs is assigned before anything else in this class reads it.
		prefs = this.getSharedPreferences("mysettings", Context.MODE_PRIVATE);

		// RefreshTask with 0 runs on its own thread, started before the intent is read.
		final Thread waitNanothread = new Thread(new RefreshTask(City_Comments_List_Activity.this, 0));

		waitNanothread.start();

		Intent intent = getIntent();
		// Defaults to 1 when the extra is missing; only 1 and 2 assign serverUrl below.
		serverId = intent.getIntExtra("server", 1);
		String serverUrl1 = getResources().getString(R.string.server_url_1);
		String serverUrl2 = getResources().getString(R.string.server_url_2);

		if (serverId == 1) {

			this.serverUrl = serverUrl1;

		} else if (serverId == 2) {

			this.serverUrl = serverUrl2;
		}

		// A NullPointerException from the analytics call is swallowed so the screen still opens.
		try {
			FirebaseAnalytics.getInstance(this).a(analyticsParams,
					"open_comments_list_activity");
		} catch (NullPointerException ignored) {
		}

		messageId = intent.getStringExtra("messageid");

		vipStatus = intent.getStringExtra("vipstatus");

		commentsList = findViewById(R.id.comments_list);

		commentsAdapter = new CommentsAdapter(this);

		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.one_message_layout, commentsList, false);

		// Added with isSelectable false, so the header is row 0 of the ListView and cannot be
		// selected; totalItemCount in onScroll counts it too.
		commentsList.addHeaderView(header, null, false);

		timeView = header.findViewById(R.id.time_tv);

		nameView = header.findViewById(R.id.name_tv);

		messageView = header.findViewById(R.id.message_text);

		replyButton = header.findViewById(R.id.reply_btn);

		shareButton = header.findViewById(R.id.share_btn);

		// The send button comes from the activity layout, not from the header.
		sendButton = findViewById(R.id.send_button);

		avatarView = header.findViewById(R.id.avatar_image);

		messageImageView = header.findViewById(R.id.message_image);

		onlineBadge = header.findViewById(R.id.online_badge);

		progressBar = findViewById(R.id.progressBar);

		progressBar.setVisibility(View.VISIBLE);

		likeIconView = header.findViewById(R.id.like_icon);

		reportView = header.findViewById(R.id.report_tv);

		likeCountView = header.findViewById(R.id.like_tv);

		replyCountView = header.findViewById(R.id.reply_tv);

		// Starts the header request; the comment page request follows at the end of onCreate, so
		// both are in flight together and either reply may arrive first.
		new MessageLoader().load();

///////////////////////////////////////////////////////////////////////////////////////////////
		SoundPool.Builder spb = new SoundPool.Builder();

		soundPool = spb.build();

		// Load completion is reported to SoundLoadListener3; a play call made before loading
		// finishes produces no sound.
		soundPool.setOnLoadCompleteListener(new SoundLoadListener3(City_Comments_List_Activity.this));
////////////////////////////////////////////////////////////////////////////////////////////

		clickSoundId = soundPool.load(this, R.raw.click, 1);

		commentsList.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
								 int totalItemCount) {

				// Paging needs at least 30 rows with the header included, a first visible row of
				// 12 or more, no pending load and hasMore non-zero. For example, 31 rows with row
				// 12 at the top starts a load; because load sets loadingComments before it
				// returns, later scroll events skip until the flag is cleared.
				if (totalItemCount > 29 && firstVisibleItem > 11 && !loadingComments && hasMore != 0) {

					scrollDirection = 1;

					new CommentsLoader().load();
				}
			}
		});
		// First page: scrollDirection and endCommentId are still 0 here.
		new CommentsLoader().load();
	}

//////////////////////////////////////////////////////////////////////////////////

	@Override
	public final void onDestroy() {
		super.onDestroy();

		// comments is static and shared by every instance, so it is cleared only when the last
		// instance of this activity is destroyed.
		liveInstances--;
		if (comments != null && liveInstances == 0) {

			comments.clear();

			commentsList.setAdapter(commentsAdapter);
		}
	}

///////////////////////////////////////////////////////////////////////////////////

	@Override
	public final void onResume() {
		super.onResume();

		// Re-read on every resume, so a sign-in made on another screen is seen here.
		signInAccount = GoogleSignIn.getLastSignedInAccount(this);

		if (needsRefresh) {
			needsRefresh = false;

			progressBar.setVisibility(View.VISIBLE);

			new MessageLoader().load();
		}
		if (showTerms) {
			showTerms = false;

			// The dialog appears unless "termsofuse" is stored as 1.
			if (!prefs.contains("termsofuse") || prefs.getInt("termsofuse", 0) != 1)
				showTermsDialog();
		}
		if (profileChanged) {
			profileChanged = false;

			loadBlockedUsers(false);
		}
	}

////////////////////////////////////////////////////////////////////////////

	public static final class CommentItem {
		public final String commentText;
		public final String userName;
		public final String timeText;
		public final String userIdText;
		public final String avatarId;
		public final String vipStatus;
		public final long commentId;
		public int likeCount;

		/**
		 * Argument order differs from field order: commentId comes before avatarId, and likeCount
		 * before vipStatus.
		 */
		public CommentItem(String commentText, String userName, String timeText, String userIdText,
					   long commentId, String avatarId, int likeCount, String vipStatus) {
			this.commentText = commentText;
			this.userName = userName;
			this.timeText = timeText;
			this.userIdText = userIdText;
			this.commentId = commentId;
			this.avatarId = avatarId;
			this.likeCount = likeCount;
			this.vipStatus = vipStatus;
		}
	}

/////////////////////////////////////////////////////////////////////////////////////////////////

	public final class CommentsAdapter extends ArrayAdapter<CommentItem> {
		public static final int ITEM_TYPE = 0;
		public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
		public final City_Comments_List_Activity outer = City_Comments_List_Activity.this;

		public CommentsAdapter(Context context) {
			super(context, R.layout.one_message_comment_layout, comments);
		}

		@SuppressLint({"InflateParams", "ViewHolder"})
		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {

			// position counts comments only; the ListView places its header row outside this
			// adapter.
			final CommentItem comment = getItem(position);

			// A new row is inflated on every call and convertView is ignored, so each bind builds
			// fresh views, listeners and Picasso requests.
			View view = LayoutInflater.from(getContext()).inflate(R.layout.one_message_comment_layout, null);
			TextView messageView = view.findViewById(R.id.time_tv);
			TextView nameView = view.findViewById(R.id.name_tv);
			TextView timeView = view.findViewById(R.id.comment_time_tv);
			Button replyButton = view.findViewById(R.id.reply_btn);
			ImageView avatarView = view.findViewById(R.id.avatar_image);
			ImageView onlineStatusBadge = view.findViewById(R.id.online_badge);
			final ImageView likeIcon = view.findViewById(R.id.like_icon);
			final TextView likeCountBadge = view.findViewById(R.id.like_tv);
			String ui = String.valueOf(comment.commentId);

			// When isUserBlocked matches the text form of comment.commentId, the row shows only
			// deleted_comment; the avatar and like views keep their layout state, while the badge
			// and listeners below are still set.
			if (isUserBlocked((ui))) {
				nameView.setText(City_Comments_List_Activity.this.getResources().getString(R.string.deleted_comment));

				messageView.setText("");

				timeView.setText("");

			} else {
				messageView.setText(comment.commentText);

				String name = comment.userName;
				nameView.setText(name);

				timeView.setText(comment.timeText);

				// The count and liked look appear only for non-zero counts; userIdText must parse
				// as an int, and the pink look applies when it equals an entry of likedCommentIds.
				if (comment.likeCount != 0) {
					likeCountBadge.setText(String.valueOf(comment.likeCount));

					int userId = Integer.parseInt(comment.userIdText);
					boolean isCommentLiked = false;
					if (likedCommentIds != null)
						for (int likedCommentId : likedCommentIds) {

							if (likedCommentId == userId) {
								isCommentLiked = true;

								break;
							}
						}

					if (isCommentLiked) {

						likeIcon.setImageResource(R.drawable.ic_thumb_up_pink_18dp);

						likeCountBadge.setTextColor(City_Comments_List_Activity.this.getResources().getColor(R.color.colorPink));

					}
				}

				String avatarId = comment.avatarId;

				// An empty avatarId leaves the avatar as inflated; a row whose name equals the
				// annonimous_user string gets a generated avatar without a download.
				if (!avatarId.equals("")) {
					if (!name.equals(City_Comments_List_Activity.this.getResources().getString(R.string.annonimous_user))) {

						// The folder is the first three characters of avatarId, so avatarId 98765
						// is fetched as 98765.jpg from the 987 folder under
						// images/users/avatars/small/; ids under three characters make substring
						// throw.
						String avatarFolderName = avatarId.substring(0, 3);

						Picasso imageLoader = Picasso.get();
						StringBuilder pathBuilder = new StringBuilder();
						PathUtil.appendAll(pathBuilder, City_Comments_List_Activity.this.serverUrl, "images/users/avatars/small/",
								avatarFolderName, "/");
						RequestCreator imageRequest = imageLoader.load(pathBuilder.append(avatarId).append(".jpg").toString());
						imageRequest.memoryPolicy(MemoryPolicy.NO_STORE);
						imageRequest.transform(new ImageTransformer());
						imageRequest.into(avatarView, new Callback() {
									@Override
									public final void onSuccess() {
									}

									@Override
									public final void onError(Exception e) {
										Bitmap avatarbitmap = City_Comments_List_Activity.this.createAvatarBitmap(String.valueOf(comment.commentId), comment.userName);
										// По умолчанию аватар ставится в зависимости от commentid.
										avatarView.setImageBitmap(avatarbitmap);
									}
								});

					} else {
						avatarView.setImageBitmap(City_Comments_List_Activity.this.createAvatarBitmap(String.valueOf(comment.commentId), City_Comments_List_Activity.this.getResources().getString(R.string.annonimous_user)));
					}
				}
			}
			// The online badge follows comment.vipStatus equal to "1" and is set for blocked rows
			// too.
			if (comment.vipStatus.equals("1")) {
				onlineStatusBadge.setImageResource(R.drawable.user_online);

			} else
				onlineStatusBadge.setImageResource(R.drawable.user_offline);


			// Each listener receives this adapter and the row's CommentItem; the like listener
			// also gets the icon and count views.
			avatarView.setOnClickListener(new ItemActionClickListener(CommentsAdapter.this, 0, comment));

			nameView.setOnClickListener(new FeedClickListener(CommentsAdapter.this, 0, comment));

			replyButton.setOnClickListener(new CommentClickListener(CommentsAdapter.this, 0, comment));

			likeIcon.setOnClickListener(new LikeClickListener(CommentsAdapter.this, comment, likeIcon, likeCountBadge));

			return view;
		}
	}

//////////////////////////////////////////////////////////////////////////////////////////

	/* Draws a round avatar with the first letter of the name; the circle colour is taken from the last five digits of the id. */

	public final Bitmap createAvatarBitmap(String commentid, String username) {
		int a = 255;
		int midpoint = 110;
		String avatarNumbers;
		String defaultCommentId;
		String idText;

		int number3 = 50;

		// username must hold at least one character, or substring throws.
		String capitalLetter = username.substring(0, 1);

		int minuliza = 5, width = 200, height = 200;
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bitmap);

		Paint paintbg = new Paint();
		paintbg.setFilterBitmap(true);
		paintbg.setAntiAlias(true);
		// This colour is replaced below before anything is drawn.
		paintbg.setColor(this.getResources().getColor(R.color.avatarColorFrom));

		defaultCommentId = "230392230";
		idText = String.valueOf(commentid);

		// Ids under five characters are swapped for a fixed id string, so the substring below
		// always finds five characters to take.
		if (idText.length() < minuliza) {
			idText = defaultCommentId;
		}

		// Last five characters, then reversed: commentid 1234567 gives 34567, then 76543, so
		// number holds 7, 6, 5, 4, 3 and three zeros that are never read.
		avatarNumbers = idText.substring(idText.length() - minuliza);

		avatarNumbers = new StringBuilder().append(avatarNumbers).reverse().toString();

		String[] number = {"0", "0", "0", "0", "0", "0", "0", "0"};
		char[] avatarList = avatarNumbers.toCharArray();
		for (int i = 0; i < avatarList.length; i++) {
			number[i] = String.valueOf(avatarList[i]);
		}

		// Continuing that example, red is built from 7 and 6, green from 5 and 4, and blue from 3
		// and 7 with 4; each set goes to NumberParser.appendAndScale with 2 and 50.
		int red = NumberParser.appendAndScale(new StringBuilder().append(number[0]), number[1], 2, number3);

		int green = NumberParser.appendAndScale(new StringBuilder().append(number[2]), number[3], 2, number3);

		int blue = NumberParser.appendAndScale(new StringBuilder().append(number[4]).append(number[0]), number[3], 2, number3);

		paintbg.setColor(Color.argb(a, red, green, blue));
		// A circle of radius 100 centred in the 200 by 200 bitmap fills it edge to edge.
		canvas.drawCircle((float) (width / 2), (float) (height / 2), (float) (width / 2), paintbg);
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize((float) midpoint);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
		paint.setFilterBitmap(true);
		paint.setAntiAlias(true);
		// The baseline sits half of ascent plus descent below the centre; ascent is negative, so
		// with ascent -100 and descent 25 the y is 100 + 37.5, cast to 137, which centres the
		// letter vertically.
		canvas.drawText(capitalLetter, (int) (canvas.getWidth() / 2), (int) ((canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2)), paint);
		return bitmap;
	}

//////////////////////////////////////////////////////////////////////////////////////////////////

	public final boolean isUserBlocked(String userid) {
		// Parsing comes first, so a non-numeric id throws NumberFormatException even when no block
		// list has been loaded.
		long userid2 = Long.parseLong(userid);

		// Linear scan; a null array means nobody is blocked.
		if (blockedUserIds != null) {

			for (long blockedUserId : blockedUserIds) {
				if (blockedUserId == userid2) {

					return true;
				}
			}
		}
		return false;
	}

///////////////////////////////////////////////////////////////////////////////////////////////

	public final void showCommentDialog() {
		playClickSound();

		AlertDialog.Builder builder = new AlertDialog.Builder(City_Comments_List_Activity.this);

		View commVieww = View.inflate(City_Comments_List_Activity.this, R.layout.add_comment_dialog, null);

		// Kept in a public field, so the positive and negative listeners, which get the activity,
		// can reach the input.
		commentInput = commVieww.findViewById(R.id.comment_et);

		builder.setView(commVieww);

		builder.setMessage(R.string.what_tell_on_theme);

		builder.setPositiveButton(R.string.ok, new CommentPostDialogListener(City_Comments_List_Activity.this))
				.setNegativeButton(R.string.cancel, new CommentDialogCancelListener(City_Comments_List_Activity.this));
		final Dialog dialog = builder.create();

		dialog.show();
		// Attributes are changed after show, and a NullPointerException here is swallowed so the
		// open dialog stays as it is.
		try {

			if (dialog.getWindow() != null) {
				WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

				lp.copyFrom(dialog.getWindow().getAttributes());

				// Integer division comes first: a 1920-pixel-high display gives 19, then -285,
				// used as the y offset of the dialog window.
				lp.y = -15 * (this.getResources().getDisplayMetrics().heightPixels / 100);

				dialog.getWindow().setAttributes(lp);
			}
		} catch (NullPointerException npe) {
		}
	}

//////////////////////////////////////////////////////////////////////////////////////////////

	public final void playClickSound() {
		if (soundEnabled) {

			// Left and right volume 0.12, priority 1, no loop, normal rate; nothing plays when
			// soundEnabled is false.
			soundPool.play(clickSoundId,0.12f,0.12f,1,0,1);

		}
	}

//////////////////////////////////////////////////////////////////////////////////////////////

	public final String getUserId() {
		// Every request sends this as user_id, and openProfile compares against it to tell the
		// user's own profile from another user's.
		return DeviceIdUtil.getAndroidId(this.getContentResolver());
	}

////////////////////////////////////////////////////////////////////////////////////////////

	public final void openProfile(String userid) {
		// The user's own id opens My_Profile_Activity with only the server; any other id sets
		// profileChanged first, so onResume re-reads the block list, and opens
		// Other_Profile_Activity with user_id and server.
		if (userid.equals(getUserId())) {
			Intent intent = new Intent(City_Comments_List_Activity.this, My_Profile_Activity.class);
			intent.putExtra("server", serverId);
			startActivity(intent);
		} else {
			profileChanged = true;
			Intent intent = new Intent(City_Comments_List_Activity.this, Other_Profile_Activity.class);
			intent.putExtra("user_id", userid);
			intent.putExtra("server", serverId);
			startActivity(intent);
		}
	}

//////////////////////////////////////////////////////////////////////////////////////////////////

	public final class CommentsLoader {
		public final OkHttpClient client;
		public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;

		public CommentsLoader() {
			client = new OkHttpClient();
		}

		public void load() {
			// Set before the request is built, so a scroll event that arrives while this page is
			// pending does not start another.
			City_Comments_List_Activity.this.loadingComments = true;

			MultipartBody.Builder formBuilder = new MultipartBody.Builder();
			formBuilder.setType(MultipartBody.FORM);
			formBuilder.addFormDataPart("user_id", getUserId());
			// messageId is sent as is; endCommentId and scrollDirection are sent as decimal text,
			// 0 and 0 on the first page.
			formBuilder.addFormDataPart("message_id", City_Comments_List_Activity.this.messageId);
			formBuilder.addFormDataPart("up_or_down", String.valueOf(City_Comments_List_Activity.this.scrollDirection));
			formBuilder.addFormDataPart("end_comment_id", String.valueOf(City_Comments_List_Activity.this.endCommentId));
			MultipartBody formBody = formBuilder.build();

			Request.Builder requestBuilder = new Request.Builder();
			UrlBuilder.setUrl(new StringBuilder(), City_Comments_List_Activity.this.serverUrl, "cities/comments/load_comments.php", requestBuilder);
			requestBuilder.method("POST", formBody);
			Request request = requestBuilder.build();

			// The reply goes to CommentsParseCallback together with this loader.
			client.newCall(request).enqueue(new CommentsParseCallback(this));
		}
	}

//////////////////////////////////////////////////////////////////////////////////////////////////

	public final class MessageLoader {
		public final OkHttpClient client;
		public final City_Comments_List_Activity activity = City_Comments_List_Activity.this;
		public final City_Comments_List_Activity outer = City_Comments_List_Activity.this;

		public MessageLoader() {
			this.client = new OkHttpClient();
		}

		public void load() {
			MultipartBody.Builder formBuilder = new MultipartBody.Builder();
			formBuilder.setType(MultipartBody.FORM);
			formBuilder.addFormDataPart("user_id", getUserId());
			// String.valueOf turns a null messageId into the text null rather than failing here.
			formBuilder.addFormDataPart("message_id", String.valueOf(City_Comments_List_Activity.this.messageId));
			formBuilder.addFormDataPart("vip_status", City_Comments_List_Activity.this.vipStatus);
			MultipartBody formBody = formBuilder.build();

			Request.Builder requestBuilder = new Request.Builder();
			UrlBuilder.setUrl(new StringBuilder(), City_Comments_List_Activity.this.serverUrl, "cities/messages/load_one_message.php", requestBuilder);
			requestBuilder.method("POST", formBody);
			Request request = requestBuilder.build();

			// The reply goes to CommentInfoCallback together with this loader.
			this.client.newCall(request).enqueue(new CommentInfoCallback(this));
		}
	}
}
