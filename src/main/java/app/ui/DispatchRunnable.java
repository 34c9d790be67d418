/*
 * Runs one of several deferred actions, chosen by an integer id, against a target object that each
 * case casts to the type it needs. Case 4 does most of the work: it sets up the main screen from
 * stored preferences, looks up its views and attaches click listeners, loads sounds, and binds a
 * text-to-speech engine when the Google TTS package is installed. It then creates notification
 * channels on API 26 and later, starts an in-app review request and hides the bottom sheet. Case 2
 * ends a messaging bind request that ran too long, case 5 hides a progress bar, and the default
 * case reloads the group message lists. The id and the target must match: a target of the wrong
 * type makes the case's cast throw ClassCastException when run is called.
 */
package app.ui;

import app.listeners.ActivityClickListener;
import app.listeners.MenuClickListener;
import app.listeners.TermsClickListener;
import app.listeners.SettingsClickListener;
import app.listeners.InfoClickListener;
import app.listeners.ActivityActionListener;
import app.listeners.ActivityNavListener;
import app.listeners.MapActionListener;
import app.listeners.DialogActionListener;
import app.listeners.LoadActionListener;
import app.listeners.PrivacyActionListener;
import app.listeners.FinishActionListener;
import app.listeners.ActivityTabClickListener;
import app.listeners.ActivityActionClickListener;
import app.listeners.CommentsClickListener;
import app.listeners.MainProfileClickListener;
import app.listeners.MainLocationClickListener;
import app.listeners.QuestionButtonClickListener;
import app.listeners.CameraButtonClickListener;
import app.listeners.ChatButtonClickListener;
import app.listeners.MenuButtonClickListener;
import app.listeners.MapModeClickListener;
import app.listeners.ZoomInOrHashtagDialogListener;
import app.listeners.CameraZoomClickListener;
import app.listeners.ToggleOrFinishClickListener;
import app.listeners.ToggleVisibilityOrOptionsClickListener;
import app.listeners.ClickActionListener;
import app.listeners.ViewActionListener;
import app.listeners.ActionClickListener;
import app.listeners.SoundLoadListener;
import app.listeners.ProfileOptionsClickListener;
import app.listeners.SpeechInitListener;
import app.listeners.MainOpenClickListener;
import app.listeners.GroupMessagesClickListener;
import app.listeners.MainSubscribeClickListener;
import app.listeners.MainSectionClickListener;
import app.listeners.MainMenuClickListener;
import app.listeners.MainNavClickListener;
import app.listeners.ActionClickListener2;
import app.listeners.ReviewRequestListener;
import app.listeners.TermsCheckClickListener2;
import app.listeners.HashtagInsertClickListener;
import app.listeners.MediaInsertClickListener;
import app.listeners.ContentTypeClickListener;
import app.listeners.ButtonClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.ActionClickListener3;
import app.listeners.IndexedClickListener;
import app.listeners.IndexedFragmentClickListener;
import app.listeners.SecondaryFragmentClickListener;
import app.listeners.NotificationChannelFactory;
import app.listeners.NoOpHelper;
import app.listeners.ChannelLightHelper;
import app.listeners.ChannelColorHelper;
import app.listeners.ChannelVibrationHelper;
import app.listeners.ChannelSounds;

import app.tasks.PendingResult;
import app.tasks.ResultSource;
import app.tasks.Results;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.WB;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.review.ReviewException;
import com.yandex.mobile.ads.impl.M8;
import com.yandex.mobile.ads.impl.U7;
import app.listeners.CommentSlot5ProfileClickListener;
import app.listeners.CommentSlot6ProfileClickListener;
import app.listeners.CommentActionsOrMediaClickListener;
import com.yandex.mobile.ads.impl.ve;

import compat.NotificationChannels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import messaging.IntentServiceConnection;

import playcore.BindServiceRunnable;
import playcore.Logger;
import playcore.ServiceConnectionManager;

