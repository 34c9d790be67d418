/*
 * Shows a message's media as swipeable full-screen pages, with a counter in the form current of
 * total. onCreate builds one URL per page from the intent extras. A page whose 1-based number
 * appears in the videostatus string gets an mp4 path, and every other page gets a large jpg path.
 * MediaAdapter plays video pages with a fresh ExoPlayer on each bind and loads image pages with
 * Picasso, passing them through ActivityTransformer when the page number appears in blurstatus.
 * The fields player and playerView follow the most recently bound or attached video; once playing
 * is set, the back, pause, resume and destroy handlers stop, re-prepare or release them.
 */
package tat.example.ildar.seer.groups;

import app.listeners.ToggleOrFinishClickListener;
import app.listeners.ToggleVisibilityOrOptionsClickListener;

import app.handlers.OpenContentSoundListener;

import app.click.MediaToggleClickListener;

import transforms.ActivityTransformer;

import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Collections;
import java.util.List;

import tat.example.ildar.seer.R;

public class Group_Open_Content_Activity extends AppCompatActivity {

	/**
	 * Page numbers are matched as substrings, so a value such as 12 marks pages 1, 2 and 12. A
	 * missing extra becomes empty, which marks no page.
	 */
	public String blurStatus;
	public StyledPlayerView playerView;
	public boolean audioOn = true;
	/**
	 * Matched the same substring way as blurStatus, but with no empty default, so a missing extra
	 * throws at the first contains call.
	 */
	public String videoStatus;
	/**
	 * Replaced on every bind of a video page, so it holds only the most recently built player.
	 */
	public com.google.android.exoplayer2.ExoPlayer  player;
	public TextView counterView;
	public ViewPager2 pager;
	/**
	 * Set true on the first video bind and never cleared in this class; the lifecycle handlers
	 * touch players only while it is true.
	 */
	public boolean playing;

	public static final int START_PAGE = 0;


	public boolean soundEnabled;

	public final Bundle analyticsBundle = new Bundle();

	/**
	 * Shared by every player built in onBindViewHolder; with decoder fallback enabled, a player
	 * can try another decoder when the first one fails to initialise.
	 */
	public com.google.android.exoplayer2.DefaultRenderersFactory playerBuilder;

	public SoundPool  soundPool;
	public int clickSoundId;


	@Override
	public final void onBackPressed() {
		this.playClickSound();

		// playerView may show the same player as the player field, or one from another page, so
		// both are stopped and rewound to 0.
		if (playing) {
			if (player != null) {
				player.setPlayWhenReady(false);
				player.stop();
				player.seekTo(0);
			}

			if (playerView.getPlayer() != null) {
				playerView.getPlayer().setPlayWhenReady(false);
				playerView.getPlayer().stop();
				playerView.getPlayer().seekTo(0);
			}
		}

		finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_open_content);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		this.soundPool =  new SoundPool .Builder().build();

		SoundPool  pool = this.soundPool;

		pool.setOnLoadCompleteListener(new OpenContentSoundListener(this));

		clickSoundId = this.soundPool.load(this, R.raw.groupact010_small,1);


		counterView = findViewById(R.id.counterview);
		Intent intent = getIntent();
		String mediaId = intent.getStringExtra("messageid");
		// mediaPos is 1-based and defaults to 1; allcount defaults to 0, which yields an empty
		// page array.
		int mediaPos = intent.getIntExtra("nowpos", 1);
		int countNumb = intent.getIntExtra("allcount", 0);
		if (intent.getStringExtra("blurstatus") != null) {
			this.blurStatus = intent.getStringExtra("blurstatus");
		} else {
			this.blurStatus = "";
		}
		this.videoStatus = intent.getStringExtra("videostatus");
		String  mediaServer = intent.getStringExtra("mediaserver");
		Log.d("uuu67", mediaServer);


		String filename = "_";
		String type = ".jpg";
		String media = "images/groups/messages/large";
		// The first three characters of the id name the subfolder, so the id must have at least
		// three characters.
		String mime = mediaId.substring(0, 3);

		String[] pages = new String[countNumb];

		// Example: with server S/, id abc123, count 2 and videostatus 2, page 1 becomes
		// S/images/groups/messages/large/abc/abc123_1.jpg and page 2 becomes
		// S/videos/groups/messages/abc/abc123_2.mp4.
		for(int i = 0; i < countNumb; i++) {

			String imageSection = String.join("", filename, String.valueOf(i+1));

			if (this.videoStatus.contains(String.valueOf(i+1))) {
				type = ".mp4";
				media = "videos/groups/messages";

				pages[i] = (mediaServer + media + "/" + mime + "/" + mediaId + imageSection + type);

			} else {
				type = ".jpg";
				media = "images/groups/messages/large";

				pages[i] = (mediaServer + media + "/" + mime + "/" + mediaId + imageSection + type);
			}


		}

