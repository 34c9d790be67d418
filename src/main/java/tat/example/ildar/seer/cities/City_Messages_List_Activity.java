/*
 * Shows a location-based list of city messages and handles the actions around it. onCreate reads
 * the server, coordinates and pay status from the intent, picks the server addresses, builds the
 * list with a header that holds the tabs and the radius seek bar, loads a rewarded ad from one of
 * two ad networks depending on locale, prepares a click sound and starts the first message request
 * through MessageLoader. The static messages list backs CityMessagesAdapter, which draws each row,
 * hides the content of users in blockuserid and marks messages whose ids are in ids_like_messages.
 * Several public boolean fields act as one-shot flags: onResume clears each one before acting on
 * it, so a set flag triggers a reload, a preference reread or the terms dialog exactly once. Every
 * network call is a multipart POST to server_link, enqueued on OkHttp so it returns at once and
 * its answer arrives on a callback.
 */
package tat.example.ildar.seer.cities;

import urls.UrlBuilder;

import app.listeners.NumberParser;
import app.listeners.TermsCheckClickListener2;

import app.callbacks.CommentsNavClickListener;
import app.callbacks.MessageLoadClickListener;
import app.callbacks.ChoiceClickListener;
import app.callbacks.CommentOpenClickListener;
import app.callbacks.ImageOpenClickListener;
import app.callbacks.LikeToggleClickListener;
import app.callbacks.MessageOptionsClickListener;
import app.callbacks.NoOpDialogClickListener;
import app.callbacks.RatingSeekBarListener;
import app.callbacks.RewardGrantTask;
import app.callbacks.RewardedAdLoader2;
import app.callbacks.MessageActionClickListener;
import app.callbacks.SoundLoadListener2;
import app.callbacks.TabSelectedListener;
import app.callbacks.TermsAcceptClickListener;
import app.callbacks.TermsCheckClickListener;
import app.handlers.PrintingCallback;
import app.callbacks.MessageRefreshClickListener;

import paths.PathUtil;

import joins.PathJoiner;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import transforms.ImageTransformer;


import device.DeviceIds;

import links.DynamicLink;
import links.DynamicLinks;

import admob.AdmobRequest;
import admob.LoadError;
import admob.RequestConfig;

import adcallbacks.AdLoadCallback;

import rewarded.GoogleRewardedAd;

import tasks.UiTask;

import results.ActivityResultHandler;

import contracts.StartForResultContract;


import android.annotation.SuppressLint;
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
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.impl.Q0;
import com.yandex.mobile.ads.impl.V4;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import strings.StringUtil;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

/**
 * Keeps all screen state in public fields, because the listener, callback and task classes are
 * given this activity and read or change that state directly.
 */
public class City_Messages_List_Activity extends AppCompatActivity {

    /**
     * ArrayAdapter keeps this list as its data, so rows come straight from it; it is static and
     * outlives any one instance, which is why onDestroy empties it so a new screen starts with no
     * stale rows.
     */
    public static final ArrayList<MessageItem> messages = new ArrayList<>();
    /**
     * Set only together with verified, and only when the intent's paystatus is 1.
     */
    public boolean ads_disabled;
    public boolean block_users_are_loaded;
    public boolean my_user_is_loaded;
    public SoundPool soundPool;
    public boolean soundOn;
    public int soundId;
    public GoogleSignInAccount acct;
    public SeekBar seekBarRadius;
    public Button button;
    public String latitude;
    public String longitude;
    public Toast toast;
    public TabLayout tabLayout;
    public TabLayout.Tab firstTab;
    public SharedPreferences preferences;
    /**
     * Ids read from the "blockuserid" preference set; stays null until loadBlockedUsers finds that
     * key, and while null isBlocked reports every user as not blocked.
     */
    public long[] blockuserid;
    /**
     * Base address for every request, picked in onCreate from the server extra.
     */
    public String server_link;
    public int server;
    public boolean updated;
    public ListView listView;
    public CityMessagesAdapter adapter;
    public boolean service_is_loaded;
    /**
     * Message ids the user has liked, read from the "mesidlike" preference; the adapter compares
     * each row's messageId against them to colour the like icon.
     */
    public int[] ids_like_messages;
    public int mesid_for_send_like;
    /**
     * Sent as start_message and end_message in the load request, bounding which messages the
     * server returns.
     */
    public int startmessage;
    public int endmessage;
    public boolean fork_fragment;
    public boolean update;
    public String messageId;
    /**
     * Set by setMessageLike before the form is built, so it always holds the id of the last like
     * or unlike sent.
     */
    public String like_message_id;
    public String id_user;
    public boolean users_like_messages_are_loaded;
    public boolean need_load_blockuserid;
    public boolean refresh_messages;
    public String my_user_photo;
    public ProgressBar progressBar;
    public int message_id1;
    public boolean update_messages;
    public androidx.activity.result.ActivityResultLauncher intentActivityResultLauncher;
    public String server_city;
    public boolean connect_to_appmetrika;
    public GoogleRewardedAd mInterstitialAd;
    public RewardedAd mRewardedAd;
    public boolean verified;
    public final Bundle bundle_appmetrika = new Bundle();
    public String my_user_name = "";
    public boolean paidUser = false;
    /**
     * Sent as the radius field of the load request; starts at 2.
     */
    public int radius = 2;
    public int maxRadius = 2;
    /**
     * Sent as up_or_down in the load request; onResume sets it to 1 when an update is pending,
     * unless it is already 2.
     */
    public int updown = 0;
    /**
     * Sent as vip_status with every request; "0" until something changes it.
     */
    public String vipStatus = "0";
    /**
     * Hashed device ids filled in onCreate and handed to the ad request configuration in
     * loadInterstitialAd.
     */
    public final ArrayList<String> testdevices = new ArrayList<>();
    /** "rm" of the last page loaded: 0 means no older page is left, so scrolling stops loading. */
    public int pageIndex;
    /** First visible row kept while a page is appended, restored after its last row. */
    public int progressCount;
    /** A paid-radius or VIP dialog is showing; set when shown, cleared when it closes. */
    public boolean dialogShown;
    /** The VIP tab dialog is open; its cancel switches back to the first tab. */
    public boolean refreshing;
    public boolean loadFinished;
    /** A rewarded ad was asked for to unlock the radius (isLoaded) or the VIP tab (isChecked). */
    public boolean isLoaded;
    public boolean isChecked;
    /** The message being shared and its author, kept while the short link is fetched. */
    public String pendingMessage;
    public long pendingUser;

