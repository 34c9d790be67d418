/*
 * Shows the groups list screen: three tabs (all groups, followed groups, the user's own groups), a
 * search box and endless scrolling on the first tab. onCreate sets up sound, views, analytics and
 * listeners, then sends an account lookup and the first all-groups request. Later reloads come
 * from tab changes, search edits, onResume when needsReload is set, and scrolling. Each load
 * method bumps reloads, empties the static groupList behind GroupListAdapter and calls the
 * matching request method. That method sets loading and enqueues an OkHttp POST whose loader
 * object remembers the reloads value it was built with, and a separate callback class receives the
 * loader.
 */
package tat.example.ildar.seer.groups;

import app.handlers.DialogCancelClickListener;
import app.handlers.EmptyDialogClickListener;
import app.handlers.GroupsListBackClickListener;
import app.handlers.GroupsListClickListener;
import app.handlers.GroupsSoundListener;
import app.handlers.OpenMessagesClickListener;
import app.handlers.TermsAcceptClickListener;
import app.handlers.TermsOfUseDialogListener;

import app.listeners.ActivityLoadRunnable;
import app.listeners.CancelOrProfileListener;
import app.listeners.NumberParser;

import app.clicks.IndexedClickListener;
import device.DeviceIdProvider;
import transforms.ImageTransformer;
import urls.UrlBuilder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import tat.example.ildar.seer.R;

public class Groups_List_Activity extends AppCompatActivity {

	/**
	 * Static, so every instance of this activity shares it and it outlives each one; it is the
	 * adapter's backing list and each load method clears it.
	 */
	public static final ArrayList<GroupItem> groupList = new ArrayList<>();
	public int canCreateGroup;
	public GoogleSignInAccount account;
	public String baseUrl;
	public String latitude;
	public String longitude;
	public String searchQuery = "";
	public SharedPreferences prefs;
	public GroupListAdapter groupAdapter;
	/**
	 * Sent by requestFollowGroups as Arrays.toString, e.g. [3, 7], or as the text null while
	 * unset.
	 */
	public int[] selectedIds;
	public int roomMode;
	public int serverType;
	public Toast toast;
	public ListView listView;
	/**
	 * Sent as up_or_down: 0 for a fresh load, 1 when the scroll listener asks for the next page.
	 */
	public int scrollDirection = 0;
	/**
	 * 1, 2 or 3 for tab positions 0, 1 and 2; it decides which load method search edits and
	 * onResume call.
	 */
	public int tabMode = 1;
	/**
	 * Scroll paging runs only while this is non-zero; each search edit resets it to 0.
	 */
	public int pageOffset;
	/**
	 * endMesId and endMesCount go only into the all-groups request; a search edit resets endMesId
	 * to 0 but leaves endMesCount.
	 */
	public String endMesId = "0";
	public String endMesCount = "0";
	/**
	 * termsPending and needsReload are one-shot flags read in onResume: the first triggers a terms
	 * check and the second a reload of the current tab, and both are cleared when consumed.
	 */
	public boolean termsPending;
	public boolean refreshing;
	public boolean dirty;
	public boolean needsReload;
	/**
	 * True while a list request is out; each request method sets it, and the scroll listener tests
	 * it so it does not send a second page request.
	 */
	public boolean loading;
	/** Counts the reloads. A reply to a request sent before the latest reload is dropped. */
	public volatile int reloads;
	public ProgressBar progressBar;
	public TabLayout tabLayout;
	public SoundPool soundPool;
	public boolean soundEnabled;
	public int soundId;
	public final Bundle analyticsParams = new Bundle();

	// Скрывает третью вкладку ("мои группы")
	public static void hideThirdTab(Groups_List_Activity activity) {
		// getTabAt returns null when fewer than three tabs exist, and requireNonNull then throws
		// instead of hiding anything.
		TabLayout.Tab tab = activity.tabLayout.getTabAt(2);
		Objects.requireNonNull(tab);
		tab.view.setVisibility(View.GONE);
	}

	@Override
	public final void onBackPressed() {
		// Воспроизводим звук нажатия кнопки
		playClickSound();
		Groups_List_Activity.this.finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_groups_list);

		// Keeps the screen on while this window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		SoundPool.Builder sbuild = new SoundPool.Builder();
		soundPool = sbuild.build();