		// Builds the initial counter, for example 2, then the from string, then 5 for the second
		// of five pages.
		String title = String.join(" ", String.valueOf(mediaPos), getResources().getString(R.string.from), String.valueOf(countNumb));
		counterView.setText(title);

		Button finishButton = findViewById(R.id.contentOpenFinishButton);
		Button optionsButton = findViewById(R.id.zoomInContentOpen);
		finishButton.setOnClickListener(new ToggleOrFinishClickListener(this, 1));

		try {
			FirebaseAnalytics.getInstance (this).a(analyticsBundle, "open_group_content_activity");
		} catch (NullPointerException ignored) {
		}


		optionsButton.setOnClickListener(new ToggleVisibilityOrOptionsClickListener(this, 1));

		com.google.android.exoplayer2.DefaultRenderersFactory renderersConfig = new com.google.android.exoplayer2.DefaultRenderersFactory(this);
		renderersConfig.setEnableDecoderFallback(true);
		this.playerBuilder = renderersConfig;

		pager = this.findViewById(R.id.mediaPager);
		MediaAdapter adapter = this.new MediaAdapter(this, pages);
		pager.setAdapter(adapter);
		// mediaPos is 1-based while the pager is 0-based; false jumps to the page without a scroll
		// animation.
		pager.setCurrentItem(mediaPos - 1, false);

		pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

			@Override
			public void onPageScrollStateChanged(final int state) {
				super.onPageScrollStateChanged(state);
			}

