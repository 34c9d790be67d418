/*
 * Lists the hashtags of one group and lets the user open each one on a map and, when control is
 * nonzero, edit or delete it. onCreate reads the group, server and control extras, chooses the
 * base URL, and prepares the buttons and a click sound. It then empties the shared static hashTags
 * list and starts a HashTagLoader. The loader posts a multipart form to the hashtag script and
 * hands the reply to GroupHashTagsParseCallback on an OkHttp worker thread, while HashTagAdapter
 * renders rows straight from hashTags. Opening a map through startMapActivity sets reloadPending,
 * so onResume clears and reloads the list once.
 */
package tat.example.ildar.seer.groups;

import app.listeners.MapModeClickListener;
import app.listeners.ZoomInOrHashtagDialogListener;

import app.handlers.DismissDialogListener;
import app.handlers.HashTagClickListener;
import app.handlers.EditHashTagClickListener;
import app.handlers.DeleteHashTagClickListener;
import app.handlers.SoundLoadedListener;

import device.DeviceIdProvider;
import tasks.ShowMessageRunnable;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import tat.example.ildar.seer.R;

public class Group_HashTags_List_Activity extends AppCompatActivity {
	/**
	 * When true, the next back press shows a non-cancelable stop-app dialog and clears the flag,
	 * so the press after that finishes the screen; every load resets it to false.
	 */
	public boolean confirmExit;

	public String searchText;

	public String groupId;
	public String selectedTag;
	public String latitude;
	public String longitude;
	/**
	 * Chosen from the server extra: 1, which is also the default, picks the serverone string, 2
	 * picks servertwo, and any other value leaves it null.
	 */
	public String baseUrl;

	/**
	 * A value of 0 hides the control button and each row's change and delete buttons; the value is
	 * also sent with every load.
	 */
	public int control;
	public int server;

	public final Bundle analyticsParams = new Bundle();

	public EditText inputField;
	public String hashtagName;

	/**
	 * Set by startMapActivity and consumed by onResume, so the list reloads once after the user
	 * returns from the map screen.
	 */
	public boolean reloadPending;

	public Button controlButton;

	public Button topButton;

	public ListView hashTagList;

	public boolean ready;

	/**
	 * Static, so every instance of this screen shares one list; the adapter is built over this
	 * same list, and both onCreate and refreshList clear it before loading.
	 */
	public static final ArrayList hashTags = new ArrayList<>();

	public HashTagAdapter adapter;

	public Toast toast;

	/**
	 * Starts false, so playClickSound stays silent until this is set true.
	 */
	public boolean soundEnabled;

	public SoundPool soundPool;


	public int clickSoundId;

	@Override
	public final void onBackPressed() {
		if (confirmExit) {
			confirmExit = false;
			// The dialog is built and shown only while the activity is not finishing. A
			// BadTokenException from a window that is already gone is swallowed, and the back
			// press then does nothing.
			try {
				if (!isFinishing()) {
					final AlertDialog.Builder alert_dialog = new AlertDialog.Builder(Group_HashTags_List_Activity.this);
					alert_dialog.setTitle(getResources().getString(R.string.stop_app_title));
					alert_dialog.setMessage(getResources().getString(R.string.stop_app));
					alert_dialog.setPositiveButton(R.string.ok, new DismissDialogListener());
					if(!isFinishing()) {
						final Dialog dialog = alert_dialog.create();
						dialog.setCancelable(false);
						dialog.show();
					}
				}
			} catch (WindowManager.BadTokenException ignored){}
		} else {
			finish();
		}
	}

	public static final class HashTagItem {
		public final String id;
		public final String title;
		public final String latitude;
		public final String longitude;

		public HashTagItem(final String id, final String title, final String latitude, final String longitude) {
			this.id = id;
			this.title = title;
			this.latitude = latitude;
			this.longitude = longitude;
		}
	}

	public final class SessionHolderA {
		public final OkHttpClient httpClient;
		public final Group_HashTags_List_Activity owner = Group_HashTags_List_Activity.this;

		{
			this.httpClient = new OkHttpClient();
		}

	}

	public final class SessionHolderB {
		public final OkHttpClient httpClient;
		public final Group_HashTags_List_Activity owner = Group_HashTags_List_Activity.this;

		{
			this.httpClient = new OkHttpClient();
		}

	}

	public final class SessionHolderC {
		public final OkHttpClient httpClient;
		public final Group_HashTags_List_Activity owner = Group_HashTags_List_Activity.this;