import reviewerrors.ErrorCodes;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.SheetStateListener;
import tat.example.ildar.seer.cities.CommentInfoCallback;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Pairs an action id with the object that action works on; both fields are final, so the case
 * chosen and its target cannot change between construction and run.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Ids 0 through 5 have their own cases; every other value, negative ones included, falls to
     * the default branch, which expects a Group_Messages_List_Activity.
     */
    public final int id;
    /**
     * Typed as Object because each id needs a different type; the cast in the selected case is the
     * only type check.
     */
    public final Object target;

    public DispatchRunnable(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((com.google.android.exoplayer2.ui.b_2) obj).f(false);
                return;
            case 1:
                ((com.google.android.material.timepicker.d_2) obj).h();
                return;
            case 2:
                IntentServiceConnection.BindRequest bindRequest = (IntentServiceConnection.BindRequest) obj;
                // Reaching this case means the bind request is being given up on, so it logs the
                // intent's action and completes the request anyway; a null action is simply
                // printed as "null" by the string concatenation.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + bindRequest.intent.getAction() + " finishing.");
                // Completing the result with null lets anything waiting on this request go on,
                // even though the intent was not processed.
                bindRequest.completion.setResult(null);
                return;
            case 3:
                ve.f((ve) obj);
                return;
            case 4:
                Main_Activity main_Activity = (Main_Activity) obj;
                // Mode 0 is Context.MODE_PRIVATE; the preferences object is stored on the activity
                // so the following lines and later code read the same instance.
                SharedPreferences sharedPreferences = main_Activity.getSharedPreferences("mysettings", 0);
                main_Activity.prefs = sharedPreferences;
                // Launch counter: a stored value of 4 gives accountType = 5, and a missing key gives
                // 1. The new count is passed to sendRequest right after; the pay-screen checks read it.
                if (sharedPreferences.contains("start")) {
                    main_Activity.accountType = 1 + main_Activity.prefs.getInt("start", 0);
                } else {
                    main_Activity.accountType = 1;
                }
                // sendRequest is called on every run with the freshly computed count, for example
                // 5 when the stored "start" value was 4.
                main_Activity.sendRequest(main_Activity.accountType, "start");
                // When "tellfriends" is stored, shown takes its value; when it is absent, shown
                // keeps its current value and loadUserInfo is called with the key and false
                // instead.
                if (main_Activity.prefs.contains("tellfriends")) {
                    main_Activity.shown = main_Activity.prefs.getBoolean("tellfriends", false);
                } else {
                    main_Activity.loadUserInfo("tellfriends", false);
                }
                // The two like-app flags are only overwritten when their keys exist; otherwise the
                // fields keep whatever values they already had.
                if (main_Activity.prefs.contains("likeapp")) {
                    main_Activity.likeApp = main_Activity.prefs.getBoolean("likeapp", false);
                }
                if (main_Activity.prefs.contains("likeappsuccessful")) {
                    main_Activity.likeAppSuccessful = main_Activity.prefs.getBoolean("likeappsuccessful", false);
                }
                // All of these lookups must come before the listener block below, because
                // findViewById returns null for an id missing from the current layout and
                // setOnClickListener would then throw NullPointerException.
                main_Activity.limitSignImage = (ImageView) main_Activity.findViewById(R.id.limit_icon);
                main_Activity.limitTypeImage = (ImageView) main_Activity.findViewById(R.id.speed_limit_icon);
                main_Activity.compassImage = (ImageView) main_Activity.findViewById(R.id.userLocationImage);
                main_Activity.menuButton = (Button) main_Activity.findViewById(R.id.sound_menu);
                main_Activity.sideButton1 = (Button) main_Activity.findViewById(R.id.camera);
                main_Activity.sideButton2 = (Button) main_Activity.findViewById(R.id.chat);
                main_Activity.chatButton = (Button) main_Activity.findViewById(R.id.btnRotate);
                main_Activity.followButton = (Button) main_Activity.findViewById(R.id.btnZoomIn);
                main_Activity.sideButton3 = (Button) main_Activity.findViewById(R.id.btnZoomOut);
                main_Activity.sideButton4 = (Button) main_Activity.findViewById(R.id.stop_changing);
                main_Activity.sideButton5 = (Button) main_Activity.findViewById(R.id.start_changing);
                main_Activity.cancelButton = (Button) main_Activity.findViewById(R.id.cancel_changing);
                main_Activity.radiusButton = (Button) main_Activity.findViewById(R.id.share_changing);
                main_Activity.sideButton6 = (Button) main_Activity.findViewById(R.id.settings);
                main_Activity.radiusPanelButton = (Button) main_Activity.findViewById(R.id.changing_traffic);
                main_Activity.confirmCameraButton = (Button) main_Activity.findViewById(R.id.geo_point);
                main_Activity.rejectCameraButton = (Button) main_Activity.findViewById(R.id.changing_camera);
                main_Activity.profileButton = (Button) main_Activity.findViewById(R.id.duration_distance);
                main_Activity.medalButton = (Button) main_Activity.findViewById(R.id.rela_info);
                main_Activity.portraitOnlyButton = (Button) main_Activity.findViewById(R.id.speed_limit_attention_icon);
                // Looked up by a literal resource id rather than an R constant, so it must still
                // match an id in the layout after resources change.
                main_Activity.resetSpeedButton = (Button) main_Activity.findViewById(2131361990);
                main_Activity.routeSpeedText = (TextView) main_Activity.findViewById(R.id.time_point);
                main_Activity.segmentSpeedText = (TextView) main_Activity.findViewById(R.id.hours_point);
                main_Activity.speedText = (TextView) main_Activity.findViewById(R.id.geo_location);
                main_Activity.distanceText = (TextView) main_Activity.findViewById(R.id.duration);
                main_Activity.distanceUnitText = (TextView) main_Activity.findViewById(R.id.distance);
                main_Activity.userCountText = (TextView) main_Activity.findViewById(R.id.geo_distance);
                main_Activity.coordinatorLayout = (CoordinatorLayout) main_Activity.findViewById(R.id.coordinator);
                // The chat badge, the hint panel and the speed panel are read by the chat button, the
                // question button and the subscription check.
                main_Activity.chatBadge = main_Activity.findViewById(R.id.chat_badge);
                main_Activity.loadingPanel = main_Activity.findViewById(R.id.loading_panel);
                main_Activity.speedPanel = main_Activity.findViewById(R.id.speed_panel);
                // MediaPlayer.create returns null when the resource cannot be prepared, so
                // mediaPlayer may be null for code that plays it later.
                main_Activity.mediaPlayer = MediaPlayer.create(main_Activity, R.raw.hard_beep);
                // The pool allows up to 10 sounds at once; the load listener is set before either
                // load call so neither completion is missed.
                main_Activity.soundPool = new SoundPool.Builder().setMaxStreams(10).build();
                main_Activity.soundPool.setOnLoadCompleteListener(new SoundLoadListener(main_Activity));
                // load returns the sound id at once, but the sample can only be played after the
                // load-complete callback has fired for that id.
                main_Activity.plingSoundId = main_Activity.soundPool.load(main_Activity, R.raw.pling, 1);
                main_Activity.dunDunSoundId = main_Activity.soundPool.load(main_Activity, R.raw.dun_dun, 1);
                // Listeners are attached only while the activity is not finishing; the view fields
                // above are assigned either way.
                if (!main_Activity.isFinishing()) {
                    main_Activity.sideButton1.setOnClickListener(new MenuClickListener(main_Activity, 0));
                    main_Activity.sideButton2.setOnClickListener(new CameraButtonClickListener(main_Activity));
                    main_Activity.chatButton.setOnClickListener(new ChatButtonClickListener(main_Activity));
                    main_Activity.menuButton.setOnClickListener(new MenuButtonClickListener(main_Activity));
                    main_Activity.followButton.setOnClickListener(new MapModeClickListener(main_Activity, 0));
                    main_Activity.sideButton3.setOnClickListener(new ZoomInOrHashtagDialogListener(main_Activity, 0));
                    main_Activity.sideButton4.setOnClickListener(new CameraZoomClickListener(main_Activity));
                    main_Activity.sideButton5.setOnClickListener(new app.listeners.CameraZoomInClickListener(1, main_Activity));
                    main_Activity.cancelButton.setOnClickListener(new ToggleOrFinishClickListener(main_Activity, 0));
                    main_Activity.sideButton6.setOnClickListener(new ToggleVisibilityOrOptionsClickListener(main_Activity, 0));
                    main_Activity.radiusPanelButton.setOnClickListener(new SettingsClickListener(main_Activity, 0));
                    main_Activity.radiusButton.setOnClickListener(new ActivityActionListener(main_Activity, 0));
                    main_Activity.portraitOnlyButton.setOnClickListener(new MapActionListener(main_Activity, 0));
                    main_Activity.confirmCameraButton.setOnClickListener(new LoadActionListener(main_Activity, 0));
                    main_Activity.rejectCameraButton.setOnClickListener(new FinishActionListener(main_Activity, 0));
                    main_Activity.medalButton.setOnClickListener(new ActivityActionClickListener(main_Activity, 0));
                    main_Activity.profileButton.setOnClickListener(new MainProfileClickListener(main_Activity));
                    main_Activity.routeSpeedText.setOnClickListener(new com.google.android.material.textfield.a_2(1, main_Activity));
                    main_Activity.segmentSpeedText.setOnClickListener(new MainLocationClickListener(main_Activity));
                    main_Activity.resetSpeedButton.setOnClickListener(new QuestionButtonClickListener(main_Activity));
                }
                // runOnUiThread runs the runnable at once when already on the UI thread and
                // otherwise posts it to the UI thread's queue.
                main_Activity.runOnUiThread(new U7(1, main_Activity));
                if (!main_Activity.isFinishing()) {
                    PackageManager packageManager = main_Activity.getPackageManager();
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is not
                        // installed, which is what decides between the two branches; the returned
                        // info itself is not used.
                        packageManager.getPackageInfo("com.google.android.tts", 0);
                        SpeechInitListener speechInitListener = new SpeechInitListener(main_Activity);
                        // Passing the engine package name makes TextToSpeech bind to that engine;
                        // SpeechInitListener receives the status through onInit once binding
                        // finishes.
                        main_Activity.textToSpeech = new TextToSpeech(main_Activity, speechInitListener, "com.google.android.tts");
                    } catch (PackageManager.NameNotFoundException unused) {
                        // Without the engine, textToSpeech is left unassigned by this case and the
                        // M8 runnable is run on the UI thread instead.
                        main_Activity.runOnUiThread(new M8(1, main_Activity));
                    }
                }
                main_Activity.setupBilling();
                // The string "notification" is the value of Context.NOTIFICATION_SERVICE.
                NotificationManager notificationManager = (NotificationManager) main_Activity.getSystemService("notification");
                // NotificationChannel exists only from API 26; older devices skip both channels
                // and never reach createNotificationChannel.
                if (Build.VERSION.SDK_INT >= 26) {
                    NoOpHelper.noOp();
                    // The first channel has lights, light color and vibration but no sound set
                    // here, and takes its name from the app_name string.
                    NotificationChannel channel = NotificationChannels.create(main_Activity.getResources().getString(R.string.app_name));
                    ChannelLightHelper.enableLights(channel);
                    ChannelColorHelper.setLightColor(channel);
                    ChannelVibrationHelper.enableVibration(channel);
                    // createNotificationChannel may be called on every launch; for a channel id
                    // that already exists Android keeps the original light, vibration and sound
                    // settings.
                    notificationManager.createNotificationChannel(channel);
                    Uri soundUri = Uri.parse("android.resource://" + main_Activity.getPackageName() + "/2131820552");
                    NoOpHelper.noOp();
                    // The second channel is named from app_name_silent and gets the same light and
                    // vibration setup plus the custom sound URI before it is registered.
                    NotificationChannel soundChannel = NotificationChannelFactory.createChannel(main_Activity.getResources().getString(R.string.app_name_silent));
                    ChannelLightHelper.enableLights(soundChannel);
                    ChannelColorHelper.setLightColor(soundChannel);
                    ChannelVibrationHelper.enableVibration(soundChannel);
                    ChannelSounds.setChannelSound(soundChannel, soundUri);
                    notificationManager.createNotificationChannel(soundChannel);
                }
                Context applicationContext = main_Activity.getApplicationContext();
                // getApplicationContext can return null, so the activity itself is used as the
                // context in that case.
                if (applicationContext == null) {
                    applicationContext = main_Activity;
                }
                com.google.android.play.core.review.e_2 reviewClient = new com.google.android.play.core.review.e_2(applicationContext);
                main_Activity.reviewManager = new com.google.android.play.core.review.b_2(reviewClient);
                // Request the in-app review flow
                com.google.android.play.core.review.e_2 reviewService = main_Activity.reviewManager.a;
                Logger reviewLogger = com.google.android.play.core.review.e_2.c;
                // The log line includes reviewService.b through the %s placeholder.
                reviewLogger.log("requestInAppReview (%s)", reviewService.b);
                PendingResult reviewResult;
                // With no service connection the request fails at once and nothing is bound; the
                // result is an already-failed task carrying a ReviewException with status code -1.
                if (reviewService.a == null) {
                    Object[] noArgs = new Object[0];
                    // Level 6 is Log.ERROR, so the message is only written when that tag allows
                    // error logging.
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", Logger.format(reviewLogger.prefix, "Play Store app is either not installed or not the official version", noArgs));
                    }
                    Locale locale = Locale.getDefault();
                    Object[] errorArgs = new Object[2];
                    errorArgs[0] = -1;
                    HashMap messages = ErrorCodes.messages;
                    Integer errorCode = -1;
                    // The text after the code is empty when ErrorCodes.messages has no entry for
                    // -1, giving "Review Error(-1): "; otherwise the stored message and the code's
                    // name from ErrorCodes.names are appended.
                    errorArgs[1] = !messages.containsKey(errorCode) ? ""
                            : (String) messages.get(errorCode)
                            + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                            + (String) ErrorCodes.names.get(errorCode) + ")";
                    String errorMessage = String.format(locale, "Review Error(%d): %s", errorArgs);
                    Status status = new Status(-1, errorMessage);
                    reviewResult = Results.failed(new ReviewException(status));
                } else {
                    // One ResultSource is used both as the request's source and as its completion
                    // target, so the request fills the same pending result that is returned below.
                    ResultSource resultSource = new ResultSource<>();
                    ServiceConnectionManager connection = reviewService.a;
                    com.google.android.play.core.review.c_2 reviewRequest = new com.google.android.play.core.review.c_2(reviewService, resultSource, resultSource);
                    // Both blocks lock connection.lock, so adding to pendingSources and counting
                    // binds are serialized with any other code using the same connection.
                    synchronized (connection.lock) {
                        connection.pendingSources.add(resultSource);
                        // The WB listener is attached when the source is registered, so it is
                        // called once the pending result completes.
                        resultSource.pending.addListener(new WB(connection, resultSource));
                    }
                    synchronized (connection.lock) {
                        // getAndIncrement returns the old count: the first request sees 0 and logs
                        // nothing, while a second sees 1 and logs that the service is already
                        // connected.
                        if (connection.bindCount.getAndIncrement() > 0) {
                            Logger connectionLogger = connection.logger;
                            Object[] noArgs = new Object[0];
                            // Level 3 is Log.DEBUG, so this message appears only when debug
                            // logging is enabled for the tag.
                            if (Log.isLoggable("PlayCore", 3)) {
                                Log.d("PlayCore", Logger.format(connectionLogger.prefix, "Already connected to the service.", noArgs));
                            }
                        }
                    }
                    BindServiceRunnable bindRunnable = new BindServiceRunnable(connection, resultSource, reviewRequest);
                    // Binding and sending run later on the connection's handler thread, so
                    // reviewResult may still be incomplete when the listener is added below.
                    connection.getHandler().post(bindRunnable);
                    reviewResult = resultSource.pending;
                }
                // Both branches end here, so ReviewRequestListener is attached either to the
                // already-failed result or to the pending one.
                reviewResult.addListener(new ReviewRequestListener(main_Activity));
                ArrayList markerList = main_Activity.markerSet;
                // Each run of this case appends these five strings; an ArrayList does not reject
                // repeats, so running case 4 twice leaves ten entries.
                markerList.add("BB49147A374B377E81C6CC063EA705AD");
                markerList.add("9776ADEC9DFDEE7256FDF345A15DA224");
                markerList.add("FB32F29BB77FFF23943DA67307F8E24F");
                markerList.add("F219038E7CD721549DC26FF70551AF75");
                markerList.add("8F31CA461692AE2F8CD800B6CE444A8D");
                // The sheet view must sit directly in a CoordinatorLayout and carry a
                // BottomSheetBehavior; either check failing throws and ends case 4 before the
                // views and listeners below are set up.
                ViewGroup.LayoutParams layoutParams = main_Activity.findViewById(R.id.secondBottomSheet).getLayoutParams();
                if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
                    throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
                }
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
                if (!(behavior instanceof BottomSheetBehavior)) {
                    throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
                }
                main_Activity.bottomSheetBehavior = (BottomSheetBehavior) behavior;
                // State 5 is BottomSheetBehavior.STATE_HIDDEN, so the second sheet starts hidden.
                main_Activity.bottomSheetBehavior.setState(5);
                main_Activity.markerAgeText = (TextView) main_Activity.findViewById(R.id.text_added_from_old);
                main_Activity.markerTypeText = (TextView) main_Activity.findViewById(R.id.officer);
                main_Activity.markerLimitText = (TextView) main_Activity.findViewById(R.id.super_big);
                main_Activity.markerDescriptionText = (TextView) main_Activity.findViewById(R.id.is_active);
                main_Activity.markerCommentsText = (TextView) main_Activity.findViewById(R.id.big_big);
                main_Activity.statusView = (TextView) main_Activity.findViewById(R.id.information);
                main_Activity.markerTypeImage = (ImageView) main_Activity.findViewById(R.id.AC3Phase);
                main_Activity.sendButton = (Button) main_Activity.findViewById(R.id.big_big_big);
                main_Activity.closeButton = (Button) main_Activity.findViewById(R.id.start_traffic);
                main_Activity.markerActionButton = (Button) main_Activity.findViewById(R.id.change);
                main_Activity.addButton = (Button) main_Activity.findViewById(R.id.telegram_button);
                main_Activity.shareButton = (Button) main_Activity.findViewById(R.id.location_button);
                main_Activity.groupNameText = (TextView) main_Activity.findViewById(R.id.telegram_body);
                main_Activity.groupInfoText = (TextView) main_Activity.findViewById(R.id.add_main_comment_friend2);
                main_Activity.groupAvatarImage = (ImageView) main_Activity.findViewById(R.id.telegram_body1);
                main_Activity.listText17 = (TextView) main_Activity.findViewById(R.id.add_main_comment_friend1);
                main_Activity.listText20 = (TextView) main_Activity.findViewById(R.id.telegram_body3);
                main_Activity.listText18 = (TextView) main_Activity.findViewById(R.id.telegram_body2);
                main_Activity.listText21 = (TextView) main_Activity.findViewById(R.id.added_attention_speed_limit);
                main_Activity.listText23 = (TextView) main_Activity.findViewById(R.id.bubble_texts);
                main_Activity.listText24 = (TextView) main_Activity.findViewById(R.id.adress1);
                main_Activity.listText26 = (TextView) main_Activity.findViewById(R.id.adress2);
                main_Activity.listText27 = (TextView) main_Activity.findViewById(R.id.zip_address);
                main_Activity.listText29 = (TextView) main_Activity.findViewById(R.id.speed_limit_attention_text);
                main_Activity.listText30 = (TextView) main_Activity.findViewById(R.id.time_stopped3);
                main_Activity.listText2 = (TextView) main_Activity.findViewById(R.id.add_main_comment1);
                main_Activity.listText3 = (TextView) main_Activity.findViewById(R.id.add_main_comment2);
                main_Activity.listText5 = (TextView) main_Activity.findViewById(R.id.add_main_comment3);
                main_Activity.listText6 = (TextView) main_Activity.findViewById(R.id.add_main_comment4);
                main_Activity.listText8 = (TextView) main_Activity.findViewById(R.id.add_main_comment5);
                main_Activity.listText9 = (TextView) main_Activity.findViewById(R.id.add_main_comment6);
                main_Activity.listText11 = (TextView) main_Activity.findViewById(R.id.add_main_comment9);
                main_Activity.listText12 = (TextView) main_Activity.findViewById(R.id.add_main_comment10);
                main_Activity.listText14 = (TextView) main_Activity.findViewById(R.id.add_main_comment11);
                main_Activity.listText15 = (TextView) main_Activity.findViewById(R.id.add_main_comment12);
                main_Activity.listText1 = (TextView) main_Activity.findViewById(R.id.add_main_comment13);
                main_Activity.listText4 = (TextView) main_Activity.findViewById(R.id.add_main_comment14);
                main_Activity.listText7 = (TextView) main_Activity.findViewById(R.id.add_main_comment7);
                main_Activity.listText10 = (TextView) main_Activity.findViewById(R.id.add_main_comment8);
                main_Activity.listText13 = (TextView) main_Activity.findViewById(R.id.add_main_comment15);
                main_Activity.listText16 = (TextView) main_Activity.findViewById(R.id.add_main_comment18);
                main_Activity.listText19 = (TextView) main_Activity.findViewById(R.id.add_main_comment19);
                main_Activity.listText22 = (TextView) main_Activity.findViewById(R.id.add_main_comment20);
                main_Activity.listText25 = (TextView) main_Activity.findViewById(R.id.add_main_comment17);
                main_Activity.listText28 = (TextView) main_Activity.findViewById(R.id.add_main_comment16);
                main_Activity.listImage1 = (ImageView) main_Activity.findViewById(R.id.officer_photo2);
                main_Activity.listImage2 = (ImageView) main_Activity.findViewById(R.id.officer_photo3);
                main_Activity.listImage3 = (ImageView) main_Activity.findViewById(R.id.officer_photo4);
                main_Activity.listImage4 = (ImageView) main_Activity.findViewById(R.id.officer_photo5);
                main_Activity.listImage5 = (ImageView) main_Activity.findViewById(R.id.officer_photo6);
                main_Activity.listImage6 = (ImageView) main_Activity.findViewById(R.id.officer_photo7);
                main_Activity.listImage7 = (ImageView) main_Activity.findViewById(R.id.officer_photo8);
                main_Activity.listImage8 = (ImageView) main_Activity.findViewById(R.id.add_main_comment);
                main_Activity.listImage9 = (ImageView) main_Activity.findViewById(R.id.officer_photo10);
                main_Activity.listImage10 = (ImageView) main_Activity.findViewById(R.id.officer_photo9);
                main_Activity.listButton1 = (Button) main_Activity.findViewById(R.id.eCarButton);
                main_Activity.listButton2 = (Button) main_Activity.findViewById(R.id.rateStations);
                main_Activity.listButton3 = (Button) main_Activity.findViewById(R.id.go3);
                main_Activity.listButton4 = (Button) main_Activity.findViewById(R.id.parking);
                main_Activity.listButton5 = (Button) main_Activity.findViewById(R.id.go2);
                main_Activity.listButton6 = (Button) main_Activity.findViewById(R.id.tour);
                main_Activity.listButton7 = (Button) main_Activity.findViewById(R.id.go);
                main_Activity.listButton8 = (Button) main_Activity.findViewById(R.id.go4);
                main_Activity.listButton9 = (Button) main_Activity.findViewById(R.id.go5);
                // Another literal resource id that has to match the layout, like the reset-speed
                // button above.
                main_Activity.listButton10 = (Button) main_Activity.findViewById(2131362065);
                main_Activity.runOnUiThread(new ActivityTaskRunnable(1, main_Activity));
                BottomSheetBehavior bottomSheetBehavior = main_Activity.bottomSheetBehavior;
                SheetStateListener sheetStateListener = new SheetStateListener(main_Activity);
                // SheetStateListener is registered after the sheet was hidden and is called for
                // later state changes of this sheet.
                bottomSheetBehavior.addBottomSheetCallback(sheetStateListener);
                // Same finishing check as before; several listener types are given to both a text
                // and an image (for example CommentsClickListener on listText1 and listImage1), so
                // each such pair reacts the same way.
                if (!main_Activity.isFinishing()) {
                    main_Activity.closeButton.setOnClickListener(new ClickActionListener(main_Activity, 0));
                    main_Activity.sendButton.setOnClickListener(new MainSubscribeClickListener(main_Activity));
                    main_Activity.markerActionButton.setOnClickListener(new MediaInsertClickListener(main_Activity, 0));
                    main_Activity.addButton.setOnClickListener(new TermsClickListener(main_Activity, 0));
                    main_Activity.shareButton.setOnClickListener(new InfoClickListener(main_Activity, 0));
                    main_Activity.groupNameText.setOnClickListener(new ActivityNavListener(main_Activity, 0));
                    main_Activity.groupInfoText.setOnClickListener(new DialogActionListener(main_Activity, 0));
                    main_Activity.groupAvatarImage.setOnClickListener(new PrivacyActionListener(main_Activity, 0));
                    main_Activity.markerDescriptionText.setOnClickListener(new ActivityTabClickListener(main_Activity, 0));
                    main_Activity.listText1.setOnClickListener(new CommentsClickListener(main_Activity, 0));
                    main_Activity.listText4.setOnClickListener(new ViewActionListener(main_Activity, 0));
                    main_Activity.listText7.setOnClickListener(new ActionClickListener(main_Activity, 0));
                    main_Activity.listText10.setOnClickListener(new ProfileOptionsClickListener(main_Activity, 0));
                    main_Activity.listText13.setOnClickListener(new CommentSlot5ProfileClickListener(1, main_Activity));
                    main_Activity.listText16.setOnClickListener(new CommentSlot6ProfileClickListener(1, main_Activity));
                    main_Activity.listText19.setOnClickListener(new MainOpenClickListener(main_Activity));
                    main_Activity.listText22.setOnClickListener(new TermsCheckClickListener2(main_Activity, 0));
                    main_Activity.listText25.setOnClickListener(new GroupMessagesClickListener(main_Activity, 0));
                    main_Activity.listText28.setOnClickListener(new ClickDispatcher(1, main_Activity));
                    main_Activity.listImage1.setOnClickListener(new CommentsClickListener(main_Activity, 0));
                    main_Activity.listImage2.setOnClickListener(new MainSectionClickListener(main_Activity));
                    main_Activity.listImage3.setOnClickListener(new MainMenuClickListener(main_Activity));
                    main_Activity.listImage4.setOnClickListener(new MainNavClickListener(main_Activity));
                    main_Activity.listImage5.setOnClickListener(new CommentSlot5ProfileClickListener(1, main_Activity));
                    main_Activity.listImage6.setOnClickListener(new CommentSlot6ProfileClickListener(1, main_Activity));
                    main_Activity.listImage7.setOnClickListener(new ActionClickListener2(main_Activity, 0));
                    main_Activity.listImage8.setOnClickListener(new TermsCheckClickListener2(main_Activity, 0));
                    main_Activity.listImage9.setOnClickListener(new HashtagInsertClickListener(main_Activity, 0));
                    main_Activity.listImage10.setOnClickListener(new ClickDispatcher(1, main_Activity));
                    main_Activity.listButton1.setOnClickListener(new ClickRouter(1, main_Activity));
                    main_Activity.listButton2.setOnClickListener(new ContentTypeClickListener(main_Activity, 0));
                    main_Activity.listButton3.setOnClickListener(new ButtonClickListener(main_Activity, 0));
                    main_Activity.listButton4.setOnClickListener(new CommentActionsOrMediaClickListener(main_Activity, 1));
                    main_Activity.listButton5.setOnClickListener(new MultiActionClickListener(0, main_Activity));
                    main_Activity.listButton6.setOnClickListener(new ActionClickListener3(0, main_Activity));
                    main_Activity.listButton7.setOnClickListener(new IndexedClickListener(0, main_Activity));
                    main_Activity.listButton8.setOnClickListener(new IndexedFragmentClickListener(main_Activity, 0));
                    main_Activity.listButton9.setOnClickListener(new SecondaryFragmentClickListener(main_Activity, 0));
                    main_Activity.listButton10.setOnClickListener(new ActivityClickListener(main_Activity, 0));
                }
                return;
            case 5:
                ((CommentInfoCallback) obj).host.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            default:
                Group_Messages_List_Activity group_Messages_List_Activity = (Group_Messages_List_Activity) obj;
                // A refresh that arrives while loading is true is dropped entirely: nothing is
                // cleared and no loader is started.
                if (group_Messages_List_Activity.loading) {
                    return;
                }
                ArrayList<Group_Messages_List_Activity.Message2> messageList = group_Messages_List_Activity.messages;
                // The lists are cleared in place rather than replaced; a list that is still null
                // is skipped and stays null.
                if (messageList != null) {
                    messageList.clear();
                }
                ArrayList<Group_Messages_List_Activity.GroupInfo> groupList = group_Messages_List_Activity.groupInfos;
                if (groupList != null) {
                    groupList.clear();
                }
                // Both lists are emptied and last is reset to 0 before the loaders start, so the
                // new loads begin from the first entry; paging starts over as on the first load.
                group_Messages_List_Activity.endMessage = 0;
                // The scroll counters are reset together with the lists, and pageSize goes back to
                // 11, so scroll-driven paging starts from the same state as a first load.
                group_Messages_List_Activity.scrollCounter = 0;
                group_Messages_List_Activity.scrollPosition = 0;
                group_Messages_List_Activity.pageSize = 11;
                // Fresh inner loader instances are created on each refresh, bound to this
                // activity; the group info loader is started before the messages loader.
                Group_Messages_List_Activity.GroupInfoLoader.start(group_Messages_List_Activity.new GroupInfoLoader());
                Group_Messages_List_Activity.MessagesLoader.start(group_Messages_List_Activity.new MessagesLoader());
                return;
        }
    }
}