		// The listener is registered before the asynchronous load() call so it is in place when
		// loading completes; soundId is the id later passed to play().
		soundPool.setOnLoadCompleteListener(new GroupsSoundListener(this));
		soundId = soundPool.load(this, R.raw.click_sound, 1);

		Button button49 = findViewById(R.id.group_create_button);
		Button button52 = findViewById(R.id.enter_my_acc_button);
		EditText searchInput = findViewById(R.id.group_name_find_input);
		progressBar = findViewById(R.id.progressBar35);
		progressBar.setVisibility(View.VISIBLE);
		Button button53 = findViewById(R.id.back_main_button);
		tabLayout = findViewById(R.id.tabLayout2);
		prefs = this.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
		// Runs on its own thread so onCreate does not wait for it; loadFollowGroups runs the same
		// runnable inline.
		new Thread(new ActivityLoadRunnable(1, this)).start();
		try {
	            // Any NullPointerException from analytics is swallowed so the screen still opens.
	            final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
	            final Bundle analyticsParams = this.analyticsParams;
		    firebaseAnalytics.a(analyticsParams, "open_groups_list_activity");
			} catch (NullPointerException ignored) {}

		searchInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// Paging state is reset on every edit, even one or two characters long, although
				// those send no request.
				Groups_List_Activity.this.pageOffset = 0;
				Groups_List_Activity.this.scrollDirection = 0;
				Groups_List_Activity.this.endMesId = "0";

				// Queries start at three characters or when the box is empty: typing a sends
				// nothing, abc reloads with search abc, and clearing reloads with an empty search.
				// The same rule holds on each tab.
				if (Groups_List_Activity.this.tabMode == 1) {
					if (s.length() >= 3) {
						Groups_List_Activity.this.searchQuery = String.valueOf(s);
						loadAllGroups();
					} else if (s.length() == 0) {
						Groups_List_Activity.this.searchQuery = "";
						loadAllGroups();
					}
				} else if (Groups_List_Activity.this.tabMode == 2) {
					if (s.length() >= 3) {
						Groups_List_Activity.this.searchQuery = String.valueOf(s);
						loadFollowGroups();
					} else if (s.length() == 0) {
						Groups_List_Activity.this.searchQuery = "";
						loadFollowGroups();
					}
				} else if (Groups_List_Activity.this.tabMode == 3) {
					if (s.length() >= 3) {
						Groups_List_Activity.this.searchQuery = String.valueOf(s);
						loadMyGroups();
					} else if (s.length() == 0) {
						Groups_List_Activity.this.searchQuery = "";
						loadMyGroups();
					}
				}
			}
		});

		Intent intent = this.getIntent();
		// server defaults to 1 and rezervserver to 0 when absent; lat and lon stay null if absent
		// and are then sent as the text null.
		serverType = intent.getIntExtra("server", 1);
		int reservnyy_server = intent.getIntExtra("rezervserver", 0);
		latitude = intent.getStringExtra("lat");
		longitude = intent.getStringExtra("lon");

		// With an empty locale language or the reserve server, the create and account buttons are
		// hidden.
		if (Locale.getDefault().getLanguage().equals("") || reservnyy_server == 1) {
			button49.setVisibility(View.GONE);
			button52.setVisibility(View.GONE);
		}

		String serverUrl1 = getResources().getString(R.string.server_url1);
		String serverUrl2 = getResources().getString(R.string.server_url2);

		// A server value other than 1 or 2 leaves baseUrl null.
		if (serverType == 1) {
			baseUrl = serverUrl1;
		} else if (serverType == 2) {
			baseUrl = serverUrl2;
		}

String phpPage = "users/profiles/get_user_acc_id.php";
{
{
// The account lookup uses its own holder and client and posts only the device user id;
// GroupCheckCallback handles the reply.
AccountClientHolder holder = new AccountClientHolder();

MultipartBody.Builder formBuilder = new MultipartBody.Builder();
formBuilder.setType(MultipartBody.FORM);
formBuilder.addFormDataPart("user_id", DeviceIdProvider.getUserId(getContentResolver()));
MultipartBody formBody = formBuilder.build();

Request.Builder requestBuilder = new Request.Builder();
UrlBuilder.applyUrl(new StringBuilder(), baseUrl, phpPage, requestBuilder);
requestBuilder.method("POST", formBody);
Request request = requestBuilder.build();

holder.client.newCall(request).enqueue(new GroupCheckCallback(holder));
}
}