			@Override
			public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
				super.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}

			@Override
			public void onPageSelected(final int position) {
				super.onPageSelected(position);
				String countNow = String.valueOf(position + 1);
				// position is 0-based, so selecting index 2 of 5 shows 3 and 5 around the
				// separator word.
				String title =  String.join(" ", countNow, "из", String.valueOf(countNumb));
				counterView.setText(title );
			}

		});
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
			float volume = 0.12F;
			this.soundPool.play(this.clickSoundId, volume, volume, 1, 0, 1.0F);
		}

	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The second release is skipped when playerView holds the same player, so no player is
		// released twice. The sound pool is released whether or not any video played.
		if (playing) {
			if (player != null) {
				player.setPlayWhenReady(false);
				player.stop();
				player.seekTo(0);
			}

			if (playerView.getPlayer() != null) {
				playerView.getPlayer().setPlayWhenReady(false);
				playerView.getPlayer().stop();
				playerView.getPlayer().seekTo(0);
			}

			if (player != null) {
				player.release();
			}
			if (playerView.getPlayer() != null && playerView.getPlayer() != player) {
				playerView.getPlayer().release();
			}
		}
		soundPool.release();
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (playing) {
			if (player != null) {
				// prepare after the stop in onPause makes the player load its media again.
				// playWhenReady is still false from onPause, so playback does not resume here.
				player.prepare();
			}
			if (playerView != null && playerView.getPlayer() != null) {
				playerView.getPlayer().prepare();
			}
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Stops the players and rewinds them to 0, so a video starts from the beginning after a
		// pause.
		if (playing) {
			if (player != null) {
				player.setPlayWhenReady(false);
				player.stop();
				player.seekTo(0);
			}

			if (playerView.getPlayer() != null) {
				playerView.getPlayer().setPlayWhenReady(false);
				playerView.getPlayer().stop();
				playerView.getPlayer().seekTo(0);
			}
		}
	}

	public final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		public final Context context;
		public final String[] urls;
		public final Group_Open_Content_Activity activity = Group_Open_Content_Activity.this;

		public MediaAdapter(Context context, String[] urls) {
			this.context = context;
			this.urls = urls;
		}

		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View convertView = LayoutInflater.from(this.context).inflate(R.layout.list_item_group_messsage_open, parent, false);
			MediaViewHolder holder = this.new MediaViewHolder(convertView);
			holder.preview = (ImageView) convertView.findViewById(R.id.mediaViewPreview);
			holder.playerView = (StyledPlayerView) convertView.findViewById(R.id.playerview);
			holder.loading = (ProgressBar) convertView.findViewById(R.id.loadBar);
			holder.volumeButton = (Button) convertView.findViewById(R.id.audiocontrol);
			return holder;
		}

		@Override
		public final int getItemViewType( int position) {
			// Every position is its own view type, so a holder is never reused for a different
			// page.
			return position;
		}

		@Override
		public final long getItemId( int positon) {
			return (long) positon;
		}

		@Override
		public final int getItemCount() {
			return  urls.length;
		}

		@Override
		public final void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
			MediaViewHolder viewHolder = (MediaViewHolder) holder;
			// Uses the same substring test as onCreate, on the 1-based page number.
			boolean isVideo = videoStatus.contains(String.valueOf(position + 1));

			if (isVideo) {

				viewHolder.loading.setVisibility(View.VISIBLE);
				playing = true;
				viewHolder.preview.setVisibility(View.GONE);

				if (viewHolder.playerView.getPlayer() != null) {
					// Any player left on a rebound holder is released before the new one is built.
					viewHolder.playerView.getPlayer().release();
				}

				com.google.android.exoplayer2.RenderersFactory provider = playerBuilder;

				com.google.android.exoplayer2.source.MediaSource.Factory eventListener = new com.google.android.exoplayer2.source.DefaultMediaSourceFactory(Group_Open_Content_Activity.this);

				com.google.android.exoplayer2.ExoPlayer.Builder  builder = new  com.google.android.exoplayer2.ExoPlayer.Builder(Group_Open_Content_Activity.this, provider, eventListener);

				player = builder.build();

				StyledPlayerView stvPlayer = viewHolder.playerView;
				stvPlayer.setPlayer( player);
				// Auto-show is off; the controller is shown once here and hides after 1500 ms.
				stvPlayer.setControllerAutoShow(false);

				String url = urls[position];

				Uri uri = Uri.parse(url);

				// Media item for the uri with default clipping, live and request settings
				MediaItem item = MediaItem.fromUri(uri);

				player.setMediaItem(item);

				// The player is only prepared here; play is called when the page is attached to
				// the window.
				player.prepare();

				stvPlayer.showController();
				stvPlayer.setControllerShowTimeoutMs(1500);

				// The activity's playerView now points at this page's view.
				playerView = stvPlayer;

				player.addListener(new PlayerStateListener(viewHolder));

			} else  {

				viewHolder.loading.setVisibility(View.VISIBLE);
				ImageView thumbImageView = viewHolder.preview;

				thumbImageView.setVisibility(View.VISIBLE);

				// Blurred and plain images use the same placeholder. The blurred ones also pass
				// through ActivityTransformer.
				if (blurStatus.contains(String.valueOf(position + 1))) {

					RequestCreator request = Picasso.get().load(urls[position]);
					request.placeholder(R.drawable.logozzz_panarama_blurred);
					request.transform(new ActivityTransformer(Group_Open_Content_Activity.this));
					request.into(thumbImageView, new HideViewCallback(viewHolder));
				} else {
					RequestCreator request = Picasso.get().load(urls[position]);
					request.placeholder(R.drawable.logozzz_panarama_blurred);
					request.into(thumbImageView, new HideViewAltCallback(viewHolder));
				}

			}
			// The listener is set on every page, and image pages hide the button when they are
			// attached.
			viewHolder.volumeButton.setOnClickListener(new MediaToggleClickListener(this, 2, viewHolder));


		}

		@Override
		public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

			MediaViewHolder viewHolder = (MediaViewHolder) holder;
			super.onViewAttachedToWindow(viewHolder);

			boolean isVideo = videoStatus.contains(String.valueOf(viewHolder.getAbsoluteAdapterPosition() + 1));

			if (isVideo) {
				viewHolder.volumeButton.setVisibility(View.VISIBLE);

				if (viewHolder.playerView.getPlayer() != null) {

					// Starts playback only if the player is not already playing, then shows the
					// controller for 1.5 seconds; the attached page becomes the activity's
					// playerView.
					if (!viewHolder.playerView.getPlayer().isPlaying()) {
						viewHolder.playerView.getPlayer().play();
						viewHolder.playerView.showController();
						viewHolder.playerView.setControllerShowTimeoutMs(1500);
					}
					playerView = viewHolder.playerView;
				}
			} else {
				viewHolder.volumeButton.setVisibility(View.GONE);
			}

			// The icon follows audioOn. The volume goes to the player field, which is the most
			// recently built player and not necessarily this page's player.
			if (audioOn) {
				viewHolder.volumeButton.setBackgroundResource(R.drawable.ic_volume_up_black_24dp);
				if (player != null) {
					player.setVolume(1.0f);
				}
			} else {

				viewHolder.volumeButton.setBackgroundResource(R.drawable.ic_volume_off_black_24dp);
				if (player != null) {
					player.setVolume(0.0f);
				}
			}
		}

		@Override
		public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
			MediaViewHolder viewHolder = (MediaViewHolder) holder;
			super.onViewDetachedFromWindow(viewHolder);

			// Pausing on detach stops pages that are off screen from playing on.
			if (viewHolder.playerView.getPlayer() != null) {
				viewHolder.playerView.getPlayer().pause();
			}

		}

		/**
		 * Its fields are filled in onCreateViewHolder right after construction and stay null until
		 * then.
		 */
		public final class MediaViewHolder extends RecyclerView.ViewHolder {

			public MediaViewHolder(View itemView) {
				super(itemView);
			}

			public ImageView preview;

			public StyledPlayerView playerView;

			public ProgressBar loading;

			public Button volumeButton;
		}
	}
}