    /**
     * Linear scan of blockuserid for the given id. The id is parsed with Long.parseLong, so a
     * non-numeric id throws NumberFormatException; a null array returns false. Example:
     * blockuserid {5, 17} and user_id "17" returns true on the second element.
     */
    public static boolean isBlocked(City_Messages_List_Activity activity, String user_id) {
        long userinblock = Long.parseLong(user_id);
        if (activity.blockuserid != null) {
            for (long pos : activity.blockuserid) {
                if (pos == userinblock)
                    return true;
            }
        }
        return false;
    }

    /**
     * Draws a 200 by 200 filled circle whose colour comes from the last five digits of user_id,
     * with the first character of name centred on it in white bold. An empty name makes substring
     * throw StringIndexOutOfBoundsException.
     */
    public static Bitmap createAvatarBitmap(City_Messages_List_Activity activity, long user_id, String name) {
        String sym = name.substring(0, 1);

        int h = 200;
        int w = 200;
        Bitmap bmp1 = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp1);
        Paint p = new Paint();
        p.setFilterBitmap(true);
        p.setAntiAlias(true);
        p.setColor(activity.getResources().getColor(R.color.green));

        //Generation color
        String userRgb = String.valueOf(user_id);
        // Ids shorter than five digits use this fixed string instead, which guarantees the
        // substring below has at least five characters.
        if (userRgb.length() < 5)
            userRgb = "230392230";
        int len = userRgb.length();
        // Keeps the last five digits and reverses them. Example: user_id 1234567 gives "34567",
        // reversed "76543", so rgb_code starts 7, 6, 5, 4, 3.
        userRgb = userRgb.substring(len - 5);
        userRgb = new StringBuilder().append(userRgb).reverse().toString();
        // Eight slots but only the first five are filled from the digits; the rest stay "0".
        String rgb_code[] = {"0", "0", "0", "0", "0", "0", "0", "0"};
        char characters[] = userRgb.toCharArray();
        for (int i = 0; i < characters.length; i++)
            rgb_code[i] = String.valueOf(characters[i]);
        // Each channel comes from NumberParser.appendAndScale over pairs of digits: red from slots
        // 0 and 1, green from 2 and 3, blue from slots 4 and 0 with 3. With the example above that
        // is 7 and 6, 5 and 4, then 3 and 7 with 4.
        p.setColor(Color.argb(255, NumberParser.appendAndScale(new StringBuilder().append(rgb_code[0]), rgb_code[1], 2, 50),
                NumberParser.appendAndScale(new StringBuilder().append(rgb_code[2]), rgb_code[3], 2, 50),
                NumberParser.appendAndScale(new StringBuilder().append(rgb_code[4]).append(rgb_code[0]), rgb_code[3], 2, 50)));

        canvas.drawCircle(100, 100, 100, p);

        Paint p1 = new Paint();
        p1.setColor(Color.WHITE);
        p1.setTextSize(110);
        p1.setTextAlign(Paint.Align.CENTER);

