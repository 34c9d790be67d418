/*
 * Shows a map for a hashtag entry, with its position and permissions taken from the launching
 * intent. onCreate reads the "server", "id", "lat", "lon", "first" and "control" extras and picks
 * the server address. It loads a click sound, starts HashTagMapFragmentRunnable on a new thread,
 * records analytics and attaches a handler to each of the four buttons. A "control" value of "0"
 * hides two buttons and the centre marker. firstLaunch is set when "first" or "control" equals
 * "0".
 */
package tat.example.ildar.seer.groups;

import app.listeners.MapActionListener;
import app.listeners.LoadActionListener;
import app.listeners.FinishActionListener;
import app.listeners.ActivityActionClickListener;

import app.handlers.SoundLoadFlagListener;
import app.handlers.HashTagMapFragmentRunnable;

import maps.MapController;
import okhttp3.OkHttpClient;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import tat.example.ildar.seer.R;

public class Group_HashTag_Map_Activity extends AppCompatActivity {
    //region Variables
    public static final int UNUSED_CONST = 0;
    public final Bundle analyticsBundle = new Bundle();
    public int server;
    public String serverUrl;
    public MapController map;
    public Button myLocationButton;
    public Button zoomInButton;
    public Button zoomOutButton;
    public Button shareButton;
    public ImageView mapMarker;
    public String id;
    public String lat;
    /**
     * Coordinates are kept as the raw intent strings.
     */
    public String lon;
    public double latitude;
    public double longitude;
    public String hashTag;
    public String longitudeText;
    /**
     * Starting zoom value, before any button changes it.
     */
    public int zoom = 1;
    /**
     * Set true when the "first" extra or the "control" extra equals "0"; otherwise it stays false.
     */
    public boolean firstLaunch;
    public SoundPool soundPool;
    public boolean soundEnabled;
    public int clickSoundId;
    public Toast toast;
    //endregion
    //region Lifecycle
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hash_tag_map);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        zoomInButton = findViewById(R.id.zoomButton1);
        zoomOutButton = findViewById(R.id.saveNameButton);
        myLocationButton = findViewById(R.id.cancelDialogButton);
        shareButton = findViewById(R.id.button4);
        mapMarker = findViewById(R.id.mapCenterMarkerImage);
        Intent sourceIntent = getIntent();
        server = sourceIntent.getIntExtra("server", 1);
        id = sourceIntent.getStringExtra("id");
        lat = sourceIntent.getStringExtra("lat");
        lon = sourceIntent.getStringExtra("lon");
        String first = sourceIntent.getStringExtra("first");
        String control = sourceIntent.getStringExtra("control");
        // The "first" extra must be present: calling equals on a missing extra throws a
        // NullPointerException.
        if (first.equals("0")) {
            firstLaunch = true;
        }
        String firstServerUrl = getResources().getString(R.string.app_server_url_lua);
        String secondServerUrl = getResources().getString(R.string.app_server_url_cpm);
        if (server == 1) {
            serverUrl = firstServerUrl;
        } else if (server == 2) {
            serverUrl = secondServerUrl;
        }
        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new SoundLoadFlagListener(this));
        clickSoundId = soundPool.load(this, R.raw.vvod, 1);
        // Map setup runs on a separate thread started here, before the button handlers are
        // attached below.
        Thread startThread = new Thread(new HashTagMapFragmentRunnable(this));
        startThread.start();
        try {
            FirebaseAnalytics.getInstance(this).a(analyticsBundle,
                    "open_hashtag_map_activity");
        } catch (NullPointerException e) {
            // analytics failures are ignored
        }
        zoomInButton.setOnClickListener(new MapActionListener(this, 2));
        zoomOutButton.setOnClickListener(new LoadActionListener(this, 3));
        myLocationButton.setOnClickListener(new FinishActionListener(this, 1));
        shareButton.setOnClickListener(new ActivityActionClickListener(this, 1));
        // Without control rights the editing controls are hidden
        if (control.equals("0")) {
            firstLaunch = true;
            zoomOutButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            mapMarker.setVisibility(View.GONE);
        }
    }
    //endregion
    //region Requests
    public final class CallHolder {
        /**
         * Pairs an HTTP client with the enclosing activity; it has no behaviour of its own.
         */
        public final OkHttpClient request = new OkHttpClient();
        public final Group_HashTag_Map_Activity owner = Group_HashTag_Map_Activity.this;
    }
    //endregion
}
