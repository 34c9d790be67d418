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

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.WB;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.review.ReviewException;
import com.yandex.mobile.ads.impl.M8;
import com.yandex.mobile.ads.impl.U7;
import com.yandex.mobile.ads.impl.V2_2;
import com.yandex.mobile.ads.impl.W2_2;
import com.yandex.mobile.ads.impl.X4_2;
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
 * Runs one of several deferred actions chosen by id. The target's type must match what that id
 * expects, or the cast throws ClassCastException. Any id other than 0 to 5 falls to the default
 * branch.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Picks the branch in run; ids outside 0 to 5 all reach the default branch.
     */
    public final int id;
    /**
     * Cast inside run to the type the id requires.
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
        // Each branch casts the target itself, so the id and target type must be chosen together
        // wherever this runnable is built.
        switch (i) {
            case 0:
                ((com.google.android.exoplayer2.ui.b_2) obj).f(false);
                return;
            case 1:
                ((com.google.android.material.timepicker.d_2) obj).h();
                return;
            case 2:
                // The intent took too long to process. Completing the request with a null result
                // releases whoever waits on it instead of leaving it pending.
                IntentServiceConnection.BindRequest bindRequest = (IntentServiceConnection.BindRequest) obj;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + bindRequest.intent.getAction() + " finishing.");
                bindRequest.completion.setResult(null);
                return;
            case 3:
                ve.f((ve) obj);
                return;
            case 4:
                // One-time screen setup, done as a single runnable. Later steps depend on earlier
                // ones, so keep this order.
                Main_Activity main_Activity = (Main_Activity) obj;
                int zeroId = Main_Activity.ZERO_ID;
                // Mode 0 is Context.MODE_PRIVATE. prefs is assigned first because the following
                // reads go through the field.
                SharedPreferences sharedPreferences = main_Activity.getSharedPreferences("mysettings", 0);
                main_Activity.prefs = sharedPreferences;
                // Launch counter: a stored value of 4 gives started = 5, and a missing key gives
                // 1. The new count is passed to sendRequest right after.
                if (sharedPreferences.contains("start")) {
                    main_Activity.started = 1 + main_Activity.prefs.getInt("start", 0);
                } else {
                    main_Activity.started = 1;
                }
                main_Activity.sendRequest(main_Activity.started, "start");
                // When the key is absent, shown keeps its current value and loadUserInfo is asked
                // for it instead.
                if (main_Activity.prefs.contains("tellfriends")) {
                    main_Activity.shown = main_Activity.prefs.getBoolean("tellfriends", false);
                } else {
                    main_Activity.loadUserInfo("tellfriends", false);
                }
                // These flags only change when their keys exist; otherwise the fields keep
                // whatever they already hold.
                if (main_Activity.prefs.contains("likeapp")) {
                    main_Activity.likeApp = main_Activity.prefs.getBoolean("likeapp", false);
                }
                if (main_Activity.prefs.contains("likeappsuccessful")) {
                    main_Activity.likeAppSuccessful = main_Activity.prefs.getBoolean("likeappsuccessful", false);
                }
                // All views are looked up before any listener is attached below. A missing id
                // yields null here and a NullPointerException at the matching setOnClickListener.
                main_Activity.imgLimit = (ImageView) main_Activity.findViewById(R.id.limit_icon);
                main_Activity.imgLimit1 = (ImageView) main_Activity.findViewById(R.id.speed_limit_icon);
                main_Activity.imgUserLocation = (ImageView) main_Activity.findViewById(R.id.userLocationImage);
                main_Activity.sound_menu = (Button) main_Activity.findViewById(R.id.sound_menu);
                main_Activity.camera_menu = (Button) main_Activity.findViewById(R.id.camera);
                main_Activity.chat_menu = (Button) main_Activity.findViewById(R.id.chat);
                main_Activity.btnRotate = (Button) main_Activity.findViewById(R.id.btnRotate);
                main_Activity.btnZoomIn = (Button) main_Activity.findViewById(R.id.btnZoomIn);
                main_Activity.btnZoomOut = (Button) main_Activity.findViewById(R.id.btnZoomOut);
                main_Activity.button = (Button) main_Activity.findViewById(R.id.stop_changing);
                main_Activity.start = (Button) main_Activity.findViewById(R.id.start_changing);
                main_Activity.cancelButton = (Button) main_Activity.findViewById(R.id.cancel_changing);
                main_Activity.start1 = (Button) main_Activity.findViewById(R.id.share_changing);
                main_Activity.trafficButton = (Button) main_Activity.findViewById(R.id.settings);
                main_Activity.changing_traffic = (Button) main_Activity.findViewById(R.id.changing_traffic);
                main_Activity.duration_distance = (Button) main_Activity.findViewById(R.id.geo_point);
                main_Activity.left_distance = (Button) main_Activity.findViewById(R.id.changing_camera);
                main_Activity.bubble_texts = (Button) main_Activity.findViewById(R.id.duration_distance);
                main_Activity.rela_info = (Button) main_Activity.findViewById(R.id.rela_info);
                main_Activity.speed_limit_attention_icon = (Button) main_Activity.findViewById(R.id.speed_limit_attention_icon);
                main_Activity.questionButton = (Button) main_Activity.findViewById(2131361990);
                main_Activity.time_point = (TextView) main_Activity.findViewById(R.id.time_point);
                main_Activity.hours_point = (TextView) main_Activity.findViewById(R.id.hours_point);
                main_Activity.textDuration = (TextView) main_Activity.findViewById(R.id.geo_location);
                main_Activity.textDistance = (TextView) main_Activity.findViewById(R.id.duration);
                main_Activity.time_arriving = (TextView) main_Activity.findViewById(R.id.distance);
                main_Activity.distance = (TextView) main_Activity.findViewById(R.id.geo_distance);
                main_Activity.CoordinatorLayout = (CoordinatorLayout) main_Activity.findViewById(R.id.coordinator);
                // Sounds are created even when the activity is finishing; only listener wiring and
                // speech setup are skipped in that case.
                main_Activity.mp = MediaPlayer.create(main_Activity, R.raw.hard_beep);
                // At most 10 sounds can play at once; further play calls past that limit make
                // SoundPool drop a stream.
                main_Activity.soundPool = new SoundPool.Builder().setMaxStreams(10).build();
                // The listener is registered before load is called, so no load completion can be
                // missed. Loading is asynchronous, and the returned ids are valid only once their
                // load completes.
                main_Activity.soundPool.setOnLoadCompleteListener(new SoundLoadListener(main_Activity));
                main_Activity.plingSoundId = main_Activity.soundPool.load(main_Activity, R.raw.pling, 1);
                main_Activity.dunDunSoundId = main_Activity.soundPool.load(main_Activity, R.raw.dun_dun, 1);
                // Listener wiring is skipped when the activity is already finishing, so handlers
                // are never attached to a screen that is going away.
                if (!main_Activity.isFinishing()) {
                    main_Activity.camera_menu.setOnClickListener(new MenuClickListener(main_Activity, 0));
                    main_Activity.chat_menu.setOnClickListener(new CameraButtonClickListener(main_Activity));
                    main_Activity.btnRotate.setOnClickListener(new ChatButtonClickListener(main_Activity));
                    main_Activity.sound_menu.setOnClickListener(new MenuButtonClickListener(main_Activity));
                    main_Activity.btnZoomIn.setOnClickListener(new MapModeClickListener(main_Activity, 0));
                    main_Activity.btnZoomOut.setOnClickListener(new ZoomInOrHashtagDialogListener(main_Activity, 0));
                    main_Activity.button.setOnClickListener(new CameraZoomClickListener(main_Activity));
                    main_Activity.start.setOnClickListener(new com.google.android.material.textfield.o_2(1, main_Activity));
                    main_Activity.cancelButton.setOnClickListener(new ToggleOrFinishClickListener(main_Activity, 0));
                    main_Activity.trafficButton.setOnClickListener(new ToggleVisibilityOrOptionsClickListener(main_Activity, 0));
                    main_Activity.changing_traffic.setOnClickListener(new SettingsClickListener(main_Activity, 0));
                    main_Activity.start1.setOnClickListener(new ActivityActionListener(main_Activity, 0));
                    main_Activity.speed_limit_attention_icon.setOnClickListener(new MapActionListener(main_Activity, 0));
                    main_Activity.duration_distance.setOnClickListener(new LoadActionListener(main_Activity, 0));
                    main_Activity.left_distance.setOnClickListener(new FinishActionListener(main_Activity, 0));
                    main_Activity.rela_info.setOnClickListener(new ActivityActionClickListener(main_Activity, 0));
                    main_Activity.bubble_texts.setOnClickListener(new MainProfileClickListener(main_Activity));
                    main_Activity.time_point.setOnClickListener(new com.google.android.material.textfield.a_2(1, main_Activity));
                    main_Activity.hours_point.setOnClickListener(new MainLocationClickListener(main_Activity));
                    main_Activity.questionButton.setOnClickListener(new QuestionButtonClickListener(main_Activity));
                }
                main_Activity.runOnUiThread(new U7(1, main_Activity));
                // Speech is created only when the com.google.android.tts package is installed, and
                // it is bound to that engine. If the lookup throws NameNotFoundException, the
                // fallback runnable runs on the UI thread and speech stays unset.
                if (!main_Activity.isFinishing()) {
                    PackageManager packageManager = main_Activity.getPackageManager();
                    try {
                        packageManager.getPackageInfo("com.google.android.tts", 0);
                        SpeechInitListener speechInitListener = new SpeechInitListener(main_Activity);
                        main_Activity.textToSpeech = new TextToSpeech(main_Activity, speechInitListener, "com.google.android.tts");
                    } catch (PackageManager.NameNotFoundException unused) {
                        main_Activity.runOnUiThread(new M8(1, main_Activity));
                    }
                }
                // Billing is set up whether or not the activity is finishing.
                main_Activity.setupBilling();
                NotificationManager notificationManager = (NotificationManager) main_Activity.getSystemService("notification");
                // NotificationChannel and createNotificationChannel exist only from API 26, so
                // older devices skip channel setup entirely.
                if (Build.VERSION.SDK_INT >= 26) {
                    NoOpHelper.run();
                    NotificationChannel channel = NotificationChannels.create(main_Activity.getResources().getString(R.string.app_name));
                    ChannelLightHelper.enableLights(channel);
                    ChannelColorHelper.setLightColor(channel);
                    ChannelVibrationHelper.enableVibration(channel);
                    notificationManager.createNotificationChannel(channel);
                    // The sound URI is built from this package name plus a numeric raw resource
                    // id, so it follows the installed package.
                    Uri soundUri = Uri.parse("android.resource://" + main_Activity.getPackageName() + "/2131820552");
                    NoOpHelper.run();
                    // The second channel is named from app_name_silent and is given the custom
                    // sound URI.
                    NotificationChannel soundChannel = NotificationChannelFactory.createChannel(main_Activity.getResources().getString(R.string.app_name_silent));
                    ChannelLightHelper.enableLights(soundChannel);
                    ChannelColorHelper.setLightColor(soundChannel);
                    ChannelVibrationHelper.enableVibration(soundChannel);
                    ChannelSounds.setChannelSound(soundChannel, soundUri);
                    notificationManager.createNotificationChannel(soundChannel);
                }
                Context applicationContext = main_Activity.getApplicationContext();
                // If getApplicationContext returns null, the activity itself serves as the context
                // for the review client.
                if (applicationContext == null) {
                    applicationContext = main_Activity;
                }
                com.google.android.play.core.review.e_2 reviewClient = new com.google.android.play.core.review.e_2(applicationContext);
                main_Activity.reviewManager = new com.google.android.play.core.review.b_2(reviewClient);
                // Request the in-app review flow
                com.google.android.play.core.review.e_2 reviewService = main_Activity.reviewManager.a;
                Logger reviewLogger = com.google.android.play.core.review.e_2.c;
                reviewLogger.log("requestInAppReview (%s)", reviewService.b);
                PendingResult reviewResult;
                // With no service connection the request fails at once instead of throwing. The
                // caller still gets a result, and its listener sees the failure.
                if (reviewService.a == null) {
                    Object[] noArgs = new Object[0];
                    // Level 6 is Log.ERROR; the message is logged only when the PlayCore tag
                    // allows errors.
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", Logger.format(reviewLogger.prefix, "Play Store app is either not installed or not the official version", noArgs));
                    }
                    Locale locale = Locale.getDefault();
                    Object[] errorArgs = new Object[2];
                    errorArgs[0] = -1;
                    HashMap messages = ErrorCodes.messages;
                    Integer errorCode = -1;
                    // If ErrorCodes.messages has no entry for -1, the text part is empty and the
                    // final message reads "Review Error(-1): ".
                    errorArgs[1] = !messages.containsKey(errorCode) ? ""
                            : (String) messages.get(errorCode)
                            + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                            + (String) ErrorCodes.names.get(errorCode) + ")";
                    String errorMessage = String.format(locale, "Review Error(%d): %s", errorArgs);
                    // The failure carries status code -1 and the formatted text inside a
                    // ReviewException.
                    Status status = new Status(-1, errorMessage);
                    reviewResult = Results.failed(new ReviewException(status));
                } else {
                    ResultSource resultSource = new ResultSource<>();
                    ServiceConnectionManager connection = reviewService.a;
                    com.google.android.play.core.review.c_2 reviewRequest = new com.google.android.play.core.review.c_2(reviewService, resultSource, resultSource);
                    // Registration and the listener are added under the connection lock so they
                    // stay consistent with other threads using pendingSources.
                    synchronized (connection.lock) {
                        connection.pendingSources.add(resultSource);
                        resultSource.pending.addListener(new WB(connection, resultSource));
                    }
                    synchronized (connection.lock) {
                        // getAndIncrement counts every request. Only the first request sees 0;
                        // later ones just log at debug level (3 is Log.DEBUG).
                        if (connection.bindCount.getAndIncrement() > 0) {
                            Logger connectionLogger = connection.logger;
                            Object[] noArgs = new Object[0];
                            if (Log.isLoggable("PlayCore", 3)) {
                                Log.d("PlayCore", Logger.format(connectionLogger.prefix, "Already connected to the service.", noArgs));
                            }
                        }
                    }
                    BindServiceRunnable bindRunnable = new BindServiceRunnable(connection, resultSource, reviewRequest);
                    // Binding and the request itself are posted to the connection's handler, so
                    // they run on its thread rather than here. The pending result is returned at
                    // once.
                    connection.getHandler().post(bindRunnable);
                    reviewResult = resultSource.pending;
                }
                // The listener is attached on both paths, so it sees an immediate failure as well
                // as a later outcome from the service.
                reviewResult.addListener(new ReviewRequestListener(main_Activity));
                ArrayList markerList = main_Activity.markerSet;
                // These entries are appended on every pass through this branch; markerSet is an
                // ArrayList, so running it twice adds duplicates.
                markerList.add("BB49147A374B377E81C6CC063EA705AD");
                markerList.add("9776ADEC9DFDEE7256FDF345A15DA224");
                markerList.add("FB32F29BB77FFF23943DA67307F8E24F");
                markerList.add("F219038E7CD721549DC26FF70551AF75");
                markerList.add("8F31CA461692AE2F8CD800B6CE444A8D");
                // The view secondBottomSheet must be a direct child of a CoordinatorLayout whose
                // behavior is BottomSheetBehavior. Otherwise setup stops here with
                // IllegalArgumentException, and no later step in this branch runs.
                ViewGroup.LayoutParams layoutParams = main_Activity.findViewById(R.id.secondBottomSheet).getLayoutParams();
                if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
                    throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
                }
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
                if (!(behavior instanceof BottomSheetBehavior)) {
                    throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
                }
                main_Activity.bottomSheetBehavior = (BottomSheetBehavior) behavior;
                main_Activity.bottomSheetBehavior.setState(5);
                main_Activity.pile_type = (TextView) main_Activity.findViewById(R.id.text_added_from_old);
                main_Activity.operator_name = (TextView) main_Activity.findViewById(R.id.officer);
                main_Activity.e_sort = (TextView) main_Activity.findViewById(R.id.super_big);
                main_Activity.is_active = (TextView) main_Activity.findViewById(R.id.is_active);
                main_Activity.connector_id = (TextView) main_Activity.findViewById(R.id.big_big);
                TextView view = (TextView) main_Activity.findViewById(R.id.information);
                main_Activity.ConnectorType = (ImageView) main_Activity.findViewById(R.id.AC3Phase);
                main_Activity.btnRefresh = (Button) main_Activity.findViewById(R.id.big_big_big);
                main_Activity.start_traffic = (Button) main_Activity.findViewById(R.id.start_traffic);
                main_Activity.change_bubble_design = (Button) main_Activity.findViewById(R.id.change);
                main_Activity.telegram = (Button) main_Activity.findViewById(R.id.telegram_button);
                main_Activity.location = (Button) main_Activity.findViewById(R.id.location_button);
                main_Activity.telegram_body = (TextView) main_Activity.findViewById(R.id.telegram_body);
                main_Activity.add_main_comment_friend2 = (TextView) main_Activity.findViewById(R.id.add_main_comment_friend2);
                main_Activity.telegram_body1 = (ImageView) main_Activity.findViewById(R.id.telegram_body1);
                main_Activity.add_main_comment_friend1 = (TextView) main_Activity.findViewById(R.id.add_main_comment_friend1);
                main_Activity.telegram_body3 = (TextView) main_Activity.findViewById(R.id.telegram_body3);
                main_Activity.telegram_body2 = (TextView) main_Activity.findViewById(R.id.telegram_body2);
                main_Activity.added_attention_speed_limit = (TextView) main_Activity.findViewById(R.id.added_attention_speed_limit);
                main_Activity.FC1 = (TextView) main_Activity.findViewById(R.id.bubble_texts);
                main_Activity.adress1 = (TextView) main_Activity.findViewById(R.id.adress1);
                main_Activity.adress2 = (TextView) main_Activity.findViewById(R.id.adress2);
                main_Activity.zip_address = (TextView) main_Activity.findViewById(R.id.zip_address);
                main_Activity.speed_limit_attention_text = (TextView) main_Activity.findViewById(R.id.speed_limit_attention_text);
                main_Activity.time_stopped3 = (TextView) main_Activity.findViewById(R.id.time_stopped3);
                main_Activity.add_main_comment1 = (TextView) main_Activity.findViewById(R.id.add_main_comment1);
                main_Activity.add_main_comment2 = (TextView) main_Activity.findViewById(R.id.add_main_comment2);
                main_Activity.add_main_comment3 = (TextView) main_Activity.findViewById(R.id.add_main_comment3);
                main_Activity.add_main_comment4 = (TextView) main_Activity.findViewById(R.id.add_main_comment4);
                main_Activity.add_main_comment5 = (TextView) main_Activity.findViewById(R.id.add_main_comment5);
                main_Activity.add_main_comment6 = (TextView) main_Activity.findViewById(R.id.add_main_comment6);
                main_Activity.add_main_comment9 = (TextView) main_Activity.findViewById(R.id.add_main_comment9);
                main_Activity.add_main_comment10 = (TextView) main_Activity.findViewById(R.id.add_main_comment10);
                main_Activity.add_main_comment11 = (TextView) main_Activity.findViewById(R.id.add_main_comment11);
                main_Activity.add_main_comment12 = (TextView) main_Activity.findViewById(R.id.add_main_comment12);
                main_Activity.add_main_comment13 = (TextView) main_Activity.findViewById(R.id.add_main_comment13);
                main_Activity.add_main_comment14 = (TextView) main_Activity.findViewById(R.id.add_main_comment14);
                main_Activity.add_main_comment7 = (TextView) main_Activity.findViewById(R.id.add_main_comment7);
                main_Activity.add_main_comment8 = (TextView) main_Activity.findViewById(R.id.add_main_comment8);
                main_Activity.add_main_comment15 = (TextView) main_Activity.findViewById(R.id.add_main_comment15);
                main_Activity.add_main_comment18 = (TextView) main_Activity.findViewById(R.id.add_main_comment18);
                main_Activity.add_main_comment19 = (TextView) main_Activity.findViewById(R.id.add_main_comment19);
                main_Activity.add_main_comment20 = (TextView) main_Activity.findViewById(R.id.add_main_comment20);
                main_Activity.add_main_comment17 = (TextView) main_Activity.findViewById(R.id.add_main_comment17);
                main_Activity.add_main_comment16 = (TextView) main_Activity.findViewById(R.id.add_main_comment16);
                main_Activity.officer_photo2 = (ImageView) main_Activity.findViewById(R.id.officer_photo2);
                main_Activity.officer_photo3 = (ImageView) main_Activity.findViewById(R.id.officer_photo3);
                main_Activity.officer_photo4 = (ImageView) main_Activity.findViewById(R.id.officer_photo4);
                main_Activity.officer_photo5 = (ImageView) main_Activity.findViewById(R.id.officer_photo5);
                main_Activity.officer_photo6 = (ImageView) main_Activity.findViewById(R.id.officer_photo6);
                main_Activity.officer_photo7 = (ImageView) main_Activity.findViewById(R.id.officer_photo7);
                main_Activity.officer_photo8 = (ImageView) main_Activity.findViewById(R.id.officer_photo8);
                main_Activity.add_main_comment = (ImageView) main_Activity.findViewById(R.id.add_main_comment);
                main_Activity.officer_photo10 = (ImageView) main_Activity.findViewById(R.id.officer_photo10);
                main_Activity.eCarImage = (ImageView) main_Activity.findViewById(R.id.officer_photo9);
                main_Activity.eCarButton = (Button) main_Activity.findViewById(R.id.eCarButton);
                main_Activity.rateStations = (Button) main_Activity.findViewById(R.id.rateStations);
                main_Activity.stationsMap = (Button) main_Activity.findViewById(R.id.go3);
                main_Activity.tilt = (Button) main_Activity.findViewById(R.id.parking);
                main_Activity.leaveParking = (Button) main_Activity.findViewById(R.id.go2);
                main_Activity.parking = (Button) main_Activity.findViewById(R.id.tour);
                main_Activity.tourMap = (Button) main_Activity.findViewById(R.id.go);
                main_Activity.go4 = (Button) main_Activity.findViewById(R.id.go4);
                main_Activity.undoButton = (Button) main_Activity.findViewById(R.id.go5);
                main_Activity.go1 = (Button) main_Activity.findViewById(2131362065);
                // Queued on the UI thread; it runs after this branch finishes if this is already
                // on the UI thread.
                main_Activity.runOnUiThread(new ActivityTaskRunnable(1, main_Activity));
                BottomSheetBehavior bottomSheetBehavior = main_Activity.bottomSheetBehavior;
                SheetStateListener sheetStateListener = new SheetStateListener(main_Activity);
                // The state listener is added only when no equal listener is already in the
                // callback list, so repeated setup does not register one twice.
                bottomSheetBehavior.addBottomSheetCallback(sheetStateListener);
                // This is checked again because the activity may have started finishing during the
                // steps above.
                if (!main_Activity.isFinishing()) {
                    main_Activity.start_traffic.setOnClickListener(new ClickActionListener(main_Activity, 0));
                    main_Activity.btnRefresh.setOnClickListener(new MainSubscribeClickListener(main_Activity));
                    main_Activity.change_bubble_design.setOnClickListener(new MediaInsertClickListener(main_Activity, 0));
                    main_Activity.telegram.setOnClickListener(new TermsClickListener(main_Activity, 0));
                    main_Activity.location.setOnClickListener(new InfoClickListener(main_Activity, 0));
                    main_Activity.telegram_body.setOnClickListener(new ActivityNavListener(main_Activity, 0));
                    main_Activity.add_main_comment_friend2.setOnClickListener(new DialogActionListener(main_Activity, 0));
                    main_Activity.telegram_body1.setOnClickListener(new PrivacyActionListener(main_Activity, 0));
                    main_Activity.is_active.setOnClickListener(new ActivityTabClickListener(main_Activity, 0));
                    main_Activity.add_main_comment13.setOnClickListener(new CommentsClickListener(main_Activity, 0));
                    main_Activity.add_main_comment14.setOnClickListener(new ViewActionListener(main_Activity, 0));
                    main_Activity.add_main_comment7.setOnClickListener(new ActionClickListener(main_Activity, 0));
                    main_Activity.add_main_comment8.setOnClickListener(new ProfileOptionsClickListener(main_Activity, 0));
                    main_Activity.add_main_comment15.setOnClickListener(new ClickHandler(main_Activity, 1));
                    main_Activity.add_main_comment18.setOnClickListener(new ClickForwarder(main_Activity, 1));
                    main_Activity.add_main_comment19.setOnClickListener(new MainOpenClickListener(main_Activity));
                    main_Activity.add_main_comment20.setOnClickListener(new ClickRelay(1, main_Activity));
                    main_Activity.add_main_comment17.setOnClickListener(new GroupMessagesClickListener(main_Activity, 0));
                    main_Activity.add_main_comment16.setOnClickListener(new ClickSwitch(1, main_Activity));
                    main_Activity.officer_photo2.setOnClickListener(new ClickSelector(1, main_Activity));
                    main_Activity.officer_photo3.setOnClickListener(new MainSectionClickListener(main_Activity));
                    main_Activity.officer_photo4.setOnClickListener(new MainMenuClickListener(main_Activity));
                    main_Activity.officer_photo5.setOnClickListener(new MainNavClickListener(main_Activity));
                    main_Activity.officer_photo6.setOnClickListener(new V2_2(1, main_Activity));
                    main_Activity.officer_photo7.setOnClickListener(new W2_2(1, main_Activity));
                    main_Activity.officer_photo8.setOnClickListener(new ActionClickListener2(main_Activity, 0));
                    main_Activity.add_main_comment.setOnClickListener(new TermsCheckClickListener2(main_Activity, 0));
                    main_Activity.officer_photo10.setOnClickListener(new HashtagInsertClickListener(main_Activity, 0));
                    main_Activity.eCarImage.setOnClickListener(new ClickDispatcher(1, main_Activity));
                    main_Activity.eCarButton.setOnClickListener(new ClickRouter(1, main_Activity));
                    main_Activity.rateStations.setOnClickListener(new ContentTypeClickListener(main_Activity, 0));
                    main_Activity.stationsMap.setOnClickListener(new ButtonClickListener(main_Activity, 0));
                    main_Activity.tilt.setOnClickListener(new X4_2(main_Activity, 1));
                    main_Activity.leaveParking.setOnClickListener(new MultiActionClickListener(0, main_Activity));
                    main_Activity.parking.setOnClickListener(new ActionClickListener3(0, main_Activity));
                    main_Activity.tourMap.setOnClickListener(new IndexedClickListener(0, main_Activity));
                    main_Activity.go4.setOnClickListener(new IndexedFragmentClickListener(main_Activity, 0));
                    main_Activity.undoButton.setOnClickListener(new SecondaryFragmentClickListener(main_Activity, 0));
                    main_Activity.go1.setOnClickListener(new ActivityClickListener(main_Activity, 0));
                }
                return;
            case 5:
                ((CommentInfoCallback) obj).host.activity.progressBar.setVisibility(4);
                return;
            default:
                // Refreshes the group screen from scratch. It does nothing while a load is already
                // in progress, so overlapping refreshes are ignored.
                Group_Messages_List_Activity group_Messages_List_Activity = (Group_Messages_List_Activity) obj;
                if (group_Messages_List_Activity.loading) {
                    return;
                }
                ArrayList<Group_Messages_List_Activity.Message2> messageList = group_Messages_List_Activity.messages;
                // Either list may still be null before its first load; null is skipped rather than
                // cleared.
                if (messageList != null) {
                    messageList.clear();
                }
                ArrayList<Group_Messages_List_Activity.GroupInfo> groupList = group_Messages_List_Activity.groupInfos;
                if (groupList != null) {
                    groupList.clear();
                }
                // Both lists are emptied and last is reset to 0 before the loaders start, so the
                // new loads begin from the first entry.
                group_Messages_List_Activity.endMessage = 0;
                // Group info and messages load through separate loaders started one after the
                // other; neither waits for the other.
                Group_Messages_List_Activity.GroupInfoLoader.start(group_Messages_List_Activity.new GroupInfoLoader());
                Group_Messages_List_Activity.MessagesLoader.start(group_Messages_List_Activity.new MessagesLoader());
                return;
        }
    }
}