		{
			this.httpClient = new OkHttpClient();
		}

	}


	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_hashtags_list);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


		// ADJUST_RESIZE shrinks the layout above the soft keyboard, and STATE_VISIBLE asks for the
		// keyboard to show when the window gets focus.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

		this.topButton = (Button) this.findViewById(R.id.userzoombutton);
		this.controlButton = (Button) this.findViewById(R.id.controlbutton);

		final Intent intent = this.getIntent();
		// When the extras are absent, server defaults to 1 and control to 0, while groupid, lat
		// and lon stay null.
		this.server = intent.getIntExtra("server", 1);
		this.groupId = intent.getStringExtra("groupid");
		this.latitude = intent.getStringExtra("lat");
		this.longitude = intent.getStringExtra("lon");
		this.control = intent.getIntExtra("control", 0);
		if (this.control == 0) {
			this.controlButton.setVisibility(View.GONE);
		}
		final String serverone = this.getResources().getString(R.string.serverone);
		final String servertwo = this.getResources().getString(R.string.servertwo);


		if (this.server == 1) {
			this.baseUrl = serverone;
		} else if (this.server == 2) {
			this.baseUrl = servertwo;
		}

		try {

			// Any NullPointerException from the analytics call is swallowed, so the rest of the
			// setup still runs.
			FirebaseAnalytics.getInstance(Group_HashTags_List_Activity.this).a(analyticsParams, "open_hastags_list_activity");

		} catch (final NullPointerException ignored) {
		}

		this.topButton.setOnClickListener(new MapModeClickListener(this, 1));
		this.controlButton.setOnClickListener(new ZoomInOrHashtagDialogListener(this, 1));



		this.soundPool = new SoundPool.Builder().build();

		this.soundPool.setOnLoadCompleteListener(new SoundLoadedListener(this, 1));
		final int paramint = 1;
		// The last argument is the load priority; the returned id is the sound that playClickSound
		// plays.
		this.clickSoundId = this.soundPool.load(this, R.raw.groupact010_small, paramint);


		this.hashTagList = (ListView) this.findViewById(R.id.hashTagsList);

		this.adapter = new HashTagAdapter(Group_HashTags_List_Activity.this);

		// Cleared before the first load because the list is static and may still hold rows from an
		// earlier instance.
		hashTags.clear();



		final HashTagLoader task = new HashTagLoader();
		// The loader gets itself as its outer argument and reaches this activity through it. The
		// request is asynchronous, so onCreate returns before any rows arrive.
		task.load(task);

	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();

		if (this.reloadPending) {
			this.reloadPending = false;
			this.refreshList();
		}
	}

	/**
	 * hashTagList is null until onCreate has run, and then nothing happens. Otherwise the adapter
	 * is re-attached to the emptied list before a fresh load fills it again.
	 */
	public final void refreshList() {
		if ((hashTags != null) && (this.hashTagList != null)) {
			hashTags.clear();
			this.hashTagList.setAdapter(this.adapter);
			final HashTagLoader task = new HashTagLoader();
			task.load(task);
		}
	}

	public static void showMessage(final Group_HashTags_List_Activity outer, final String message) {
		// Posted with runOnUiThread, so callers on the OkHttp callback thread can use it.
		outer.runOnUiThread(new ShowMessageRunnable(outer, 2, message));
	}

	public static void startMapActivity(final Group_HashTags_List_Activity outer, final String id, final String latV, final String lonV, final String first, final String control) {

		// Set before launching the map, so onResume reloads the list when the user comes back.
		outer.reloadPending = true;

		final Intent intent = new Intent(outer, Group_HashTag_Map_Activity.class);
		intent.putExtra("server", outer.server);
		intent.putExtra("id", id);
		intent.putExtra("lat", latV);
		intent.putExtra("lon", lonV);
		intent.putExtra("first", first);
		intent.putExtra("control", control);
		outer.startActivity(intent);

	}

	/**
	 * Each loader creates its own OkHttpClient and sends one request per call to load.
	 */
	public final class HashTagLoader {

		public final OkHttpClient httpClient;
		public final Group_HashTags_List_Activity owner = Group_HashTags_List_Activity.this;

		{
			this.httpClient = new OkHttpClient();
		}

		void load(final HashTagLoader outer) {

			final Group_HashTags_List_Activity outerActivity = outer.getOuterActivity();

			// Reset before every request, so back presses finish the screen unless the flag is set
			// true again.
			outerActivity.confirmExit = false;

			final MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
			bodyBuilder.setType(MultipartBody.FORM);
			// The form carries the device id, the group id, the control value as text, and
			// return_coor fixed to 1.
			bodyBuilder.addFormDataPart("user_id", DeviceIdProvider.getId(outerActivity.getContentResolver()));
			bodyBuilder.addFormDataPart("group_id", outerActivity.groupId);
			bodyBuilder.addFormDataPart("control", String.valueOf(outerActivity.control));
			bodyBuilder.addFormDataPart("return_coor", "1");
			final MultipartBody body = bodyBuilder.build();

			final Request.Builder requestBuilder = new Request.Builder();
			final StringBuilder builder = new StringBuilder();
			// The script path is appended directly, so baseUrl needs its own trailing separator; a
			// null baseUrl is appended as the text null.
			final StringBuilder builder1 = builder.append(outerActivity.baseUrl).append("groups/hashtags/load_hashtags.php");
			requestBuilder.url(builder1.toString());
			requestBuilder.method("POST", body);
			final Request request = requestBuilder.build();

			final Call httpCall = outer.httpClient.newCall(request);
			final GroupHashTagsParseCallback callback = new GroupHashTagsParseCallback(outer);

			// enqueue returns at once; the callback receives this loader and runs on an OkHttp
			// worker thread.
			httpCall.enqueue(callback);
		}


		private Group_HashTags_List_Activity getOuterActivity() {
			return Group_HashTags_List_Activity.this;
		}

	}

	/**
	 * Reads its rows from the static hashTags list it was built over, so it shows whatever the
	 * loader puts there.
	 */
	public final class HashTagAdapter extends ArrayAdapter<HashTagItem> {
		public final Group_HashTags_List_Activity owner = Group_HashTags_List_Activity.this;


		public HashTagAdapter(final Context context) {
			super(context, R.layout.list_item_hashtag, hashTags);
		}

		@SuppressLint({ "InflateParams", "ViewHolder" })
		@Override
		public final View getView(final int position, final View convertView, final ViewGroup parent) {

			final HashTagItem hashTag = this.getItem(position);

			// A new row is inflated on every call and convertView is ignored, which is why the
			// ViewHolder lint warning is suppressed.
			final View listRow = LayoutInflater.from(this.getContext()).inflate(R.layout.list_item_hashtag, null);
			final TextView title = (TextView) listRow.findViewById(R.id.hashtag_title);
			final TextView latitude = (TextView) listRow.findViewById(R.id.hashtagLat);
			final TextView longitude = (TextView) listRow.findViewById(R.id.hashtagLon);
			final Button toMap = (Button) listRow.findViewById(R.id.hashtag_button);
			final Button hashtagChange = (Button) listRow.findViewById(R.id.hashtagChange);
			final Button hashtagDelete = (Button) listRow.findViewById(R.id.hashtagDelete);

			// control is the activity's field, so a value of 0 hides editing and deleting on every
			// row.
			if (control == 0) {
				hashtagChange.setVisibility(View.GONE);
				hashtagDelete.setVisibility(View.GONE);
			}

			title.setText(hashTag.title);


			// Coordinates are shown cut to at most six characters
			String hashtagLat = hashTag.latitude;
			// For example, 55.755826 has nine characters and becomes 55.755, while 37.6 is shown
			// unchanged. A null coordinate throws a NullPointerException here.
			if (hashtagLat.length() > 6) {
				hashtagLat = hashtagLat.substring(0, 6);
				latitude.setText(hashtagLat);
			} else {
				latitude.setText(hashtagLat);
			}
			String hashtagLon = hashTag.longitude;
			if (hashtagLon.length() > 6) {
				hashtagLon = hashtagLon.substring(0, 6);
				longitude.setText(hashtagLon);
			} else {
				longitude.setText(hashtagLon);
			}

			// Each listener receives this adapter and the row's item, so a click knows which
			// hashtag it acts on.
			toMap.setOnClickListener(new HashTagClickListener(this, hashTag));
			hashtagChange.setOnClickListener(new EditHashTagClickListener(this, hashTag));

			hashtagDelete.setOnClickListener(new DeleteHashTagClickListener(this, hashTag));

			return listRow;
		}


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

	public final void playClickSound() {
		if (this.soundEnabled) {
			final float volume = 0.12F;
			// Left and right volume are 0.12, priority is 1, loop 0 plays the sound once, and rate
			// 1.0 is normal speed.
			this.soundPool.play(this.clickSoundId, volume, volume, 1, 0, 1.0F);
		}
	}


}
