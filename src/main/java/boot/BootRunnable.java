package boot;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.mobile.ads.impl.M8;
import com.yandex.mobile.ads.impl.V2_2;
import com.yandex.mobile.ads.impl.W2_2;

import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener2;
import app.listeners.ActionClickListener3;
import app.listeners.ActivityActionClickListener;
import app.listeners.ActivityActionListener;
import app.listeners.ActivityClickListener;
import app.listeners.ActivityNavListener;
import app.listeners.ActivityTabClickListener;
import app.listeners.ButtonClickListener;
import app.listeners.CameraButtonClickListener;
import app.listeners.CameraZoomClickListener;
import app.listeners.ChannelColorHelper;
import app.listeners.ChannelLightHelper;
import app.listeners.ChannelSounds;
import app.listeners.ChannelVibrationHelper;
import app.listeners.ChatButtonClickListener;
import app.listeners.ClickActionListener;
import app.listeners.CommentsClickListener;
import app.listeners.ContentTypeClickListener;
import app.listeners.DialogActionListener;
import app.listeners.FinishActionListener;
import app.listeners.GroupMessagesClickListener;
import app.listeners.HashtagInsertClickListener;
import app.listeners.IndexedClickListener;
import app.listeners.IndexedFragmentClickListener;
import app.listeners.InfoClickListener;
import app.listeners.LoadActionListener;
import app.listeners.MainLocationClickListener;
import app.listeners.MainMenuClickListener;
import app.listeners.MainNavClickListener;
import app.listeners.MainOpenClickListener;
import app.listeners.MainProfileClickListener;
import app.listeners.MainSectionClickListener;
import app.listeners.MainSubscribeClickListener;
import app.listeners.MapActionListener;
import app.listeners.MapModeClickListener;
import app.listeners.MediaInsertClickListener;
import app.listeners.MenuButtonClickListener;
import app.listeners.MenuClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.NoOpHelper;
import app.listeners.NotificationChannelFactory;
import app.listeners.PrivacyActionListener;
import app.listeners.ProfileOptionsClickListener;
import app.listeners.QuestionButtonClickListener;
import app.listeners.SecondaryFragmentClickListener;
import app.listeners.SettingsClickListener;
import app.listeners.SoundLoadListener;
import app.listeners.SpeechInitListener;
import app.listeners.TermsCheckClickListener2;
import app.listeners.TermsClickListener;
import app.listeners.ToggleOrFinishClickListener;
import app.listeners.ToggleVisibilityOrOptionsClickListener;
import app.listeners.ViewActionListener;
import app.listeners.ZoomInOrHashtagDialogListener;
import app.ui.ActivityTaskRunnable;
import app.ui.ClickDispatcher;
import app.ui.ClickForwarder;
import app.ui.ClickHandler;
import app.ui.ClickRelay;
import app.ui.ClickRouter;
import app.ui.ClickSelector;
import app.ui.ClickSwitch;

import java.util.ArrayList;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.SheetStateListener;

/**
 * Kind 4: the one-time setup of the map screen, started on its own thread from onCreate. It reads
 * the launch counter and prompt flags from "mysettings", binds the views of the main layout and
 * their click listeners, loads the sounds, creates the speech engine when Google's is installed,
 * starts billing, creates the two notification channels and sets up the marker sheet. This is
 * the same setup as the Main_Activity branch of app.ui.DispatchRunnable (kind 4), on the screen's
 * own field names: view by view, the ids named there are bound to the fields listed here.
 * The comment list has 10 slots: in slot n the author's name is listText(3n-2), the comment and
 * its time listText(3n-1) and listText(3n), the avatar listImage n and the actions button
 * listButton n.
 */
public final class BootRunnable implements Runnable {
    public final int kind;
    public final Main_Activity activity;