        Typeface boldTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        p1.setTypeface(boldTypeface);
        p1.setFilterBitmap(true);
        p1.setAntiAlias(true);
        // Paint.ascent is negative, so subtracting half of descent plus ascent moves the baseline
        // down far enough to centre the glyph vertically in the circle.
        canvas.drawText(sym, canvas.getWidth()/2, (int) ((canvas.getHeight()/2) - ((p1.descent()+p1.ascent()) /2)), p1);
        return bmp1;
    }

    // like == 1 sends a like, anything else removes it
    public static void setMessageLike(City_Messages_List_Activity activity, int like, String messageId) {
        activity.like_message_id = messageId;
        if (like == 1) {
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder postFormBody = new MultipartBody.Builder();
            postFormBody.setType(MultipartBody.FORM);
            postFormBody.addFormDataPart("user_id", activity.getUserId());
            postFormBody.addFormDataPart("message_id", activity.like_message_id);
            postFormBody.addFormDataPart("vip_status", activity.vipStatus);
            MultipartBody formBody = postFormBody.build();
            Request.Builder requestBuilder = new Request.Builder();
            // The endpoint path is the only difference from the unlike branch below; both send the
            // same user_id, message_id and vip_status fields and pass the answer to
            // PrintingCallback.
            UrlBuilder.applyUrl(new StringBuilder(), activity.server_link, "cities/messages/like_message.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            Request request = requestBuilder.build();
            client.newCall(request).enqueue(new PrintingCallback());
        } else {
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder postFormBody = new MultipartBody.Builder();
            postFormBody.setType(MultipartBody.FORM);
            postFormBody.addFormDataPart("user_id", activity.getUserId());
            postFormBody.addFormDataPart("message_id", activity.like_message_id);
            postFormBody.addFormDataPart("vip_status", activity.vipStatus);
            MultipartBody formBody = postFormBody.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.applyUrl(new StringBuilder(), activity.server_link, "cities/messages/unlike_message.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            Request request = requestBuilder.build();
            client.newCall(request).enqueue(new PrintingCallback());
        }
    }

    /**
     * Sends the user to My_Profile_Activity when the id matches this device's user id, otherwise
     * to Other_Profile_Activity with that id; both carry the server number so the next screen uses
     * the same backend.
     */
    public static void openProfile(City_Messages_List_Activity activity, String user_id) {
        if (user_id.equals(activity.getUserId())) {
            Intent intent = new Intent(activity, My_Profile_Activity.class);
            intent.putExtra("server", activity.server);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, Other_Profile_Activity.class);
            intent.putExtra("user_id", user_id);
            intent.putExtra("server", activity.server);
            activity.startActivity(intent);
        }
    }

    /**
     * Appends the message id as msgid to the store deep link, adds the apn parameter on top of the
     * builder defaults, and returns the uri of the built link. messid is added as given, with no
     * encoding here.
     */
    public static Uri createShareLink(String messid) {
        Uri deepLink = Uri.parse("https://play.google.com/store/apps/details?id=tat.example.owner.seer&referrer=utm_source%3Dshare_message"
                + StringUtil.concat("&msgid=", messid));
        DynamicLink.Builder shortLinkTask = DynamicLinks.getInstance().createLink();
        shortLinkTask.setLink(deepLink);
        shortLinkTask.applyDefaults();
        Bundle extras = new Bundle();
        extras.putString("apn", "tat.example.owner.seer");
        shortLinkTask.parameters.putAll(extras);
        return shortLinkTask.build().getUri();
    }

    /**
     * The id sent as user_id or id in every request and compared in openProfile; it comes from
     * DeviceIds using this activity's content resolver.
     */
    public final String getUserId() {
        return DeviceIds.getUserId(getContentResolver());
    }

    /**
     * Replaces blockuserid with the stored set and reloads the list so hidden rows update. If the
     * key is absent nothing changes and no reload happens. The set's order is not fixed, which is
     * fine because only membership is checked.
     */
    public final void loadBlockedUsers() {
        if (preferences.contains("blockuserid")) {
            Set<String> stringSet = preferences.getStringSet("blockuserid", new HashSet<>());
            this.blockuserid = new long[stringSet.size()];
            int i = 0;
            for (String str : stringSet) {
                this.blockuserid[i] = Long.parseLong(str);
                i++;
            }
            ReloadMessages();
        }
    }

    /**
     * Same pattern as loadBlockedUsers but for liked message ids, parsed as int to match
     * Integer.parseInt of messageId in the adapter; it does not reload the list by itself.
     */
    public final void loadLikedMessages() {
        if (preferences.contains("mesidlike")) {
            Set<String> stringSet = preferences.getStringSet("mesidlike", new HashSet<>());
            this.ids_like_messages = new int[stringSet.size()];
            int i = 0;
            for (String str : stringSet) {
                this.ids_like_messages[i] = Integer.parseInt(str);
                i++;
            }
        }
    }

    /**
     * Returns the MD5 of ANDROID_ID as 32 hex characters, two per byte; the results are compared
     * with the testdevices entries to choose test ad units. If MD5 is unavailable it returns an
     * empty string, which matches none of them.
     */
    public final String getHashedDeviceId() {
        int i;
        String android_id, fin;
        android_id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(android_id.getBytes());
            byte[] fi = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for(i=0; i<fi.length; i++){
                // Masking with 0xFF turns a negative byte into 0 to 255 before formatting, so byte
                // -1 becomes 255 and prints "FF" rather than a sign-extended value.
                sb.append(String.format("%02X", 0xFF & fi[i]));
            }
            fin = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            fin = "";
        }
        return fin.toUpperCase();
    }

    /**
     * Shows whichever rewarded ad onCreate chose by locale: connect_to_appmetrika picks
     * mRewardedAd, otherwise mInterstitialAd with RewardGrantTask as its reward handler. If the
     * chosen ad has not loaded yet, the user gets a bad-connection toast instead.
     */
    public final void showRewardedAd(){
        if (connect_to_appmetrika) {
            if (mRewardedAd != null) {
                mRewardedAd.show(this);
            } else {
                showToast(getResources().getString(R.string.your_internet_connection_is_very_bad));
            }
        } else {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this, new RewardGrantTask(this));
            } else
                showToast(getResources().getString(R.string.your_internet_connection_is_very_bad));
        }
    }

    /**
     * Goes through runOnUiThread, so network callbacks can call this from background threads.
     */
    public final void showToast(String s){
        runOnUiThread(new V4(this,
                2,s));
    }

    /**
     * Shows the terms-of-use dialog with a checkbox. The positive button's listener is set after
     * show because getButton returns null before the dialog is shown, and replacing the button's
     * own listener stops the dialog from closing on OK, leaving TermsCheckClickListener to decide
     * based on the checkbox.
     */
    public final void showTermsDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(City_Messages_List_Activity.this);

        View view=View.inflate( this, R.layout.messages_city_terms_of_use, null );
        CheckBox credentials_cb = view.findViewById(R.id.credentials_cb);
        TextView dialog_accept_1 = view.findViewById(R.id.dialog_accept_1);

        builder.setView(view);

        builder.setTitle( R.string.use_not_allowed );
        builder.setMessage( R.string.mess_dial_to_accept_conditions );

        builder.setPositiveButton( R.string.ok ,new NoOpDialogClickListener() ).setNegativeButton( R.string.cancel ,new ChoiceClickListener(0) );
        final AlertDialog dialog = builder.create();
        dialog.show();

        dialog_accept_1.setOnClickListener(new TermsAcceptClickListener(this,dialog));

        Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        b.setOnClickListener(new TermsCheckClickListener(this,credentials_cb,dialog));
    }

    /**
     * An empty name shows as the localized guest string; a null text throws.
     */
    public final String textOrDefault(String text) {
        return text.equals("") ? getResources().getString(R.string.guest): text;
    }

    @Override
    public final void onBackPressed() {
        playClickSound();
        finish();
    }

    /**
     * Sets up the whole screen in order: ad test devices, window flag, analytics, intent extras,
     * server addresses, list and header, paid state, ads, sound, listeners, the first load and the
     * result launcher.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.messages_cities_activity);
        testdevices.add("BB092ECD0D384CED235E7DF1BD8AC5B3");
        testdevices.add("9729EDCC4CB1188147F5E749A8836593");
        testdevices.add("FB57D59EC73BCA0ACE8CFBDC0196033C");
        testdevices.add("F226446FCD7F4A690D630C6254CE4AD2");
        testdevices.add("8F56EC18614C87B507CE50950403C6D2");
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        new Thread(new Q0(1,this)).start();
        // A NullPointerException from the analytics call is swallowed so it cannot stop the rest
        // of setup.
        try{
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.a(bundle_appmetrika,"open_city_messages_list_activity");
        }catch (NullPointerException ignored){

        }
        Intent intent = getIntent();
        // Defaults to server 1 when the extra is missing.
        server=intent.getIntExtra("server",1);
        latitude = intent.getStringExtra("lat");
        longitude = intent.getStringExtra("lon");
        int paystatus = intent.getIntExtra("paystatus",0);

        String testServer = getResources().getString( R.string.testserver);
        String server_link2 = getResources().getString( R.string.server_link2);
        String server_city2 = getResources().getString(R.string.server_city2);
        String testServer2 = getResources().getString( R.string.testserver2);

        // Server 1 and 2 each map to a pair of string resources, one for server_link and one for
        // server_city.
        if (server==1){
            server_link = testServer;
            server_city = server_city2;
        }else if (server==2) {
            server_link = server_link2;
            server_city = testServer2;
        }

        listView = findViewById(R.id.listViewMessages);
        adapter = new CityMessagesAdapter(this);
        // Inflated against listView with attach false so it gets list layout params without being
        // added twice; passing false to addHeaderView makes the header unselectable. The tabs and
        // seek bar are looked up in this header, not in the activity layout.
        ViewGroup viewGroup = (ViewGroup) getLayoutInflater().inflate(R.layout.header, listView, false);
        listView.addHeaderView(viewGroup, null, false);
        tabLayout = viewGroup.findViewById(R.id.tablayout);
        seekBarRadius = viewGroup.findViewById(R.id.seekBarRadius);
        button = findViewById(R.id.button_create_message);

        progressBar = findViewById(R.id.progressbar_messages);
        progressBar.setVisibility(View.VISIBLE);

        firstTab = tabLayout.getTabAt(0);
        TabLayout.Tab tab1 = tabLayout.getTabAt(1);
        // The second tab gets a custom view from messages_updown_sort in place of its default
        // label.
        tab1.setCustomView(LayoutInflater.from(tab1.view.getContext()).inflate(R.layout.messages_updown_sort, tab1.view, false));

        // Only paystatus 1 sets verified and ads_disabled, and it sets both together. So ads load
        // exactly when paystatus is not 1.
        if (paystatus == 1) {
            paidUser = true;
            verified = true;
            ads_disabled = true;
        }

        if(verified == false || ads_disabled == false) {
            // The ru_RU locale uses the rewarded ad loader from the Yandex library and sets
            // connect_to_appmetrika, which later tells showRewardedAd which ad to use; any other
            // locale goes to loadInterstitialAd.
            if (Locale.getDefault().toString().equals("ru_RU")){
                connect_to_appmetrika = true;
                AdRequest adRequest = new AdRequest.Builder().build();
                String mRewardedAdUnitId,
                        demo_rewarded_yandex = "demo-rewarded-yandex",
                        rewardedAdUnitId = "YOUR_YANDEX_REWARDED_AD_UNIT_ID";
                // Devices whose hashed id is in this list get the demo unit id; all others get the
                // real unit id.
                if (getHashedDeviceId().equals("9729EDCC4CB1188147F5E749A8836593")
                        || getHashedDeviceId().equals("FB57D59EC73BCA0ACE8CFBDC0196033C")
                        || getHashedDeviceId().equals("8F56EC18614C87B507CE50950403C6D2")
                        || getHashedDeviceId().equals("BB092ECD0D384CED235E7DF1BD8AC5B3")
                        || getHashedDeviceId().equals("F226446FCD7F4A690D630C6254CE4AD2"))
                    mRewardedAdUnitId = demo_rewarded_yandex;
                else
                    mRewardedAdUnitId = rewardedAdUnitId;

                RewardedAdLoader mRewardedAdLoader = new RewardedAdLoader(this);
                mRewardedAdLoader.setAdLoadListener(new RewardedAdLoader2(this));
                final AdRequestConfiguration configuration = new AdRequestConfiguration.Builder(mRewardedAdUnitId).build();
                mRewardedAdLoader.loadAd(configuration);
            } else {
                connect_to_appmetrika = false;
                loadInterstitialAd();
            }
        }

        // playClickSound stays silent until soundOn is true, so clicks made before the sound has
        // loaded play nothing.
        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener2(this));
        soundId = soundPool.load(this, R.raw.zapsplat_multimedia_button_click_001, 1);

        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        seekBarRadius.setOnSeekBarChangeListener(new RatingSeekBarListener(this));

        listView.setOnScrollListener(new MessagesScrollListener(this));

        button.setOnClickListener(new TermsCheckClickListener2(this,1));

        // A new instance starts with service_is_loaded false, so this sends the first load;
        // loadMessages sets the flag to true before it sends the request.
        if (!this.service_is_loaded)
            MessageLoader.loadMessages(new MessageLoader());

        StartForResultContract contract = new StartForResultContract();
        // registerForActivityResult has to run before the activity reaches STARTED, which is why
        // it is done here in onCreate and not later.
        this.intentActivityResultLauncher = this.registerForActivityResult(contract, new ActivityResultHandler(this));

    }

    @Override
    public final void onDestroy(){
        super.onDestroy();
        // messages is static, so it is emptied here to keep rows from this screen out of the next
        // one, and the adapter is set again over the now empty list.
        if (messages != null){
            messages.clear();
            listView.setAdapter(adapter);
        }
        // Dropping the listener and the reference means the ad can no longer call back into this
        // finished activity.
        if (mRewardedAd != null) {
            mRewardedAd.setAdEventListener(null);
            mRewardedAd = null;
        }
    }

    @Override
    public final void onPause(){
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshed on every resume, so a sign-in or sign-out on another screen shows up on
        // return.
        acct = GoogleSignIn.getLastSignedInAccount(this);

        // Each flag below is cleared before its action, so it fires only once per time it is set.
        // When update is set and updown is 2, the flag is still cleared but nothing is reloaded.
        if (update) {
            update = false;
            if (updown != 2) {
                updown = 1;
                progressBar.setVisibility(View.VISIBLE);
                ReloadMessages();
            }
        }
        if (need_load_blockuserid) {
            need_load_blockuserid = false;
            loadBlockedUsers();
        }
        if (refresh_messages) {
            refresh_messages = false;
            progressBar.setVisibility(View.VISIBLE);
            ReloadMessages();
        }

        if (users_like_messages_are_loaded) {
            users_like_messages_are_loaded = false;
            // Liked ids are reread first, so the reload that loadBlockedUsers triggers when
            // blocked users are stored already draws the like marks.
            loadLikedMessages();
            loadBlockedUsers();
        }

        if (update_messages) {
            update_messages = false;
            // The dialog shows when the "termsofuse" preference is missing or holds anything other
            // than 1.
            if (!preferences.contains("termsofuse")||preferences.getInt("termsofuse", 0)!=1)
                 showTermsDialog();
        }

    }

    /**
     * Passes the coordinates, name, VIP and paid state to the create screen. It sets
     * refresh_messages first, so onResume reloads the list on return and the new message appears.
     */
    public final void createMessage () {
        playClickSound();
        Intent intent = new Intent(this, City_Create_Message_Activity.class);
        intent.putExtra("server", server);
        intent.putExtra("lat", String.valueOf(latitude));
        intent.putExtra("lon", String.valueOf(longitude));
        intent.putExtra("userName", my_user_name);
        intent.putExtra("vipstatus", vipStatus);
        intent.putExtra("paystatus", paidUser ? 1 : 0);
        refresh_messages = true;
        startActivity(intent);

    }

    /**
     * Posts UiTask to the UI thread, so this can be called from network callbacks as well.
     */
    public final void ReloadMessages() {
        runOnUiThread(new UiTask(1,this));
    }

    public final void playClickSound() {
        if (soundOn) {
            // Plays at 0.12 volume on both channels, priority 1, no loop, normal rate.
            soundPool.play(soundId, 0.12f, 0.12f, 1, 0, 1f);
        }
    }

    public final void loadInterstitialAd() {
        AdmobRequest.Builder adRequestBuilder = new AdmobRequest.Builder();
        AdmobRequest adRequest = new AdmobRequest(adRequestBuilder);
        ArrayList<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.clear();
        if(testdevices != null)
            testDeviceIds.addAll(testdevices);

        // Passes the test device ids along with 1 into RequestConfig before any ad is requested.
        MobileAds.a(new RequestConfig(testDeviceIds, 1));

        String test_id = "ca-app-pub-3940256099942544/5224354917",
                InterstitialAdUnitId = "YOUR_ADMOB_REWARDED_AD_UNIT_ID";

        // Three hashed device ids get the public test unit id, and every other device gets
        // InterstitialAdUnitId. On failure mInterstitialAd is reset to null, so showRewardedAd
        // shows the connection toast rather than a missing ad.
        GoogleRewardedAd.load(this, (getHashedDeviceId().equals("9729EDCC4CB1188147F5E749A8836593") || getHashedDeviceId().equals("FB57D59EC73BCA0ACE8CFBDC0196033C") || getHashedDeviceId().equals("8F56EC18614C87B507CE50950403C6D2") ? test_id : InterstitialAdUnitId), adRequest, new AdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadError loadAdError) {
                City_Messages_List_Activity.this.mInterstitialAd = null;
            }
            @Override
            public final void onAdLoaded(Object loadedAd) {
                GoogleRewardedAd interstitialAd = (GoogleRewardedAd) loadedAd;
                City_Messages_List_Activity.this.mInterstitialAd = interstitialAd;
                // The content callback reaches this activity through FinishHost wrapped in
                // MessagesFinishHandler.
                interstitialAd.setContentCallback(new MessagesFinishHandler(new FinishHost(City_Messages_List_Activity.this)));
            }
        });
    }

    /**
     * Draws message rows over the static messages list using the cities_messages_row layout;
     * activity and outer both refer to the enclosing activity.
     */
    public final class CityMessagesAdapter extends ArrayAdapter<MessageItem> {
        public static final int DEFAULT_VIEW_TYPE = 0;
        public final City_Messages_List_Activity activity = City_Messages_List_Activity.this;
        public final City_Messages_List_Activity outer = City_Messages_List_Activity.this;

        public CityMessagesAdapter(Context context) {
            super(context, R.layout.cities_messages_row, messages);
        }

        @Override
        @SuppressLint({"InflateParams","ViewHolder"})
        public final View getView(int position, View convertView, ViewGroup parent) {
            final MessageItem messageItem = getItem(position);
            View rowView = LayoutInflater.from(getContext()).inflate(R.layout.cities_messages_row, null);
            TextView text_title_messages = rowView.findViewById(R.id.textViewMessage);
            TextView text_user_name_Messages = rowView.findViewById(R.id.text_user_name_Messages);
            TextView text_adr_messages = rowView.findViewById(R.id.text_adr_messages);
            Button Buttoncom = rowView.findViewById(R.id.buttoncom);
            final ImageView image_avatar_messages = rowView.findViewById(R.id.image_avatar_messages);
            ImageView favatar = rowView.findViewById(R.id.favatar);
            ImageView image_image_messages = rowView.findViewById(R.id.image_image_messages);
            ImageView image_like = rowView.findViewById(R.id.image_like);
            ImageView image_comment = rowView.findViewById(R.id.image_comment);
            ImageView image_share = rowView.findViewById(R.id.image_share);
            TextView number_like_messages = rowView.findViewById(R.id.text_like_messages);
            TextView number_comment_messages = rowView.findViewById(R.id.text_comment_messages);
            TextView number_share_messages = rowView.findViewById(R.id.text_share_messages);
            City_Messages_List_Activity activity = City_Messages_List_Activity.this;

            // For a blocked author, only the name field changes, to the hidden-user text, and the
            // like, comment and share icons are hidden; the click listeners below are still
            // attached.
            if(!isBlocked(activity, String.valueOf(messageItem.user_id))){
                text_title_messages.setText(messageItem.title);
                text_user_name_Messages.setText(messageItem.user_name);
                text_adr_messages.setText(messageItem.adress);

                // A zero count leaves the layout's default text in place.
                if(messageItem.comment != 0)
                    number_comment_messages.setText(String.valueOf(messageItem.comment));
                if (messageItem.share != 0)
                    number_share_messages.setText(String.valueOf(messageItem.share));
                if (messageItem.likes != 0){
                    number_like_messages.setText(String.valueOf(messageItem.likes));
                    // Liked state is only checked when the count is non-zero. Example: messageId
                    // "42" with 42 in ids_like_messages turns the icon and count purple. A
                    // non-numeric messageId throws here.
                    int s_messid_like = Integer.parseInt(messageItem.messageId);
                    if (ids_like_messages != null){
                        for(int pos : ids_like_messages){
                            if(pos == s_messid_like) {
                                image_like.setImageResource(R.drawable.purp_lite_messcity);
                                number_like_messages.setTextColor(getResources().getColor(R.color.purp_lite));
                                break;
                            }
                        }
                    }
                }
                // An empty photo_avatar keeps the layout's default avatar.
                if (!messageItem.photo_avatar.equals("")) {
                    if(!messageItem.user_name.equals(getResources().getString(R.string.guest))){
                        // The first three characters of the photo name select the subfolder, so
                        // "abc123" loads file "abc123.jpg" from subfolder "abc"; a name shorter
                        // than three characters throws.
                        String avatar_folder = messageItem.photo_avatar.substring(0,3);
                        Picasso imageLoader = Picasso.get();
                        StringBuilder dirimg = new StringBuilder();
                        PathUtil.append(dirimg, server_link, "images/users/avatars/small/", avatar_folder, "/");
                        RequestCreator request = imageLoader.load(dirimg.append(messageItem.photo_avatar).append(".jpg").toString());
                        ImageTransformer circularTransformation = new ImageTransformer();
                        request.transform(circularTransformation);
                        request.into(image_avatar_messages, new Callback(){
                            @Override
                            public void onSuccess(){
                            }
                            @Override
                            public void onError(Exception e){
                                // Fall back to a generated avatar when the photo cannot be loaded
                                Bitmap bmp = createAvatarBitmap(City_Messages_List_Activity.this, messageItem.user_id, messageItem.user_name);
                                image_avatar_messages.setImageBitmap(bmp);
                            }
                        });
                    }else{
                        String guest = getResources().getString(R.string.guest);
                        // Guest rows skip the download and draw the initial of the guest string
                        // instead.
                        Bitmap bmp = createAvatarBitmap(activity, messageItem.user_id, guest);
                        image_avatar_messages.setImageBitmap(bmp);
                    }
                }
                // Status "1" shows the vip_st badge; any other value, including an empty one,
                // shows vip_bf.
                if (messageItem.status.equals("1"))
                    favatar.setImageResource(R.drawable.vip_st);
                else
                    favatar.setImageResource(R.drawable.vip_bf);

                // A non-zero flag shows the image view and loads the small message picture from
                // photo_folder and messageId; load errors leave the view empty.
                if (messageItem.flag_message_photo != 0) {
                    image_image_messages.setVisibility(View.VISIBLE);
                    Picasso imageLoaderi = Picasso.get();
                    imageLoaderi.load(PathJoiner.join(new StringBuilder(), messageItem.photo_folder, "images/messages/small/", messageItem.messageId, ".jpg"))
                            .into(image_image_messages, new Callback(){
                        @Override
                        public void onSuccess(){
                        }
                        @Override
                        public void onError(Exception e){
                        }
                    });
                }
            }else{
                text_user_name_Messages.setText(getResources().getString(R.string.hide_messages_user));

                image_comment.setVisibility(View.GONE);
                image_like.setVisibility(View.GONE);
                image_share.setVisibility(View.GONE);
            }

            image_image_messages.setOnClickListener(new ImageOpenClickListener(this, messageItem));
            image_avatar_messages.setOnClickListener(new MessageLoadClickListener(this, messageItem));
            text_user_name_Messages.setOnClickListener(new MessageRefreshClickListener(this, messageItem));
            Buttoncom.setOnClickListener(new MessageOptionsClickListener(this, 0, messageItem));
            image_like.setOnClickListener(new LikeToggleClickListener(this, messageItem, image_like, number_like_messages));
            image_comment.setOnClickListener(new CommentOpenClickListener(this, 0, messageItem));
            text_adr_messages.setOnClickListener(new CommentsNavClickListener(this, 0, messageItem));
            image_share.setOnClickListener(new MessageActionClickListener(this, 0, messageItem));
            return rowView;
        }
    }

    public final class MessageLoader {
        public final OkHttpClient client = new OkHttpClient();
        public final City_Messages_List_Activity activity = City_Messages_List_Activity.this;

        /**
         * Sends the current location, radius, sort direction, range and VIP status with the user
         * id, and CityMessagesLoadCallback handles the answer. service_is_loaded is set first so
         * onCreate does not send a second initial load.
         */
        public static void loadMessages(MessageLoader messageLoader) {
            City_Messages_List_Activity activity = messageLoader.outerActivity();
            activity.service_is_loaded = true;
            final MultipartBody.Builder postFormBody = new MultipartBody.Builder();
            postFormBody.setType(MultipartBody.FORM);
            postFormBody.addFormDataPart("id", activity.getUserId());
            postFormBody.addFormDataPart("lat", String.valueOf(activity.latitude));
            postFormBody.addFormDataPart("lon", String.valueOf(activity.longitude));
            postFormBody.addFormDataPart("radius", String.valueOf(activity.radius));
            postFormBody.addFormDataPart("up_or_down", String.valueOf(activity.updown));
            postFormBody.addFormDataPart("start_message", String.valueOf(activity.startmessage));
            postFormBody.addFormDataPart("end_message", String.valueOf(activity.endmessage));
            postFormBody.addFormDataPart("vip_status", activity.vipStatus);
            final MultipartBody formBody = postFormBody.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.applyUrl(new StringBuilder(), activity.server_link, "cities/messages/load_messages.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            final Request request = requestBuilder.build();
            OkHttpClient client = messageLoader.client;
            client.newCall(request).enqueue(new CityMessagesLoadCallback(messageLoader));
        }

        private City_Messages_List_Activity outerActivity() {
            return City_Messages_List_Activity.this;
        }
    }

    /**
     * One list row as the server describes it. likes is the only field that is not final, so a
     * row's like count can be changed in place while the others stay fixed.
     */
    public static final class MessageItem {
        public final String title;
        public final String user_name;
        public final String adress;
        public final String messageId;
        public final long user_id;
        public final String photo_avatar;
        public int likes;
        public final int comment;
        public final int share;
        public final int flag_message_photo;
        public final String photo_folder;
        public final String status;

        public MessageItem(String title, String user_name, String adress, String messid, long user_id, String photo_avatar, int like, int comment, int share, int flag_message_photo, String photo_folder, String status){
            this.title = title;
            this.user_name = user_name;
            this.adress = adress;
            this.messageId = messid;
            this.user_id = user_id;
            this.photo_avatar = photo_avatar;
            this.likes = like;
            this.comment = comment;
            this.share = share;
            this.flag_message_photo = flag_message_photo;
            this.photo_folder = photo_folder;
            this.status = status;
        }
    }

    public final class ActionClientHolder {
        public final OkHttpClient client = new OkHttpClient();
        public final City_Messages_List_Activity activity = City_Messages_List_Activity.this;
    }

    public final class DeleteMessageTask {
        public final OkHttpClient client = new OkHttpClient();
        public final City_Messages_List_Activity activity = City_Messages_List_Activity.this;

        /**
         * Deletes the message whose id is in activity.messageId, so that field has to be set
         * before this is called; CityMessageRetryCallback receives the response.
         */
        public static void deleteMessage(DeleteMessageTask deleteMessageTask) {
            final MultipartBody.Builder postFormBody = new MultipartBody.Builder();
            postFormBody.setType(MultipartBody.FORM);
            City_Messages_List_Activity activity = deleteMessageTask.outerActivity();
            String task = "cities/messages/delete_message.php";
            postFormBody.addFormDataPart("user_id", activity.getUserId());
            postFormBody.addFormDataPart("message_id", activity.messageId);
            postFormBody.addFormDataPart("vip_status", String.valueOf(activity.vipStatus));
            final MultipartBody formBody = postFormBody.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.applyUrl(new StringBuilder(), activity.server_link, task, requestBuilder);
            requestBuilder.method("POST", formBody);
            final Request request = requestBuilder.build();
            OkHttpClient client = deleteMessageTask.client;
            client.newCall(request).enqueue(new CityMessageRetryCallback(deleteMessageTask));
        }

        private City_Messages_List_Activity outerActivity() {
            return City_Messages_List_Activity.this;
        }
    }

    public final class ListClientHolder {
        public final OkHttpClient client = new OkHttpClient();
        public final City_Messages_List_Activity activity = City_Messages_List_Activity.this;
    }

    /** The interstitial's content callback reaches the screen through this. */
    public static final class FinishHost {
        public final City_Messages_List_Activity activity;

        public FinishHost(City_Messages_List_Activity activity) {
            this.activity = activity;
        }
    }
}
