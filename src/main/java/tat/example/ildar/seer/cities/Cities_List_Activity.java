/*
 * Shows a scrolling list of cities near the given coordinates, optionally filtered by search text,
 * and loads more cities from the server as the user nears the end. The rows live in the static
 * cityItems, which CityAdapter displays; new rows arrive as AddListItemRunnables posted to the UI
 * thread. Each CityLoader snapshots the reloads counter and posts one multipart request carrying
 * the current latitude, longitude, distanceUp, upDownMode and searchText. CitiesResponseHandler
 * then appends that page and advances distanceUp. reloadCities bumps the counter, empties the list
 * and starts again from distance 0, so replies to older requests are dropped.
 */
package tat.example.ildar.seer.cities;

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
import android.os.Build;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import identity.UserIds;

import java.util.ArrayList;

import urls.UrlBuilder;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import tat.example.ildar.seer.R;

public class Cities_List_Activity extends AppCompatActivity {
    public Button backButton;
    public Button createButton;
    public String serverName;
    /**
     * Sent as dist_up. Each page replaces it with the "dn" value of its last city. Reloading the
     * list sets it back to "0".
     */
    public String distanceUp = "0";
    public String latitude;
    public String longitude;
    /**
     * Sent as up_or_down: 0 for a fresh load from distance 0, and 1 once the scroll listener asks
     * for more.
     */
    public int upDownMode = 0;
    public ListView citiesListView;
    public CityAdapter cityAdapter;
    /**
     * Static, so every instance of this screen shares one list; the adapter is built over it, so
     * changing the list changes the rows shown.
     */
    public static final ArrayList<CityItem> cityItems = new ArrayList<>();
    /**
     * Set when a request is sent; the scroll listener starts no new request while it is true.
     */
    public boolean loading;
    /** Counts the reloads. A reply to a request sent before the latest reload is dropped. */
    public volatile int reloads;
    /** Set by the first row of the first page, which also empties the list once. */
    public boolean listReady;
    public boolean scrolling;
    public int scrollOffset;
    public int payStatus;
    /**
     * Sent as the search field; the empty string means no filter.
     */
    public String searchText = "";
    public EditText searchField;
    public SoundPool soundPool;
    public boolean soundEnabled;
    public int clickSoundId;
    public ProgressBar progressBar;
    public int serverId, reserveServerId;
    public Toast toast;
    public final Bundle analyticsParams = new Bundle();

    public static void reloadCities(Cities_List_Activity activity) {
        if (cityItems != null) {
            if (activity.citiesListView != null) {
                // Incrementing before the new CityLoader is built makes that loader's snapshot the
                // only current one.
                activity.reloads++;
                cityItems.clear();
                // Setting the adapter again makes the list view redraw from the emptied list.
                activity.citiesListView.setAdapter(activity.cityAdapter);
                // Marks the request as a fresh load from distance 0.
                activity.upDownMode = 0;
                activity.distanceUp = "0";
                double lat = Double.parseDouble(activity.latitude);
                double lon = Double.parseDouble(activity.longitude);
                String city = activity.getResources().getString(R.string.your_city);
                // The user's own place is re-added as the first row with gid 0, which getView
                // draws with the pin image.
                activity.runOnUiThread(new app.callbacks.AddListItemRunnable(activity, 0, lat, lon, city, 0, 0));
                CityLoader.loadCities(activity.new CityLoader());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.cities_list_activity);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new app.callbacks.CitiesSoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        searchField = findViewById(R.id.header_search_edit_text);
        progressBar = findViewById(R.id.spinner_progress);
        progressBar.setVisibility(View.VISIBLE);

        createButton = findViewById(R.id.create_button);
        backButton = findViewById(R.id.back_button);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int sc) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int sc) {
                // One or two characters change nothing. Each edit at three or more characters
                // reloads with the new text, and clearing the field reloads the list unfiltered.
                if (s.length() >= 3) {
                    searchText = String.valueOf(s);
                    reloadCities(Cities_List_Activity.this);
                } else if (s.length() == 0) {
                    searchText = "";
                    distanceUp = "0";
                    reloadCities(Cities_List_Activity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        try {
            // A NullPointerException here is swallowed, so the screen still opens without the
            // analytics event.
            FirebaseAnalytics.getInstance(this).a(this.analyticsParams, "open_cities_list_activity");
        } catch (NullPointerException e) {
        }
        Intent intent = getIntent();
        this.serverId = intent.getIntExtra("server", 1);
        this.reserveServerId = intent.getIntExtra("rezervserver", 0);
        this.latitude = intent.getStringExtra("lat");
        this.longitude = intent.getStringExtra("lon");

        String serverStr1 =  this.getResources().getString(R.string.server1);
        String serverStr2 =  this.getResources().getString(R.string.server2);
        // Server 1 is the default id; only ids 1 and 2 choose a serverName.
        if (this.serverId == 1) {
            this.serverName = serverStr1;
        } else if (this.serverId == 2) {
            this.serverName = serverStr2;
        }

        this.payStatus = intent.getIntExtra("paystatus", 0);
        // On API 33 and up, the notification permission is requested with request code 2 unless it
        // is already granted (0 is PERMISSION_GRANTED).
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0 && !isFinishing()) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 2);
        }