    public BootRunnable(int kind, Main_Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Main_Activity a = this.activity;
        // Mode 0 is Context.MODE_PRIVATE. A stored launch count of 4 gives 5; a missing key gives 1.
        SharedPreferences prefs = a.getSharedPreferences("mysettings", 0);
        a.prefs = prefs;
        a.started = prefs.contains("start") ? 1 + prefs.getInt("start", 0) : 1;
        a.sendRequest(a.started, "start");
        if (prefs.contains("tellfriends")) {
            a.shown = prefs.getBoolean("tellfriends", false);
        } else {
            a.loadUserInfo("tellfriends", false);
        }
        if (prefs.contains("likeapp")) {
            a.likeApp = prefs.getBoolean("likeapp", false);
        }
        if (prefs.contains("likeappsuccessful")) {
            a.likeAppSuccessful = prefs.getBoolean("likeappsuccessful", false);
        }
        // Map controls.
        a.limitSignImage = (ImageView) a.findViewById(R.id.limit_icon);
        a.limitTypeImage = (ImageView) a.findViewById(R.id.speed_limit_icon);
        a.compassImage = (ImageView) a.findViewById(R.id.userLocationImage);
        a.menuButton = (Button) a.findViewById(R.id.sound_menu);
        a.sideButton1 = (Button) a.findViewById(R.id.camera);
        a.sideButton2 = (Button) a.findViewById(R.id.chat);
        a.chatButton = (Button) a.findViewById(R.id.btnRotate);
        a.followButton = (Button) a.findViewById(R.id.btnZoomIn);
        a.sideButton3 = (Button) a.findViewById(R.id.btnZoomOut);
        a.sideButton4 = (Button) a.findViewById(R.id.stop_changing);
        a.sideButton5 = (Button) a.findViewById(R.id.start_changing);
        a.cancelButton = (Button) a.findViewById(R.id.cancel_changing);
        a.radiusButton = (Button) a.findViewById(R.id.share_changing);
        a.sideButton6 = (Button) a.findViewById(R.id.settings);
        a.radiusPanelButton = (Button) a.findViewById(R.id.changing_traffic);
        a.confirmCameraButton = (Button) a.findViewById(R.id.geo_point);
        a.rejectCameraButton = (Button) a.findViewById(R.id.changing_camera);
        a.profileButton = (Button) a.findViewById(R.id.duration_distance);
        a.medalButton = (Button) a.findViewById(R.id.rela_info);
        a.portraitOnlyButton = (Button) a.findViewById(R.id.speed_limit_attention_icon);
        a.resetSpeedButton = (Button) a.findViewById(2131361990);
        a.routeSpeedText = (TextView) a.findViewById(R.id.time_point);
        a.segmentSpeedText = (TextView) a.findViewById(R.id.hours_point);
        a.speedText = (TextView) a.findViewById(R.id.geo_location);
        a.distanceText = (TextView) a.findViewById(R.id.duration);
        a.distanceUnitText = (TextView) a.findViewById(R.id.distance);
        a.userCountText = (TextView) a.findViewById(R.id.geo_distance);
        a.coordinatorLayout = (CoordinatorLayout) a.findViewById(R.id.coordinator);
        a.chatBadge = a.findViewById(R.id.chat_badge);
        a.loadingPanel = a.findViewById(R.id.loading_panel);
        a.speedPanel = a.findViewById(R.id.speed_panel);
        // At most 10 sounds play at once. The listener is registered before loading so that no
        // completion is missed.
        a.mediaPlayer = MediaPlayer.create(a, R.raw.hard_beep);
        a.soundPool = new SoundPool.Builder().setMaxStreams(10).build();
        a.soundPool.setOnLoadCompleteListener(new SoundLoadListener(a));
        a.plingSoundId = a.soundPool.load(a, R.raw.pling, 1);
        a.dunDunSoundId = a.soundPool.load(a, R.raw.dun_dun, 1);
        if (!a.isFinishing()) {
            a.sideButton1.setOnClickListener(new MenuClickListener(a, 0));
            a.sideButton2.setOnClickListener(new CameraButtonClickListener(a));
            a.chatButton.setOnClickListener(new ChatButtonClickListener(a));
            a.menuButton.setOnClickListener(new MenuButtonClickListener(a));
            a.followButton.setOnClickListener(new MapModeClickListener(a, 0));
            a.sideButton3.setOnClickListener(new ZoomInOrHashtagDialogListener(a, 0));
            a.sideButton4.setOnClickListener(new CameraZoomClickListener(a));
            a.cancelButton.setOnClickListener(new ToggleOrFinishClickListener(a, 0));
            a.sideButton6.setOnClickListener(new ToggleVisibilityOrOptionsClickListener(a, 0));
            a.radiusPanelButton.setOnClickListener(new SettingsClickListener(a, 0));
            a.radiusButton.setOnClickListener(new ActivityActionListener(a, 0));
            a.portraitOnlyButton.setOnClickListener(new MapActionListener(a, 0));
            a.confirmCameraButton.setOnClickListener(new LoadActionListener(a, 0));
            a.rejectCameraButton.setOnClickListener(new FinishActionListener(a, 0));
            a.medalButton.setOnClickListener(new ActivityActionClickListener(a, 0));
            a.profileButton.setOnClickListener(new MainProfileClickListener(a));
            a.segmentSpeedText.setOnClickListener(new MainLocationClickListener(a));
            a.resetSpeedButton.setOnClickListener(new QuestionButtonClickListener(a));
        }
        // Speech uses Google's engine only; without it M8 offers to install it.
        if (!a.isFinishing()) {
            PackageManager packageManager = a.getPackageManager();
            try {
                packageManager.getPackageInfo("com.google.android.tts", 0);
                a.textToSpeech = new TextToSpeech(a, new SpeechInitListener(a), "com.google.android.tts");
            } catch (PackageManager.NameNotFoundException unused) {
                a.runOnUiThread(new M8(1, a));
            }
        }
        a.setupBilling();
        // Channels exist from API 26. The second one plays the app's own sound.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) a.getSystemService("notification");
            NoOpHelper.noOp();
            NotificationChannel channel = NotificationChannelFactory.createChannel(a.getResources().getString(R.string.app_name));
            ChannelLightHelper.enableLights(channel);
            ChannelColorHelper.setLightColor(channel);
            ChannelVibrationHelper.enableVibration(channel);
            notificationManager.createNotificationChannel(channel);
            Uri soundUri = Uri.parse("android.resource://" + a.getPackageName() + "/2131820552");
            NoOpHelper.noOp();
            NotificationChannel soundChannel = NotificationChannelFactory.createChannel(a.getResources().getString(R.string.app_name_silent));
            ChannelLightHelper.enableLights(soundChannel);
            ChannelColorHelper.setLightColor(soundChannel);
            ChannelVibrationHelper.enableVibration(soundChannel);
            ChannelSounds.setChannelSound(soundChannel, soundUri);
            notificationManager.createNotificationChannel(soundChannel);
        }
        // Test devices of the AdMob request configuration; each run of the setup appends them.
        ArrayList markerSet = a.markerSet;
        markerSet.add("BB49147A374B377E81C6CC063EA705AD");
        markerSet.add("9776ADEC9DFDEE7256FDF345A15DA224");
        markerSet.add("FB32F29BB77FFF23943DA67307F8E24F");
        markerSet.add("F219038E7CD721549DC26FF70551AF75");
        markerSet.add("8F31CA461692AE2F8CD800B6CE444A8D");
        // The marker sheet must be a direct child of the CoordinatorLayout with a
        // BottomSheetBehavior; otherwise the setup stops here.
        ViewGroup.LayoutParams layoutParams = a.findViewById(R.id.secondBottomSheet).getLayoutParams();
        if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
        if (!(behavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        a.bottomSheetBehavior = (BottomSheetBehavior<View>) behavior;
        a.bottomSheetBehavior.setState(5);
        a.markerAgeText = (TextView) a.findViewById(R.id.text_added_from_old);
        a.markerTypeText = (TextView) a.findViewById(R.id.officer);
        a.markerLimitText = (TextView) a.findViewById(R.id.super_big);
        a.markerDescriptionText = (TextView) a.findViewById(R.id.is_active);
        a.markerCommentsText = (TextView) a.findViewById(R.id.big_big);
        a.statusView = a.findViewById(R.id.information);
        a.markerTypeImage = (ImageView) a.findViewById(R.id.AC3Phase);
        a.sendButton = (Button) a.findViewById(R.id.big_big_big);
        a.closeButton = (Button) a.findViewById(R.id.start_traffic);
        a.markerActionButton = (Button) a.findViewById(R.id.change);
        a.addButton = (Button) a.findViewById(R.id.telegram_button);
        a.shareButton = (Button) a.findViewById(R.id.location_button);
        a.groupNameText = (TextView) a.findViewById(R.id.telegram_body);
        a.groupInfoText = (TextView) a.findViewById(R.id.add_main_comment_friend2);
        a.groupAvatarImage = (ImageView) a.findViewById(R.id.telegram_body1);
        a.listText1 = (TextView) a.findViewById(R.id.add_main_comment13);
        a.listText2 = (TextView) a.findViewById(R.id.add_main_comment1);
        a.listText3 = (TextView) a.findViewById(R.id.add_main_comment2);
        a.listText4 = (TextView) a.findViewById(R.id.add_main_comment14);
        a.listText5 = (TextView) a.findViewById(R.id.add_main_comment3);
        a.listText6 = (TextView) a.findViewById(R.id.add_main_comment4);
        a.listText7 = (TextView) a.findViewById(R.id.add_main_comment7);
        a.listText8 = (TextView) a.findViewById(R.id.add_main_comment5);
        a.listText9 = (TextView) a.findViewById(R.id.add_main_comment6);
        a.listText10 = (TextView) a.findViewById(R.id.add_main_comment8);
        a.listText11 = (TextView) a.findViewById(R.id.add_main_comment9);
        a.listText12 = (TextView) a.findViewById(R.id.add_main_comment10);
        a.listText13 = (TextView) a.findViewById(R.id.add_main_comment15);
        a.listText14 = (TextView) a.findViewById(R.id.add_main_comment11);
        a.listText15 = (TextView) a.findViewById(R.id.add_main_comment12);
        a.listText16 = (TextView) a.findViewById(R.id.add_main_comment18);
        a.listText17 = (TextView) a.findViewById(R.id.add_main_comment_friend1);
        a.listText18 = (TextView) a.findViewById(R.id.telegram_body2);
        a.listText19 = (TextView) a.findViewById(R.id.add_main_comment19);
        a.listText20 = (TextView) a.findViewById(R.id.telegram_body3);
        a.listText21 = (TextView) a.findViewById(R.id.added_attention_speed_limit);
        a.listText22 = (TextView) a.findViewById(R.id.add_main_comment20);
        a.listText23 = (TextView) a.findViewById(R.id.bubble_texts);
        a.listText24 = (TextView) a.findViewById(R.id.adress1);
        a.listText25 = (TextView) a.findViewById(R.id.add_main_comment17);
        a.listText26 = (TextView) a.findViewById(R.id.adress2);
        a.listText27 = (TextView) a.findViewById(R.id.zip_address);
        a.listText28 = (TextView) a.findViewById(R.id.add_main_comment16);
        a.listText29 = (TextView) a.findViewById(R.id.speed_limit_attention_text);
        a.listText30 = (TextView) a.findViewById(R.id.time_stopped3);
        a.listImage1 = (ImageView) a.findViewById(R.id.officer_photo2);
        a.listImage2 = (ImageView) a.findViewById(R.id.officer_photo3);
        a.listImage3 = (ImageView) a.findViewById(R.id.officer_photo4);
        a.listImage4 = (ImageView) a.findViewById(R.id.officer_photo5);
        a.listImage5 = (ImageView) a.findViewById(R.id.officer_photo6);
        a.listImage6 = (ImageView) a.findViewById(R.id.officer_photo7);
        a.listImage7 = (ImageView) a.findViewById(R.id.officer_photo8);
        a.listImage8 = (ImageView) a.findViewById(R.id.add_main_comment);
        a.listImage9 = (ImageView) a.findViewById(R.id.officer_photo10);
        a.listImage10 = (ImageView) a.findViewById(R.id.officer_photo9);
        a.listButton1 = (Button) a.findViewById(R.id.eCarButton);
        a.listButton2 = (Button) a.findViewById(R.id.rateStations);
        a.listButton3 = (Button) a.findViewById(R.id.go3);
        a.listButton4 = (Button) a.findViewById(R.id.parking);
        a.listButton5 = (Button) a.findViewById(R.id.go2);
        a.listButton6 = (Button) a.findViewById(R.id.tour);
        a.listButton7 = (Button) a.findViewById(R.id.go);
        a.listButton8 = (Button) a.findViewById(R.id.go4);
        a.listButton9 = (Button) a.findViewById(R.id.go5);
        a.listButton10 = (Button) a.findViewById(2131362065);
        a.runOnUiThread(new ActivityTaskRunnable(1, a));
        SheetStateListener sheetStateListener = new SheetStateListener(a);
        a.bottomSheetBehavior.removeBottomSheetCallback(sheetStateListener);
        a.bottomSheetBehavior.addBottomSheetCallback(sheetStateListener);
        if (!a.isFinishing()) {
            a.closeButton.setOnClickListener(new ClickActionListener(a, 0));
            a.sendButton.setOnClickListener(new MainSubscribeClickListener(a));
            a.markerActionButton.setOnClickListener(new MediaInsertClickListener(a, 0));
            a.addButton.setOnClickListener(new TermsClickListener(a, 0));
            a.shareButton.setOnClickListener(new InfoClickListener(a, 0));
            a.groupNameText.setOnClickListener(new ActivityNavListener(a, 0));
            a.groupInfoText.setOnClickListener(new DialogActionListener(a, 0));
            a.groupAvatarImage.setOnClickListener(new PrivacyActionListener(a, 0));
            a.markerDescriptionText.setOnClickListener(new ActivityTabClickListener(a, 0));
            a.listText1.setOnClickListener(new CommentsClickListener(a, 0));
            a.listText4.setOnClickListener(new ViewActionListener(a, 0));
            a.listText7.setOnClickListener(new ActionClickListener(a, 0));
            a.listText10.setOnClickListener(new ProfileOptionsClickListener(a, 0));
            a.listText13.setOnClickListener(new ClickHandler(a, 1));
            a.listText16.setOnClickListener(new ClickForwarder(a, 1));
            a.listText19.setOnClickListener(new MainOpenClickListener(a));
            a.listText22.setOnClickListener(new ClickRelay(1, a));
            a.listText25.setOnClickListener(new GroupMessagesClickListener(a, 0));
            a.listText28.setOnClickListener(new ClickSwitch(1, a));
            a.listImage1.setOnClickListener(new ClickSelector(1, a));
            a.listImage2.setOnClickListener(new MainSectionClickListener(a));
            a.listImage3.setOnClickListener(new MainMenuClickListener(a));
            a.listImage4.setOnClickListener(new MainNavClickListener(a));
            a.listImage5.setOnClickListener(new V2_2(1, a));
            a.listImage6.setOnClickListener(new W2_2(1, a));
            a.listImage7.setOnClickListener(new ActionClickListener2(a, 0));
            a.listImage8.setOnClickListener(new TermsCheckClickListener2(a, 0));
            a.listImage9.setOnClickListener(new HashtagInsertClickListener(a, 0));
            a.listImage10.setOnClickListener(new ClickDispatcher(1, a));
            a.listButton1.setOnClickListener(new ClickRouter(1, a));
            a.listButton2.setOnClickListener(new ContentTypeClickListener(a, 0));
            a.listButton3.setOnClickListener(new ButtonClickListener(a, 0));
            a.listButton4.setOnClickListener(new com.yandex.mobile.ads.impl.X4_2(a, 1));
            a.listButton5.setOnClickListener(new MultiActionClickListener(0, a));
            a.listButton6.setOnClickListener(new ActionClickListener3(0, a));
            a.listButton7.setOnClickListener(new IndexedClickListener(0, a));
            a.listButton8.setOnClickListener(new IndexedFragmentClickListener(a, 0));
            a.listButton9.setOnClickListener(new SecondaryFragmentClickListener(a, 0));
            a.listButton10.setOnClickListener(new ActivityClickListener(a, 0));
        }
    }
}