button49.setOnClickListener(new IndexedClickListener(1, this));

		button52.setOnClickListener(new GroupsListClickListener(this));

		button53.setOnClickListener(new GroupsListBackClickListener(this));

		listView = findViewById(R.id.groups_list_view);
		Groups_List_Activity groupListActivity16 = this;
		// The adapter reads the static groupList; the load methods attach it to listView.
		groupAdapter = new Groups_List_Activity.GroupListAdapter(groupListActivity16);

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				if (Groups_List_Activity.this.tabMode == 1) {
					// Pages only on the all-groups tab. With 30 items it fires once the first
					// visible row index exceeds 9; below 30 items it never fires.
					if (totalItemCount > 29 && firstVisibleItem > totalItemCount - 21) {
						if (Groups_List_Activity.this.pageOffset != 0 && loading == false) {
							// loading is set before the request so later onScroll calls during the
							// same flight do not send it again. reloads is not bumped, so this
							// page belongs to the current load and the list is not cleared.
							loading = true;
							scrollDirection = 1;
							Groups_List_Activity.this.requestAllGroups(new AllGroupsLoader());
						}
					}
				}
			}
		});

		// The first page is fetched without clearing the list or bumping reloads.
		requestAllGroups(new AllGroupsLoader());

		TabLayout tabLayout26 = tabLayout;

		tabLayout26.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public final void onTabSelected(TabLayout.Tab tab) {
				// Tab positions 0, 1 and anything else map to tabMode 1, 2 and 3, and the current
				// searchQuery carries over to the new tab. Reselecting a tab does nothing.
				if (tab.getPosition() == 0) {
					Groups_List_Activity.this.tabMode = 1;
					loadAllGroups();
				} else if (tab.getPosition() == 1) {
					Groups_List_Activity.this.tabMode = 2;
					loadFollowGroups();
				} else {
					Groups_List_Activity.this.tabMode = 3;
					loadMyGroups();
				}
			}

			@Override
			public final void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public final void onTabReselected(TabLayout.Tab tab) {
			}
		});
	}

	@Override
	public final void onResume() {
		super.onResume();

		// needsReload is cleared before reloading, so each setting causes one reload.
		if (needsReload) {
			needsReload = false;
			if (tabMode == 1) {
				loadAllGroups();
			} else if (tabMode == 2) {
				loadFollowGroups();
			} else if (tabMode == 3) {
				loadMyGroups();
			}
		}

		// The signed-in account is refreshed on every resume.
		account = GoogleSignIn.getLastSignedInAccount(this);
		if (termsPending) {

			termsPending = false;

			// The dialog appears only when the terms are not yet accepted; termsPending is cleared
			// either way.
			if (!hasAcceptedTerms()) {
				showTermsDialog();
			}
		}
	}

	public final boolean hasAcceptedTerms() {
		// True only when termsofuse is stored as 1; a missing key or any other value counts as not
		// accepted.
		return prefs.contains("termsofuse") && prefs.getInt("termsofuse", 0) == 1;
	}

	public final void loadAllGroups() {

		// groupList is never null, but listView is null until onCreate assigns it, so a load
		// requested before then does nothing.
		if (groupList != null && listView != null) {
			// reloads is bumped before the loader is built, so the new loader captures the new
			// value and replies to earlier requests are dropped. Setting the adapter again
			// refreshes the now empty list.
			reloads++;
			groupList.clear();
			listView.setAdapter(groupAdapter);
			scrollDirection = 0;
			progressBar.setVisibility(View.VISIBLE);
			requestAllGroups(new AllGroupsLoader());
		}
	}

	public final void loadFollowGroups() {

		if (groupList != null && listView != null) {
			reloads++;
			groupList.clear();
			listView.setAdapter(groupAdapter);
			scrollDirection = 0;
			progressBar.setVisibility(View.VISIBLE);
			// the followed ids as they are now (a group screen may have followed or left one)
			new ActivityLoadRunnable(1, this).run();
			requestFollowGroups(new FollowGroupsLoader());
		}
	}

	public final void loadMyGroups() {

		if (groupList != null && listView != null) {
			reloads++;
			groupList.clear();
			listView.setAdapter(groupAdapter);
			scrollDirection = 0;
			progressBar.setVisibility(View.VISIBLE);
			requestMyGroups(new MyGroupsLoader());
		}
	}

	public final void playClickSound() {
		if (soundEnabled) {
			// Plays at 0.12 volume on both channels, with priority 1, no loop and normal rate.
			float volume = 0.12f;
			soundPool.play(soundId, volume, volume, 1, 0, 1.0f);
		}
	}

	public final void requestAllGroups(AllGroupsLoader allGroupsLoader) {
		// Builds a multipart POST with the device user id, position, paging markers, direction,
		// search text and locale language, and enqueues it on the loader's own client.
		// GroupsListCallback receives the loader and, with it, that loader's reload value.
		loading = true;

		MultipartBody.Builder formBuilder = new MultipartBody.Builder();
		formBuilder.setType(MultipartBody.FORM);
		formBuilder.addFormDataPart("user_id", DeviceIdProvider.getUserId(getContentResolver()));
		formBuilder.addFormDataPart("lat", String.valueOf(latitude));
		formBuilder.addFormDataPart("lon", String.valueOf(longitude));
		formBuilder.addFormDataPart("end_mes_id", String.valueOf(endMesId));
		formBuilder.addFormDataPart("end_mes_count", String.valueOf(endMesCount));
		formBuilder.addFormDataPart("up_or_down", String.valueOf(scrollDirection));
		formBuilder.addFormDataPart("search", searchQuery);
		formBuilder.addFormDataPart("lang", Locale.getDefault().getLanguage());
		MultipartBody formBody = formBuilder.build();

		Request.Builder requestBuilder = new Request.Builder();
		UrlBuilder.applyUrl(new StringBuilder(),
				baseUrl,
				"groups/load_all_groups_list.php",
				requestBuilder);
		requestBuilder.method("POST", formBody);
		Request request = requestBuilder.build();

		allGroupsLoader.client.newCall(request).enqueue(new GroupsListCallback(allGroupsLoader));
	}

	public final void requestMyGroups(MyGroupsLoader myGroupsLoader) {
		loading = true;

		// Same form as the all-groups request but without paging markers or language;
		// GroupsRefreshCallback handles the reply.
		MultipartBody.Builder formBuilder = new MultipartBody.Builder();
		formBuilder.setType(MultipartBody.FORM);
		formBuilder.addFormDataPart("user_id", DeviceIdProvider.getUserId(getContentResolver()));
		formBuilder.addFormDataPart("lat", String.valueOf(latitude));
		formBuilder.addFormDataPart("lon", String.valueOf(longitude));
		formBuilder.addFormDataPart("up_or_down", String.valueOf(scrollDirection));
		formBuilder.addFormDataPart("search", searchQuery);
		MultipartBody formBody = formBuilder.build();

		Request.Builder requestBuilder = new Request.Builder();
		UrlBuilder.applyUrl(new StringBuilder(),
				baseUrl,
				"groups/load_my_groups_list.php",
				requestBuilder);
		requestBuilder.method("POST", formBody);
		Request request = requestBuilder.build();

		myGroupsLoader.client.newCall(request).enqueue(new GroupsRefreshCallback(myGroupsLoader));
	}

	public final void requestFollowGroups(FollowGroupsLoader followGroupsLoader) {
		loading = true;

		MultipartBody.Builder formBuilder = new MultipartBody.Builder();
		formBuilder.setType(MultipartBody.FORM);
		formBuilder.addFormDataPart("user_id", DeviceIdProvider.getUserId(getContentResolver()));
		formBuilder.addFormDataPart("lat", String.valueOf(latitude));
		formBuilder.addFormDataPart("lon", String.valueOf(longitude));
		formBuilder.addFormDataPart("up_or_down", String.valueOf(scrollDirection));
		formBuilder.addFormDataPart("search", searchQuery);
		// The followed ids go as a single text field; the rest of the form matches
		// requestMyGroups, and GroupsPageCallback handles the reply.
		formBuilder.addFormDataPart("array", Arrays.toString(selectedIds));
		MultipartBody formBody = formBuilder.build();

		Request.Builder requestBuilder = new Request.Builder();
		UrlBuilder.applyUrl(new StringBuilder(),
				baseUrl,
				"groups/load_follow_groups_list.php",
				requestBuilder);
		requestBuilder.method("POST", formBody);
		Request request = requestBuilder.build();

		followGroupsLoader.client.newCall(request).enqueue(new GroupsPageCallback(followGroupsLoader));
	}

	public final void openCreateGroup() {
		// Does nothing until canCreateGroup is 1, and it starts at 0. The chosen server is passed
		// on to the create screen.
		if (canCreateGroup == 1) {
			Intent intent = new Intent(this, Group_Create_Activity.class);
			intent.putExtra("server", serverType);
			Groups_List_Activity.this.startActivity(intent);
		}
	}

	public final void showTermsDialog() {
		// Создаем билдер диалога
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Инфлейтим вью
		View dialogView = View.inflate(this, R.layout.dialog_open_room_act, null);
		// Находим чекбокс и ссылку
		CheckBox termsCheckBox = dialogView.findViewById(R.id.check_box_1);
		TextView termsLink = dialogView.findViewById(R.id.price_info);

		builder.setView(dialogView);
		builder.setTitle(R.string.confirm);
		builder.setMessage(R.string.terms_of_use_desc);
		builder.setPositiveButton(R.string.ok, new EmptyDialogClickListener())
				.setNegativeButton(R.string.cancel, new DialogCancelClickListener());
		AlertDialog alertDialog = builder.create();

		// The dialog is shown first because getButton returns the positive button only after
		// show(). Replacing that button's click listener means a tap no longer closes the dialog
		// by itself; TermsAcceptClickListener gets the checkbox and the dialog to decide.
		alertDialog.show();

		termsLink.setOnClickListener(new TermsOfUseDialogListener(this, alertDialog));

		Button positive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
		positive.setOnClickListener(new TermsAcceptClickListener(this, termsCheckBox, alertDialog));
	}

	public final void showErrorDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.error_messaging);
		String desc = this.getResources().getString(R.string.try_again_later);
		builder.setMessage(desc);
		// Generic failure dialog whose OK action is left to CancelOrProfileListener.
		builder.setPositiveButton(R.string.ok, new CancelOrProfileListener(this, 1));

		AlertDialog dlg = builder.create();
		dlg.show();
	}

	public final class GroupListAdapter extends ArrayAdapter<GroupItem> {
		public final Groups_List_Activity owner = Groups_List_Activity.this;

		public GroupListAdapter(Context context) {
			super(context, R.layout.room_list_item, groupList);
		}

		@Override
		@SuppressLint({"InflateParams", "ViewHolder"})
		public final View getView(int position, View convertView, ViewGroup parent) {
			GroupItem item = getItem(position);

			// A fresh row is inflated on every call instead of reusing convertView, which is why
			// the ViewHolder lint check is suppressed.
			View rowView = LayoutInflater.from(getContext())
					.inflate(R.layout.room_list_item, null);

			TextView roomName = rowView.findViewById(R.id.title_room);
			ImageView avatarView = rowView.findViewById(R.id.image_room);
			TextView membersCount = rowView.findViewById(R.id.members_count);

			roomName.setText(item.name);

			// The group id doubles as the avatar file name: baseUrl, then
			// images/groups/avatars/small/, the id and .jpg.
			String avatarUrl = item.id;
			RequestCreator request = Picasso.get().load(baseUrl + "images/groups/avatars/small/" + avatarUrl + ".jpg");
			request.transform(new ImageTransformer());
			request.into(avatarView, new Callback() {
				@Override
				public void onSuccess() {
				}

				@Override
				public void onError(Exception e) {
					// Аватар не загрузился: рисуем круг с первой буквой названия
					String a = String.valueOf(item.id);
					Groups_List_Activity groupsListActivity14 = Groups_List_Activity.this;
					Bitmap bitmap1;

					// Id 0 uses the bundled rooms drawable. Any other id gets a 200 by 200 circle
					// colored from its digits, with the name's first letter on it.
					if (a.equals("0")) {
						bitmap1 = BitmapFactory.decodeResource(groupsListActivity14.getResources(), R.drawable.rooms);
					} else {
						String roomName = item.name.substring(0, 1);

						int w = 200;
						int h = 200;
						Bitmap.Config conf = Bitmap.Config.ARGB_8888;
						bitmap1 = Bitmap.createBitmap(w, h, conf);

						Canvas canvas = new Canvas(bitmap1);

						Paint paint = new Paint();
						paint.setFilterBitmap(true);
						paint.setAntiAlias(true);
						paint.setColor(groupsListActivity14.getResources().getColor(R.color.colorPrimary));

						StringBuilder sb = new StringBuilder();
						// Up to the last five characters of the id are reversed into an eight-slot
						// array padded with 0. Example: id 12345 gives 54321, so Numbers is
						// 5,4,3,2,1,0,0,0; red uses 5 then 4, green 3 then 2, and blue 15 then 2.
						// Id 42 gives 2,4,0,0,0,0,0,0.
						String c = a.substring(Math.max(0, a.length() - 5));
						sb.append(c);
						sb.reverse();
						String NumbersStr = sb.toString();

						String[] Numbers = new String[]{
							"0", "0", "0", "0", "0", "0", "0", "0", };

						char[] nmbChar = NumbersStr.toCharArray();

						for (int nmb = 0; nmb < nmbChar.length; nmb++) {
							Numbers[nmb] = String.valueOf(nmbChar[nmb]);
						}

						StringBuilder red = new StringBuilder().append(Numbers[0]);

						StringBuilder green = new StringBuilder().append(Numbers[2]);

						StringBuilder blue = new StringBuilder().append(Numbers[4]);
						blue.append(Numbers[0]);

						int alpha = 255;

						paint.setColor(Color.argb(alpha, NumberParser.appendAndScale(red, Numbers[1], 2, 50), NumberParser.appendAndScale(green, Numbers[3], 2, 50), NumberParser.appendAndScale(blue, Numbers[3], 2, 50)));

						// A circle of radius 100 centered at 100,100 fills the 200 by 200 bitmap.
						canvas.drawCircle(100, 100, 100, paint);

						Paint textPaint = new Paint();
						textPaint.setColor(Color.WHITE);
						textPaint.setTextSize(110f);
						textPaint.setTextAlign(Paint.Align.CENTER);
						Typeface customTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
						textPaint.setTypeface(customTypeface);
						textPaint.setFilterBitmap(true);
						textPaint.setAntiAlias(true);

						int xPos = (canvas.getWidth() / 2);
						// ascent is negative, so subtracting the mean of descent and ascent moves
						// the baseline down to center the letter; e.g. ascent -100 and descent 25
						// give 100 + 37.5 = 137.5, drawn at 137.
						float yPos = ((canvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));

						canvas.drawText(roomName, xPos, (int) yPos, textPaint);
					}

					avatarView.setImageBitmap(bitmap1);
				}
			});

			rowView.setOnClickListener(new OpenMessagesClickListener(this, item));

			// The label is the join string, a space and the member count text.
			String join = Groups_List_Activity.this.getResources().getString(R.string.join);
			StringBuilder sb = new StringBuilder();
			sb.append(join);
			sb.append(" ");
			sb.append(item.memberCount);
			membersCount.setText(sb.toString());
			return rowView;
		}
	}

	public static final class GroupItem {

		/**
		 * The id is both the avatar file name and the seed for the fallback color; memberCount is
		 * kept as text.
		 */
		public final String id;
		public final String name;
		public final String memberCount;

		public GroupItem(String id, String name, String memberCount) {
			this.id = id;
			this.name = name;
			this.memberCount = memberCount;
		}
	}

	/**
	 * Holds the client for the account lookup; unlike the loaders it records no reload value.
	 */
	public final class AccountClientHolder {
		public final Groups_List_Activity activity = Groups_List_Activity.this;
		public final OkHttpClient client = new OkHttpClient();
	}

	/**
	 * Each loader owns a new OkHttpClient and takes a snapshot of reloads when constructed; the
	 * response callback gets the loader and, with it, that snapshot.
	 */
	public final class AllGroupsLoader {
		public final Groups_List_Activity activity = Groups_List_Activity.this;

		public final OkHttpClient client = new OkHttpClient();
		public final int reload = Groups_List_Activity.this.reloads;
	}

	public final class FollowGroupsLoader {
		public final Groups_List_Activity activity = Groups_List_Activity.this;
		public final OkHttpClient client = new OkHttpClient();
		public final int reload = Groups_List_Activity.this.reloads;
	}

	public final class MyGroupsLoader {
		public final Groups_List_Activity activity = Groups_List_Activity.this;
		public final OkHttpClient client = new OkHttpClient();
		public final int reload = Groups_List_Activity.this.reloads;
	}
}