        this.createButton.setOnClickListener(new app.callbacks.ActivityNavClickListener(this, 0));
        this.backButton.setOnClickListener(new app.callbacks.CommentsActionClickListener(this, 0));

        this.citiesListView = findViewById(R.id.cities_list_view);
        this.cityAdapter = new CityAdapter(this);

        citiesListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires near the end of a list of at least 30 rows: with 40 rows, a first visible
                // row of 20 passes since 20 > 19. upDownMode is set to 1 even while a request is
                // in flight.
                if (totalItemCount > 29 && firstVisibleItem > totalItemCount - 21) {
                    upDownMode = 1;
                    if (!loading) {
                        CityLoader.loadCities(new CityLoader());
                    }
                }
            }
        });
        // The lat and lon extras must be decimal strings, or parseDouble throws.
        double lat = Double.parseDouble(latitude);
        double lon = Double.parseDouble(longitude);
        String city =  this.getResources().getString(R.string.your_city);
        runOnUiThread(new app.callbacks.AddListItemRunnable(this, 0, lat, lon, city, 0, 0));

        // The first page is requested with distanceUp "0" and upDownMode 0.
        CityLoader.loadCities(new Cities_List_Activity.CityLoader());

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // -1 is PERMISSION_DENIED; only a denial of request 2 shows the dialog that offers the
        // notification settings.
        if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == -1 && !isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle( R.string.title_notification_disabled_warn);
            builder.setMessage( R.string.msg_notification_disabled_warn);
            builder.setPositiveButton( R.string.permit_notification, new app.callbacks.NotificationSettingsClickListener(this)).setNegativeButton(R.string.cancel, new app.callbacks.DismissDialogListener());
            builder.create().show();
        }
    }

    @Override
    public final void onBackPressed() {
        playClickSound();
        finish();
    }

    public final void playClickSound() {
        if (this.soundEnabled) {
            // Plays at volume 0.12 on both channels, with priority 1, no loop and normal rate.
            this.soundPool.play(this.clickSoundId, 0.12f, 0.12f, 1, 0, 1.0f);
        }
    }

    /**
     * Each row shows the city name and a 200x200 image: the pin for gid 0, otherwise a coloured
     * circle with the name's first letter.
     */
    public final class CityAdapter extends ArrayAdapter<CityItem> {
        public final Cities_List_Activity activity = Cities_List_Activity.this;

        public CityAdapter(Context context) {
            super(context, R.layout.city_list_item, cityItems);
        }

        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            Bitmap circleBitmap;
            final CityItem item = getItem(position);
            // convertView is not reused; a new row is inflated on every call.
            @SuppressLint("ViewHolder") View rowView = LayoutInflater.from(this.getContext()).inflate(R.layout.city_list_item, null);
            TextView cityNameView = rowView.findViewById(R.id.city_item_title);
            ImageView cityImageView = rowView.findViewById(R.id.city_item_image);
            cityNameView.setText(item.name);


            if (item.gid == 0) {
                circleBitmap = BitmapFactory.decodeResource(Cities_List_Activity.this.getResources(), R.drawable.pin);
            } else {
                // The name must be non-empty, or substring throws.
                String firstLetter = item.name.substring(0, 1);
                circleBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(circleBitmap);

                Paint paint = new Paint();
                paint.setFilterBitmap(true);
                paint.setAntiAlias(true);
                @SuppressLint("UseCompatLoadingForColors") int grayColor = getResources().getColor(R.color.gray_dark);
                paint.setColor(grayColor);

                // The circle color is derived from the reversed last five digits of the gid
                String gidString = String.valueOf(item.gid);
                // A gid shorter than five digits is taken whole. Example: for gid 1234567 the
                // digits are "34567", reversed to "76543", which gives red 76*2+50=202 and green
                // 54*2+50=158.
                String last5Digits = gidString.substring(Math.max(0, gidString.length() - 5));
                String reversedDigits = new StringBuilder(last5Digits).reverse().toString();
                // Digits past the gid's length stay "0": gid 42 reverses to "24", so red is
                // 24*2+50=98 and green is 00*2+50=50.
                String[] digitedArray = new String[]{"0", "0", "0", "0", "0", "0", "0", "0"};
                for (int i = 0; i < reversedDigits.toCharArray().length; i++) {
                    digitedArray[i] = String.valueOf(reversedDigits.toCharArray()[i]);
                }
                paint.setColor(Color.argb(255,
                        Integer.parseInt(digitedArray[0] + digitedArray[1])*2 +50,
                        Integer.parseInt(digitedArray[2] + digitedArray[3])*2 +50,
                        Integer.parseInt(digitedArray[4] + digitedArray[0] + digitedArray[3])*2 +50
                ));

                canvas.drawCircle(100, 100, 100, paint);

                Paint textPaint = new Paint();
                textPaint.setColor(Color.WHITE);
                textPaint.setTextSize(110);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                textPaint.setFilterBitmap(true);
                textPaint.setAntiAlias(true);

                int x = canvas.getWidth() / 2;
                // ascent is negative, so subtracting the mean of descent and ascent moves the
                // baseline down to centre the glyph: with ascent -80 and descent 20, y = 100 + 30
                // = 130.
                float y = (float) (canvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2);
                canvas.drawText(firstLetter, x, (int) y, textPaint);
            }
            cityImageView.setImageBitmap(circleBitmap);

            // A click hands this row's CityItem to ItemClickAction.
            rowView.setOnClickListener(new app.callbacks.ItemClickAction(this, 0, item));

            return rowView;
        }
    }

    /**
     * Row data fixed at construction; a gid of 0 gets the pin image in getView.
     */
    public static final class CityItem {
        public final int gid;
        public final double latitude;
        public final double longitude;
        public final String name;

        public CityItem(int gid, double latitude, double longitude, String name) {
            this.gid = gid;
            this.latitude = latitude;
            this.longitude = longitude;
            this.name = name;
        }
    }

    /**
     * Sends one request; a fresh loader is built for each page.
     */
    public final class CityLoader {
        public final OkHttpClient apiCall = new OkHttpClient();
        public final Cities_List_Activity outer = Cities_List_Activity.this;
        /**
         * Snapshot of reloads at construction; CitiesResponseHandler drops the reply if the
         * counter has moved since then.
         */
        public final int reload = Cities_List_Activity.this.reloads;

        Cities_List_Activity outerActivity() {
            return Cities_List_Activity.this;
        }

        public static void loadCities(CityLoader loader) {
            Cities_List_Activity activity =  loader.outerActivity();
            // Set before sending, so a scroll during the request starts no second one.
            activity.loading = true;
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", UserIds.getUserId(activity.getContentResolver()));
            formBuilder.addFormDataPart("lat", String.valueOf(activity.latitude));
            formBuilder.addFormDataPart("lon", String.valueOf(activity.longitude));
            formBuilder.addFormDataPart("dist_up", String.valueOf(activity.distanceUp));
            formBuilder.addFormDataPart("up_or_down", String.valueOf(activity.upDownMode));
            formBuilder.addFormDataPart("search", activity.searchText);
            MultipartBody formBody = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            // The URL is built from serverName and the script path.
            UrlBuilder.setUrl(new StringBuilder(), activity.serverName, "cities/load_cities_list.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            Request request = requestBuilder.build();
            OkHttpClient client = loader.apiCall;
            // enqueue sends the request asynchronously, and CitiesResponseHandler handles the
            // reply off the UI thread.
            client.newCall(request).enqueue(new CitiesResponseHandler(loader));
        }
    }

}
