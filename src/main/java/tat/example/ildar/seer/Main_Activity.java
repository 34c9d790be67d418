/*
 * Runs the main map screen of a speed-alert app. It loads marker rows such as cameras and speed
 * zones from one of two servers and draws them on the map. On each location tick it follows the
 * driver with the camera, warns when a matching marker comes within the alert radius, and measures
 * average speed over marked sections. onCreate picks the server by country, sends the first-open
 * request and starts setup work on background threads; onLocationTick then drives most later work
 * from the latest fix. Marker rows live in markerData, and each map marker's title is its row
 * index there, which links taps back to rows. Nested request classes each own an OkHttpClient,
 * read currentServer when sent and hand replies to callback classes, while ads, billing,
 * analytics, speech and dialogs share the public fields set by other methods.
 */
package tat.example.ildar.seer;

import urls.UrlBuilder;

import app.listeners.ToastOrMarkerRunnable;
import app.listeners.SettingsOrCancelDialogListener;
import app.listeners.NumberParser;
import app.listeners.TaskRunnable;
import app.listeners.AdBannerLoader;
import app.listeners.MainBillingListener;
import app.listeners.CircleRadiusAnimatorListener;
import app.listeners.CommentDeleteConfirmListener;
import app.listeners.IndexedStoreRunnable;
import app.listeners.CancelDialogListener2;
import app.listeners.CommentSubmitListener;
import app.listeners.DelayedActionRunnable;
import app.listeners.DialogChoiceListener;
import app.listeners.LocationSuccessListener;
import app.listeners.LocationUpdateCallback;
import app.listeners.CancelDialogListener;
import app.listeners.MessageConfirmListener;
import app.listeners.NoOpDialogClickListener;
import app.listeners.NotificationSettingsListener;
import app.listeners.UiTaskRunnable;
import app.listeners.MultiTaskRunnable;
import app.listeners.MainTaskRunnable;
import app.listeners.PrefSaveTask;
import app.listeners.ShowAdListener;
import app.listeners.ActionRunnable;
import app.listeners.IntentLocationRunnable;
import app.listeners.TermsCheckClickListener;
import app.listeners.TermsOrExpandClickListener;

import com.squareup.picasso.Transformation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.location.Location;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.internal.ads.I30;
import com.google.android.gms.internal.ads.I5_2;
import com.google.android.gms.internal.ads.Vj;
import com.google.android.gms.internal.ads.nS;
import com.google.android.gms.internal.measurement.K0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.z0_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import app.listeners.TellFriendsOrProgressHideRunnable;
import com.yandex.mobile.ads.impl.M8;
import com.yandex.mobile.ads.impl.O8;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import models.DataHolder;

import java.lang.reflect.Array;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import app.callbacks2.MultiValidator;
import app.callbacks2.UserTokenRequest;

import text.PairConcat;
import text.TripleConcat;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import icons.IconFactory;
import mapmodel.MapCircle;
import mapmodel.MapMarker;
import mapmodel.MarkerIcon;
import markerdelegate.MarkerDelegate;
import maps.CallbackWrapper;
import maps.MapController;
import location.LocationApi;
import location.LocationClient;
import location.LocationSettingsClient;
import api.ExceptionMapper;
import adholder.InterstitialHolder;
import admob.BannerRequest;
import admob.BannerSize;
import admob.BannerView;
import admob.BaseBannerView;
import textutil.BuilderText;
import pathutil.PathText;
import urlutil.UrlText;
import labels.NumberLabel;
import identity.UserIds;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import runnables.CameraButtonsRunnable;
import runnables.MarkerLocationRunnable;
import runnables.MessageRunnable;
import workers.InterstitialWorker;
import workers.ToastWorker;
import uitasks.PendingMessageRunnable;
import app.listeners.StartupRunnable;
import app.ui.DispatchRunnable;
import reports.ReportRunnable;
import adinit.InitListener;
import transforms.ImageTransformer;
import links.DynamicLinks;
import links.DynamicLink;
import fbapp.AppRegistry;
import tokens.TokenSource;
import tasks.PendingTask;
import tasks.TaskSource;
import fetch.TokenFetchRunnable;
import cameradelegate.CameraUpdateDelegate;
import app.handlers.MapUtils;
import checks.Checks;
import wrapper.WrappedObject;

import tat.example.ildar.seer.cities.Cities_List_Activity;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.menu.Menu_Activity;
import tat.example.ildar.seer.menu.Pay_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

public class Main_Activity extends FragmentActivity {
    public static final int ZERO_ID;
    /**
     * Two more names of the same constant 0 that some helpers read into unused locals.
     */
    public static final int NONE = 0;
    public static final int imageResTag = 0;
    /**
     * Latest fix; onLocationTick skips all location work while it is null. previousLocation is the
     * fix the follow camera used last, and while it is null the next follow move centers directly
     * on the fix.
     */
    public Location currentLocation;
    public Button confirmCameraButton;
    /**
     * Number of beepIfNeeded calls during the current alert. A beep fires when it equals the
     * firstAt argument or nextBeepAt, and the alert-clearing step in onLocationTick sets both back
     * to 0.
     */
    public int beepCounter;
    /**
     * When true, no ads are requested and the segment and route speed methods measure; when false
     * those methods at most show the speed-reset button.
     */
    public boolean isPaid;
    public TextView listText14;
    public boolean pausedFlag;
    public Location previousLocation;
    public Button rejectCameraButton;
    public int nextBeepAt;
    /**
     * Set in onCreate only for the ru_RU locale. It selects the Yandex banner and interstitial
     * paths over the bannerView path, and lets the speed-reset button appear for unpaid users.
     */
    public boolean useYandexAds;
    public TextView listText15;
    /**
     * Blocks the timed pay screen in onLocationTick; payScreenChecks still counts that single
     * check.
     */
    public boolean payScreenSuppressed;
    /**
     * Null until the map is ready. drawMarkers waits in one-second sleeps while it is null, and
     * most camera and style calls skip it or swallow the NullPointerException.
     */
    public MapController map;
    public Button portraitOnlyButton;
    /**
     * Read once per activity by onLocationTick (radiusModeApplied): 2 sets alertRadius to 500 m, 3
     * to 1000 m, and any other nonzero value keeps 250 m.
     */
    public int alertRadiusMode;
    public TextView listText16;
    public MediaPlayer mediaPlayer;
    public Button radiusButton;
    public boolean radiusModeApplied;
    /**
     * Options of the marker most recently built by addMarkerIfVisible or restoreSelectedMarker.
     */
    public MarkerOptions lastMarkerOptions;
    public TextView listText17;
    /**
     * Read in onResume for the termsofuse value, so it must be set before termsCheckPending
     * becomes true.
     */
    public SharedPreferences prefs;
    public Button radiusPanelButton;
    /**
     * tiltRequested is the wanted state and tiltApplied what the camera has; onLocationTick calls
     * applyTilt or resetTilt when they differ. tiltCounter only lets the tilt start once one
     * earlier requested tick was counted, and it is reset only in onDestroy.
     */
    public boolean tiltRequested;
    public long lastMarkerCreateTime;
    public TextView listText18;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Rounded to six decimals from currentLocation on every tick; used for distances, requests and
     * camera moves.
     */
    public double latitude;
    public boolean tiltApplied;
    public boolean resetButtonDisabled;
    public TextView listText19;
    public BannerView bannerView;
    public double longitude;
    public int tiltCounter;
    /**
     * While set, ten location ticks with the bottom sheet hidden bring the camera back to follow
     * mode through returnToFollow.
     */
    public boolean returnToFollowPending;
    public TextView listText20;
    public InterstitialHolder interstitialHolder;
    /**
     * Whole km/h, or mph when useMiles is set, from the latest fix; also sent with every marker
     * load.
     */
    public int speed;
    /**
     * While 0, the next moveCamera jumps instead of animating.
     */
    public int cameraMoveCount;
    public int returnToFollowTicks;
    public TextView listText21;
    public BannerRequest bannerRequest;
    public boolean locationReady;
    public boolean userMarkerAdded;
    public Toast messageToast;
    public TextView listText22;
    public BannerAdView yandexBanner;
    /**
     * Makes the first marker load in onLocationTick happen once per activity.
     */
    public boolean firstLoadStarted;
    public Toast infoToast;
    public TextView listText23;
    public InterstitialAd interstitialAd;
    /**
     * Filled from resources in onCreate; serverNumber maps it to 1 and serverTwo to 2.
     */
    public String serverOne;
    public TextView listText24;
    /**
     * Comment picked for deletion in showCommentActions, read by the delete confirmation.
     */
    public String selectedCommentId;
    public AdRequest adRequest;
    public String serverTwo;
    public boolean dialogShown;
    public MapCircle alertCircle;
    public TextView listText25;
    /**
     * Milliseconds added to server times in formatTime before they are formatted.
     */
    public long timeOffset;
    public com.android.billingclient.api.d_2 billingClient;
    public boolean cameraAlertsEnabled;
    public boolean dialogOpened;
    public boolean alertCircleShown;
    public TextView listText26;
    public int messageCount;
    public TextToSpeech textToSpeech;
    public boolean loadingShown;
    public boolean updateChecked;
    public ValueAnimator circleAnimator;
    public TextView listText27;
    public boolean markersLoading;
    /**
     * While true, announceAlert does not fall back to beeps after the alert was spoken.
     */
    public boolean ttsBusy;
    public boolean reviewRequested;
    public boolean isEeaUser;
    public TextView listText28;
    public MapMarker userMarker;
    /**
     * Heading in degrees from the latest fix, replaced by lastBearing at 5 speed units or less.
     */
    public float bearing;
    public int reserveServer;
    /**
     * Becomes 1 once retryFirstOpen moves to secondaryServer, and is passed to the cities list as
     * rezervserver.
     */
    public boolean limitSignShown;
    public String selectedMarkerAuthorId;
    public TextView listText29;
    public int radiusPanelTicks;
    public MapMarker targetMarker;
    public float lastBearing;
    /**
     * showCameras is the user switch for camera types, while camerasVisible is turned off by
     * drawMarkers above 5000 loaded markers at zoom 12 or less. Both must be true for camera types
     * to be drawn.
     */
    public boolean showCameras;
    /**
     * Limit and type of the sign now drawn; a change in either makes onLocationTick redraw the
     * sign.
     */
    public int shownLimit;
    public String selectedGroupTitle;
    public TextView listText30;
    public MapMarker selectedMarker;
    public boolean camerasVisible;
    public int shownLimitType;
    public String selectedGroupId;
    public ImageView listImage1;
    /**
     * Per-type draw switches read by addMarkerIfVisible; type 45 follows showMarkerType40.
     */
    public boolean showMarkerType9;
    public boolean menuOpened;
    public int selectedMarkerType;
    public ImageView listImage2;
    public FirebaseAnalytics analytics;
    /**
     * One row per loaded marker: 0 type, 1 latitude, 2 longitude, 3 id, 4 speed limit, 5 direction
     * in degrees with 0 for any heading, 6 direction mode, 7 route flag, 9 drawn only when 0, 10
     * age in minutes, 11 nearby flag written by the scan.
     */
    public double[][] markerData;
    public boolean showMarkerType30;
    public boolean payScreenOpened;
    public int selectedMarkerPosId;
    public ImageView listImage3;
    public BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * Copies of columns 0 to 8 of the rows that were within 5000 m at the last scan; only the scan
     * in onLocationTick rebuilds it.
     */
    public double[][] nearbyMarkers;
    public boolean showMarkerType40;
    public boolean groupsLoaded;
    public int selectedMarkerIndex;
    public ImageView listImage4;
    public com.google.android.play.core.review.b_2 reviewManager;
    /**
     * Parallel to nearbyMarkers: [0] is the distance in meters from the latest fix, and [1] is 1
     * once the marker was passed within 50 m or skipped, back to 0 beyond alertRadius.
     */
    public int[][] nearbyState;
    public boolean showMarkerType41;
    public boolean locationSettingsPending;
    public int selectedMarkerMinutes;
    public ImageView listImage5;
    public ReviewInfo reviewInfo;
    public boolean bannerAllowed;
    public boolean showMarkerType50;
    public boolean routeActive;
    public LatLng selectedMarkerPosition;
    public ImageView listImage6;
    public GoogleSignInAccount account;
    /**
     * Ad requests need adsEnabled, bannerAllowed, no payment and a network, plus adsReady on the
     * tick path. The banner and the interstitial are each requested once per bannerRequested and
     * interstitialRequested flag.
     */
    public boolean adsEnabled;
    public boolean showMarkerType60;
    public boolean routeRestart;
    public TextView markerTypeText;
    public ImageView listImage7;
    public boolean adsReady;
    public boolean showMarkerType70;
    public double routeStartLat;
    public TextView markerLimitText;
    public ImageView listImage8;
    public SoundPool soundPool;
    public boolean bannerRequested;
    public boolean showMarkerType80;
    public double routeStartLon;
    public TextView markerAgeText;
    public ImageView listImage9;
    public boolean feedbackEnabled;
    public boolean bannerClosed;
    /**
     * A scanned type must be above this value; type 9 passes regardless.
     */
    public int minMarkerType;
    public double routeLat;
    public TextView markerDescriptionText;
    public ImageView listImage10;
    public ProgressBar progressBar;
    public int clickCount;
    public int bannerClickCount;
    /**
     * Marker types the scan never alerts on, in addition to types 2, 25 and 29.
     */
    public int excludedType1;
    public double routeLon;
    public TextView markerCommentsText;
    public Button listButton1;
    public ProgressDialog progressDialog;
    public int retryCount;
    public int payScreenChecks;
    public int excludedType2;
    public double routeDistance;
    public TextView groupNameText;
    public Button listButton2;
    public String userName;
    public TextView speedText;
    public int excludedType3;
    public double routeTime;
    public TextView groupInfoText;
    public Button listButton3;
    public String userAvatar;
    public TextView distanceText;
    public int excludedType4;
    public double routeSpeed;
    public ImageView markerTypeImage;
    public Button listButton4;
    public String userCity;
    public TextView userCountText;
    public float lastZoom;
    public double lastLat;
    public long routeStartTime;
    public ImageView groupAvatarImage;
    public Button listButton5;
    public String userGroup;
    public TextView distanceUnitText;
    /**
     * Alerts speak or beep only when the speed is at least this value.
     */
    public float alertMinSpeed;
    public double lastLon;
    public boolean segmentActive;
    public Button sendButton;
    public Button listButton6;
    public String userToken;
    public TextView segmentSpeedText;
    public boolean useMiles;
    public double lastSpeedValue;
    public boolean segmentRestart;
    public Button cancelButton;
    public Button listButton7;
    /**
     * Makes the next onResume show the terms dialog unless the termsofuse preference holds 1.
     */
    public boolean termsCheckPending;
    public TextView routeSpeedText;
    /**
     * Appended after marker limits in showMarkerInfo, e.g. "60 " plus this text.
     */
    public String speedUnit;
    public double lastDistanceValue;
    public double segmentStartLat;
    public Button markerActionButton;
    public Button listButton8;
    public boolean chatOpened;
    public ImageView limitSignImage;
    /**
     * Position of the last scan; between scans distanceSinceScan is measured from here.
     */
    public double lastScanLat;
    public int commentCount;
    public double segmentStartLon;
    public Button shareButton;
    public Button listButton9;
    public ImageView limitTypeImage;
    public double lastScanLon;
    /**
     * True from the start of a camera animation until cameraCallback sees it finish or cancel;
     * moveCamera drops requests meanwhile.
     */
    public boolean cameraAnimating;
    public double segmentLat;
    public Button closeButton;
    public Button listButton10;
    public ImageView compassImage;
    public boolean profileLoaded;
    public double segmentLon;
    public EditText dialogEditText;
    public boolean selectedIsCamera;
    public boolean notificationTypeSent;
    public EditText commentEditText;
    /**
     * Time of the last marker load; the five-minute reload in onLocationTick compares against it.
     */
    public long lastMarkersLoad;
    /**
     * Taken as zoom on the next tick that has zoomPending set and no target.
     */
    public float pendingZoom;
    public double segmentDistance;
    /**
     * Skips exactly one restoreSelectedMarker call and then clears itself.
     */
    public boolean skipMarkerRestore;
    public boolean selectedIsFar;
    public boolean soundMuted;
    public Button menuButton;
    /**
     * Starts at the first tick with a fix; the pay screen check runs 45 s later.
     */
    public long payTimerStart;
    public boolean zoomPending;
    public double segmentTime;
    public TextView listText1;
    /**
     * True while the scan rebuilds the nearby arrays; blocks a second scan and the five-minute
     * reload.
     */
    public boolean scanInProgress;
    public Button chatButton;
    public boolean markersLoaded;
    /**
     * Width bucket of speedText: 1 below 10, 10 below 100, 100 above. The layout only changes when
     * the bucket does.
     */
    public int speedDigits;
    public double segmentSpeed;
    public TextView listText2;
    public boolean interstitialClicked;
    public boolean messagesLoaded;
    public Button profileButton;
    public boolean nearbyReady;
    public int segmentDigits;
    public long segmentStartTime;
    public TextView listText3;
    public boolean interstitialRequested;
    public boolean cameraButtonsShown;
    public Button medalButton;
    public int currentLimit;
    public int routeDigits;
    public double segmentLimit;
    public TextView listText4;
    public boolean interstitialLoaded;
    /**
     * Type for which the confirm and reject buttons were last offered; the same type is not
     * offered twice in a row.
     */
    public double lastPromptedType;
    public Button followButton;
    /**
     * Alerts are spoken only when ttsAvailable and voiceAlerts are both true; otherwise they beep.
     */
    public boolean voiceAlerts;
    /**
     * Route-entry state used when an alert has route flag 1; see the route branch in
     * onLocationTick.
     */
    public int routeEntryState;
    public TextView listText5;
    public boolean interstitialShown;
    /**
     * Makes the next matched marker count as passed right away.
     */
    public boolean skipNextAlert;
    public Button sideButton1;
    /**
     * Values 1 to 3 get the pay screen 45 s after the first tick, and values up to 2 get a second
     * interstitial.
     */
    public int accountType;
    public boolean ttsAvailable;
    public int segmentEntryState;
    public TextView listText6;
    /**
     * Goes from 1 to 2 when the second interstitial loads, which stops further reloads.
     */
    public int interstitialCount;
    public boolean notificationShown;
    public Button sideButton2;
    /**
     * Counts retryFirstOpen calls; after five, retries stop and a toast is shown.
     */
    public int serverSwitchCount;
    public int alertType;
    /**
     * Set from 10 speed units on; while set, the follow camera keeps looking ahead even when slow,
     * until returnToFollow clears it.
     */
    public boolean lookAhead;
    public TextView listText7;
    public long interstitialTime;
    /**
     * Makes onResume reload markers around the current fix after the cities list.
     */
    public boolean reloadOnResume;
    public Button sideButton3;
    public int alertRouteFlag;
    /**
     * True from the first direction match until the alert clears; while true, later entries also
     * count as matched.
     */
    public boolean alertMatched;
    public TextView listText8;
    public boolean chatPending;
    public Button addButton;
    public int alertDirectionMode;
    /**
     * Set when a type 5 segment starts within 50 m, cleared when one ends; type 5 markers with
     * mode 2 alert only while it is set.
     */
    public boolean segmentZoneEntered;
    public TextView listText9;
    public boolean menuPending;
    /**
     * True from a marker tap until showMarkerInfo runs; further taps are ignored meanwhile.
     */
    public boolean markerInfoLoading;
    public LocationClient locationClient;
    public Button sideButton4;
    public double alertLat;
    /**
     * Makes the alert-clearing step run once per alert.
     */
    public boolean alertCleared;
    public TextView listText10;
    public boolean medalPending;
    public boolean tokenSent;
    public LocationRequest locationRequest;
    public Button sideButton5;
    public double alertLon;
    public double targetLat;
    public TextView listText11;
    public boolean profilePending;
    /**
     * tokenAttempts caps FCM token requests at five, and tokenTicks spaces them three ticks apart.
     */
    public int tokenAttempts;
    public LocationSettingsRequest locationSettingsRequest;
    public Button resetSpeedButton;
    /**
     * 0 until the current alert was spoken, then 1, after which announceAlert beeps instead of
     * speaking again.
     */
    public int announced;
    public double targetLon;
    public TextView listText12;
    /**
     * Set when another screen is opened from here; onResume clears it and offers an interstitial.
     */
    public boolean returnedFromScreen;
    public int tokenTicks;
    public LocationUpdateCallback locationCallback;
    public Button sideButton6;
    public String announcement;
    /**
     * A target point is shown: follow mode is off, the first marker load centers on targetLat and
     * targetLon, and returnToFollow removes the target marker.
     */
    public boolean hasTarget;
    public TextView listText13;
    /**
     * Set by showMessageAfterAd when the pending message waits behind an interstitial.
     */
    public boolean toastAfterAd;
    public DataHolder dataHolder;
    /**
     * showMessagePosition searches these markers by title to select the one that matches the
     * message.
     */
    public final ArrayList markerList = new ArrayList<>();
    public final ArrayList secondaryMarkers = new ArrayList<>();
    /**
     * While true, each tick moves the camera with the driver.
     */
    public boolean followMode = true;
    /**
     * 3 follows the driver's heading, 2 keeps north up with bearing 0.
     */
    public int cameraMode = 3;
    /**
     * Meters; a marker must be closer than this to alert, and a passed marker re-arms beyond it.
     */
    public int alertRadius = 250;
    /**
     * Window for the marker direction minus the bearing: ±25° normally, widened to ±65° while an
     * alert is active and restored when it clears.
     */
    public float bearingToleranceMax = 25.0F;
    public float bearingToleranceMin = -25.0F;
    public float tilt = 0.0F;
    /**
     * Default 13. The first moveCamera uses this value whatever zoom is passed.
     */
    public float zoom = 13.0F;
    /**
     * Starts above the 3800 m threshold so that the first tick after markers load scans at once.
     */
    public int distanceSinceScan = 3801;
    /**
     * Sent as string_text with every created marker.
     */
    public String markerText = "";
    public String primaryServer;
    public String secondaryServer;
    public String currentServer;
    /**
     * 1 day, 2 night, 3 satellite. appliedMapStyle starts at 0, so the first tick with a fix
     * applies the style.
     */
    public int mapStyle;
    public int appliedMapStyle;
    /**
     * The same Bundle goes with every logAnalyticsEvent call.
     */
    public final Bundle analyticsParams;
    /**
     * Text that showPendingMessage shows; an empty string means nothing is shown.
     */
    public String pendingMessage;
    /**
     * Set when drawMarkers reaches the last row; marker taps and a pending message position wait
     * for it.
     */
    public boolean markersDrawn;
    /**
     * Ids of the ten comment rows, emptied by clearCommentList.
     */
    public String listItemId1;
    public String listItemId2;
    public String listItemId3;
    public String listItemId4;
    public String listItemId5;
    public String listItemId6;
    public String listItemId7;
    public String listItemId8;
    public String listItemId9;
    public String listItemId10;
    /**
     * While visible, the radius buttons hide after a few ticks (radiusPanelTicks).
     */
    public boolean radiusPanelVisible;
    /**
     * Set to open a screen on the next tick that has a fix; each flag is cleared before its screen
     * opens.
     */
    public boolean openCityCommentsPending;
    public boolean openRepostPending;
    public boolean showMessagePositionPending;
    public boolean openGroupMessagesPending;
    /**
     * Ids passed as extras to the city comments and group messages screens.
     */
    public String cityCommentId;
    public String repostMessageId;
    public String groupId;
    public String messageMarkerPosId;
    /**
     * Strings read with Double.parseDouble when the message position is loaded or shown, so they
     * must hold numbers by then.
     */
    public String messageLat;
    public String messageLon;
    public String inviteCode;
    /**
     * Always 1 after construction, so the notification type is sent once per activity on the first
     * tick with a fix.
     */
    public final int notificationType;
    /**
     * Set in onCreate to name the chosen server; sent as belong_server with the first-open
     * request.
     */
    public String serverLabel;
    /**
     * Handed to every camera animation so that cameraAnimating is cleared when the animation ends.
     */
    public final MapController.CameraCallback cameraCallback;
    /**
     * The selected marker as the share flow (ChoiceDialogListener kind 0) stores it: id, type and
     * coordinates as strings, and the type's display name that goes into the shared text.
     */
    public String posIdText = "";
    public String typeText = "";
    public String latText = "";
    public String lngText = "";
    public String markerTypeName = "";
    /**
     * SoundPool ids of the pling (click) and dun_dun sounds, loaded in the screen setup.
     */
    public int plingSoundId;
    public int dunDunSoundId;
    /**
     * Set once the ad consent request has been started (MultiTaskRunnable kind 0), so that it runs
     * once per activity. dataOrigin is the consent information it uses.
     */
    public boolean markerClusterEnabled;
    public com.google.android.ump.ConsentInformation dataOrigin;
    /**
     * Set when ad consent allows requests; the chat button opens the cities list only then.
     */
    public boolean localizedLanguage;
    /**
     * True while an AdMob or Yandex interstitial is on screen.
     */
    public boolean adShowing;
    /**
     * Set when the store page of the speech engine was opened, so that onResume tries to create
     * TextToSpeech again.
     */
    public boolean unusedFlag;
    /**
     * Set when the app's system settings page was opened from the location permission dialog, so
     * that onResume checks the permission again.
     */
    public boolean ttsPaused;
    /**
     * menuFlag asks onResume to register again and restart billing after the profile dialog;
     * payFlag asks it to restart billing after the pay screen was offered.
     */
    public boolean menuFlag;
    public boolean payFlag;
    /**
     * Billing state: paymentRequired is set when the billing service disconnects, restoringPurchases
     * while purchases are being restored, and checkCounter counts the subscription checks.
     */
    public boolean paymentRequired;
    public boolean restoringPurchases;
    public int checkCounter;
    /**
     * Set from the first-open reply: adsPending when ad clicks are flagged, setupDone once the
     * first-open overlay was shown.
     */
    public boolean adsPending;
    public boolean setupDone;
    /**
     * The ProbkiInfo (traffic information) setting: the map's traffic layer follows it.
     */
    public boolean speechReady;
    public boolean networkSettingsOpened;
    public boolean navigationActive;
    public boolean questionHintShown;
    /**
     * Device ids passed to the AdMob request configuration as test devices.
     */
    public final ArrayList markerSet = new ArrayList<>();
    /**
     * Launch counter ("start") and the like-app and tell-friends prompt flags read in the screen
     * setup.
     */
    public int started;
    public boolean shown;
    public boolean likeApp;
    public boolean likeAppSuccessful;
    public View chatBadge;
    public View loadingPanel;
    public View statusView;
    public View speedPanel;
    public Button button;
    public View locationSetup;
    public Button recenterButton;
    public Button zoomInButton;
    public Button zoomOutButton;
    public Button stopButton;
    public Button settingsButton;

    static {
        ZERO_ID = 0;
    }

    public Main_Activity() {
        // serverOne and serverTwo are still null while the constructor runs, so the three server
        // fields start null; onCreate sets them all before any request is sent.
        String server = primaryServer = serverOne;
        secondaryServer = serverTwo;
        currentServer = server;
        mapStyle = 1;
        appliedMapStyle = 0;
        analyticsParams = new Bundle();
        pendingMessage = "";
        markersDrawn = false;
        listItemId1 = "";
        listItemId2 = "";
        listItemId3 = "";
        listItemId4 = "";
        listItemId5 = "";
        listItemId6 = "";
        listItemId7 = "";
        listItemId8 = "";
        listItemId9 = "";
        listItemId10 = "";
        radiusPanelVisible = false;
        openCityCommentsPending = false;
        openRepostPending = false;
        showMessagePositionPending = false;
        openGroupMessagesPending = false;
        cityCommentId = "";
        repostMessageId = "";
        groupId = "";
        messageMarkerPosId = "";
        messageLat = "";
        messageLon = "";
        inviteCode = "";
        notificationType = 1;
        serverLabel = "";
        // Clears cameraAnimating when an animation ends, so moveCamera starts the next one.
        cameraCallback = new MapController.CameraCallback() {
            @Override
            public void onFinish() {
                cameraAnimating = false;
            }

            @Override
            public void onCancel() {
                cameraAnimating = false;
            }
        };
    }

    // Moves a point by the given distance (meters) along the given bearing (degrees).
    public static LatLng offsetLatLng(LatLng start, double distance, double bearingDegrees) {
        // Angular distance in radians on a sphere of radius 6371009 m; e.g. 1000 m gives about
        // 0.000157. The lines below apply the spherical destination formula: the new latitude from
        // asin, the longitude shift from atan2.
        double angular = distance / 6.371009E06;
        double cos = Math.cos(angular);
        double startLat = start.latitude;
        double sinPart = Math.sin(Math.toRadians(startLat)) * cos;
        double sin = Math.sin(angular);
        double cosPart = Math.cos(Math.toRadians(startLat)) * sin;
        double sinLat = Math.cos(Math.toRadians(bearingDegrees)) * cosPart + sinPart;
        double sin1 = Math.sin(angular);
        double cosPart1 = Math.cos(Math.toRadians(startLat)) * sin1;
        double atan2 = Math.atan2(Math.sin(Math.toRadians(bearingDegrees)) * cosPart1,
                Math.cos(angular) - Math.sin(Math.toRadians(startLat)) * sinLat);
        // Example: from (0, 0), 111195 m at bearing 90 is one degree of arc, giving about (0,
        // 1.0).
        return new LatLng(Math.toDegrees(Math.asin(sinLat)), Math.toDegrees(Math.toRadians(start.longitude) + atan2));
    }

    /**
     * Maps minutes to whole hours in 60-minute bands from 1 (60–119) to 12 (720–779); anything
     * else, including under 60 and 780 or more, gives 13. showMarkerInfo only calls it from 60
     * minutes up, so 13 there means 13 hours or more. Example: 150 → 2.
     */
    public static int hoursFromMinutes(int minutes) {
        return minutes > 59 && minutes < 120 ? 1
                : minutes > 119 && minutes < 180 ? 2
                : minutes > 179 && minutes < 240 ? 3
                : minutes > 239 && minutes < 300 ? 4
                : minutes > 299 && minutes < 360 ? 5
                : minutes > 359 && minutes < 420 ? 6
                : minutes > 419 && minutes < 480 ? 7
                : minutes > 479 && minutes < 540 ? 8
                : minutes > 539 && minutes < 600 ? 9
                : minutes > 599 && minutes < 660 ? 10
                : minutes > 659 && minutes < 720 ? 11 : minutes > 719 && minutes < 780 ? 12 : 13;
    }

    /**
     * Returns the last digit from 21 up and the value itself below 21, so 23 → 3, 40 → 0 and 15 →
     * 15. showMarkerInfo uses it to pick a unit word.
     */
    public static int lastDigitAbove20(int value) {
        return value >= 21 ? value % 10 : value;
    }

    /**
     * Flat approximation: a degree of latitude counts 111.134 km, and a degree of longitude
     * 111.319 km times the cosine of the mean latitude. The result is rounded to whole meters.
     * Example: 0.01 degrees of latitude apart is 1.11134 km, giving 1111.
     */
    public static int distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double pow = Math.pow((lat1 - lat2) * 111.134, 2.0);
        return (int) Math.round(Math.sqrt(Math.pow(Math.cos(Math.toRadians((lat1 + lat2) / 2.0)) * ((lon1 - lon2) * 111.319),
                2.0) + pow) * 1000.0);
    }

    /**
     * Builds the store page URL with a share_marker referrer and the marker id and coordinates
     * appended as posid, poslat and poslon pairs. It then passes that link to a DynamicLinks
     * builder with the package name under apn and returns the built link's Uri.
     */
    public static Uri buildShareUri(String posId, String posLat, String posLon) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.seer&referrer=utm_source%3Dshare_marker"
                + TripleConcat.of(PairConcat.of("&posid=", posId), PairConcat.of("&poslat=", posLat),
                PairConcat.of("&poslon=", posLon)));
        DynamicLink.Builder builder = DynamicLinks.getInstance().createLink();
        builder.setLink(uri);
        builder.setDefaults();
        Bundle bundle = new Bundle();
        bundle.putString("apn", "com.example.seer");
        builder.params.putAll(bundle);
        return builder.build().getUri();
    }

    // Languages in which the "ago" word is placed before the number.
    public static boolean usesPrefixOrder() {
        // Reads the default locale on each call, so the word order follows the language at that
        // moment.
        String language = Locale.getDefault().getLanguage();
        return language.equals("bg") || language.equals("ca") || language.equals("cs") || language.equals("de")
                || language.equals("el") || language.equals("es") || language.equals("eu") || language.equals("fr")
                || language.equals("gl") || language.equals("hr") || language.equals("lt") || language.equals("mk")
                || language.equals("ro") || language.equals("sk") || language.equals("sl") || language.equals("sr");
    }

    /**
     * Picks the map icon for a marker type. Variant 1 gives the icon of the selected marker
     * (showMarkerInfo), and any other value the normal one (callers pass 2). Types 1, 3, 4, 6, 7,
     * 8, 12, 13, 14, 16, 17, 18 and 26 share one pair. The non-short-circuit | gives the same
     * result as ||.
     */
    public static MarkerIcon markerIcon(int type, int variant, int minutes) {
        // Starting icon, kept for unlisted types and for types 40 and 45 older than 360 minutes.
        MarkerIcon icon = IconFactory.fromResource(2131689478);
        if (type == 26 | (type == 1 | type == 3 | type == 4 | type == 6 | type == 7 | type == 8 | type == 12
                | type == 13 | type == 14 | type == 16 | type == 17 | type == 18)) {
            icon = variant == 1 ? IconFactory.fromResource(2131689506) : IconFactory.fromResource(2131689505);
        } else if (type == 2) {
            icon = variant == 1 ? IconFactory.fromResource(2131689492) : IconFactory.fromResource(2131689491);
        } else if (type == 5) {
            icon = variant == 1 ? IconFactory.fromResource(2131689474) : IconFactory.fromResource(2131689473);
        } else if (type == 9) {
            icon = variant == 1 ? IconFactory.fromResource(2131689501) : IconFactory.fromResource(2131689500);
        } else if (type == 10) {
            icon = variant == 1 ? IconFactory.fromResource(2131689510) : IconFactory.fromResource(2131689509);
        } else if (type == 11) {
            icon = variant == 1 ? IconFactory.fromResource(2131689514) : IconFactory.fromResource(2131689513);
        } else if (type == 25) {
            icon = variant == 1 ? IconFactory.fromResource(2131689499) : IconFactory.fromResource(2131689498);
        } else if (type == 29) {
            icon = variant == 1 ? IconFactory.fromResource(2131689508) : IconFactory.fromResource(2131689507);
        } else if (type == 30) {
            icon = variant == 1 ? IconFactory.fromResource(2131689495) : IconFactory.fromResource(2131689494);
        } else if (type == 40) {
            // Types 40 and 45 choose by age in 60-minute steps up to 360 minutes; e.g. variant 2
            // at 150 minutes takes the third icon (≤ 180).
            if (variant == 1) {
                if (minutes <= 60) {
                    icon = IconFactory.fromResource(2131689483);
                } else if (minutes <= 120) {
                    icon = IconFactory.fromResource(2131689484);
                } else if (minutes <= 180) {
                    icon = IconFactory.fromResource(2131689485);
                } else if (minutes <= 240) {
                    icon = IconFactory.fromResource(2131689486);
                } else if (minutes <= 300) {
                    icon = IconFactory.fromResource(2131689487);
                } else if (minutes <= 360) {
                    icon = IconFactory.fromResource(2131689488);
                }
            } else if (minutes <= 60) {
                icon = IconFactory.fromResource(2131689477);
            } else if (minutes <= 120) {
                icon = IconFactory.fromResource(2131689478);
            } else if (minutes <= 180) {
                icon = IconFactory.fromResource(2131689479);
            } else if (minutes <= 240) {
                icon = IconFactory.fromResource(2131689480);
            } else if (minutes <= 300) {
                icon = IconFactory.fromResource(2131689481);
            } else if (minutes <= 360) {
                icon = IconFactory.fromResource(2131689482);
            }
        } else if (type == 41) {
            icon = variant == 1 ? IconFactory.fromResource(2131689497) : IconFactory.fromResource(2131689496);
        } else if (type == 45) {
            if (variant == 1) {
                if (minutes <= 60) {
                    icon = IconFactory.fromResource(2131689483);
                } else if (minutes <= 120) {
                    icon = IconFactory.fromResource(2131689484);
                } else if (minutes <= 180) {
                    icon = IconFactory.fromResource(2131689485);
                } else if (minutes <= 240) {
                    icon = IconFactory.fromResource(2131689486);
                } else if (minutes <= 300) {
                    icon = IconFactory.fromResource(2131689487);
                } else if (minutes <= 360) {
                    icon = IconFactory.fromResource(2131689488);
                }
            } else if (minutes <= 60) {
                icon = IconFactory.fromResource(2131689477);
            } else if (minutes <= 120) {
                icon = IconFactory.fromResource(2131689478);
            } else if (minutes <= 180) {
                icon = IconFactory.fromResource(2131689479);
            } else if (minutes <= 240) {
                icon = IconFactory.fromResource(2131689480);
            } else if (minutes <= 300) {
                icon = IconFactory.fromResource(2131689481);
            } else if (minutes <= 360) {
                icon = IconFactory.fromResource(2131689482);
            }
        } else if (type == 50) {
            icon = variant == 1 ? IconFactory.fromResource(2131689490) : IconFactory.fromResource(2131689489);
        } else if (type == 60) {
            icon = variant == 1 ? IconFactory.fromResource(2131689516) : IconFactory.fromResource(2131689515);
        } else if (type == 70) {
            icon = variant == 1 ? IconFactory.fromResource(2131689503) : IconFactory.fromResource(2131689502);
        } else if (type == 80) {
            icon = variant == 1 ? IconFactory.fromResource(2131689512) : IconFactory.fromResource(2131689511);
        }
        return icon;
    }

    /**
     * Tears down bannerView and its container: each is destroyed or hidden, disabled and emptied.
     * Nothing happens while the activity finishes or when bannerView is null.
     */
    public static void removeBanner(Main_Activity activity) {
        if (!activity.isFinishing() && activity.bannerView != null) {
            LinearLayout layout = (LinearLayout) activity.findViewById(2131361883);
            activity.bannerView.destroy();
            activity.bannerView.setVisibility(View.GONE);
            activity.bannerView.setEnabled(false);
            activity.bannerView.removeAllViews();
            layout.setVisibility(View.GONE);
            layout.setEnabled(false);
            layout.removeAllViews();
        }
    }

    /**
     * Posts MessageRunnable kind 2 with the text to the UI thread, so any thread can call it.
     */
    public static void showToastOnUi(Main_Activity activity, String message) {
        activity.runOnUiThread(new MessageRunnable(activity, 2, message));
    }

    /**
     * Builds a numeric device id from the digits of ANDROID_ID and Build.SERIAL: all non-digits
     * are stripped and each part is parsed as a long. A missing value or one that fails to parse,
     * such as a serial with no digits, counts as 0. Example: an id "a1b2c3" gives 123, and with
     * serial 0 the result is (0 + 123 + 777) × 12 + 1000000 = 1010800.
     */
    public static String deviceRegId(Main_Activity activity) {
        ContentResolver contentResolver = activity.getContentResolver();
        long serialNumber = 0L;
        long androidIdNumber;
        try {
            if (Settings.Secure.getString(contentResolver, "android_id") != null) {
                androidIdNumber = Long.parseLong(Settings.Secure.getString(contentResolver, "android_id")
                        .replaceAll("[^0-9]+", ""));
            } else {
                androidIdNumber = 0L;
            }
        } catch (NumberFormatException e) {
            androidIdNumber = 0L;
        }
        try {
            String serial = Build.SERIAL;
            if (serial != null) {
                serialNumber = Long.parseLong(serial.replaceAll("[^0-9]+", ""));
            }
        } catch (NumberFormatException e) {}
        return String.valueOf((serialNumber + androidIdNumber + 777L) * 12L + 1000000L);
    }

    /**
     * Resends the first-open request on secondaryServer and marks reserveServer, up to five times;
     * from the sixth call on, only an error toast is shown. The counter grows on every call, so
     * the fifth call still resends (4 < 5).
     */
    public static void retryFirstOpen(Main_Activity activity) {
        if (activity.serverSwitchCount < 5) {
            activity.reserveServer = 1;
            activity.currentServer = activity.secondaryServer;
            if (!activity.isFinishing()) {
                FirstOpenRequest.send(activity.new FirstOpenRequest());
            }
        } else {
            activity.showToastAsync(activity.getResources().getString(2131886763));
        }
        activity.serverSwitchCount++;
    }

    /**
     * Empties the comment list. All 30 texts are cleared and hidden. The 10 images go back to the
     * resource the limit signs use for no limit and are hidden. The 10 buttons are hidden and the
     * 10 row ids cleared.
     */
    public static void clearCommentList(Main_Activity activity) {
        activity.listText1.setText("");
        activity.listText2.setText("");
        activity.listText3.setText("");
        activity.listText4.setText("");
        activity.listText5.setText("");
        activity.listText6.setText("");
        activity.listText7.setText("");
        activity.listText8.setText("");
        activity.listText9.setText("");
        activity.listText10.setText("");
        activity.listText11.setText("");
        activity.listText12.setText("");
        activity.listText13.setText("");
        activity.listText14.setText("");
        activity.listText15.setText("");
        activity.listText16.setText("");
        activity.listText17.setText("");
        activity.listText18.setText("");
        activity.listText19.setText("");
        activity.listText20.setText("");
        activity.listText21.setText("");
        activity.listText22.setText("");
        activity.listText23.setText("");
        activity.listText24.setText("");
        activity.listText25.setText("");
        activity.listText26.setText("");
        activity.listText27.setText("");
        activity.listText28.setText("");
        activity.listText29.setText("");
        activity.listText30.setText("");
        activity.listImage1.setImageResource(2131230898);
        activity.listImage2.setImageResource(2131230898);
        activity.listImage3.setImageResource(2131230898);
        activity.listImage4.setImageResource(2131230898);
        activity.listImage5.setImageResource(2131230898);
        activity.listImage6.setImageResource(2131230898);
        activity.listImage7.setImageResource(2131230898);
        activity.listImage8.setImageResource(2131230898);
        activity.listImage9.setImageResource(2131230898);
        activity.listImage10.setImageResource(2131230898);
        activity.listText1.setVisibility(View.GONE);
        activity.listText2.setVisibility(View.GONE);
        activity.listText3.setVisibility(View.GONE);
        activity.listText4.setVisibility(View.GONE);
        activity.listText5.setVisibility(View.GONE);
        activity.listText6.setVisibility(View.GONE);
        activity.listText7.setVisibility(View.GONE);
        activity.listText8.setVisibility(View.GONE);
        activity.listText9.setVisibility(View.GONE);
        activity.listText10.setVisibility(View.GONE);
        activity.listText11.setVisibility(View.GONE);
        activity.listText12.setVisibility(View.GONE);
        activity.listText13.setVisibility(View.GONE);
        activity.listText14.setVisibility(View.GONE);
        activity.listText15.setVisibility(View.GONE);
        activity.listText16.setVisibility(View.GONE);
        activity.listText17.setVisibility(View.GONE);
        activity.listText18.setVisibility(View.GONE);
        activity.listText19.setVisibility(View.GONE);
        activity.listText20.setVisibility(View.GONE);
        activity.listText21.setVisibility(View.GONE);
        activity.listText22.setVisibility(View.GONE);
        activity.listText23.setVisibility(View.GONE);
        activity.listText24.setVisibility(View.GONE);
        activity.listText25.setVisibility(View.GONE);
        activity.listText26.setVisibility(View.GONE);
        activity.listText27.setVisibility(View.GONE);
        activity.listText28.setVisibility(View.GONE);
        activity.listText29.setVisibility(View.GONE);
        activity.listText30.setVisibility(View.GONE);
        activity.listImage1.setVisibility(View.GONE);
        activity.listImage2.setVisibility(View.GONE);
        activity.listImage3.setVisibility(View.GONE);
        activity.listImage4.setVisibility(View.GONE);
        activity.listImage5.setVisibility(View.GONE);
        activity.listImage6.setVisibility(View.GONE);
        activity.listImage7.setVisibility(View.GONE);
        activity.listImage8.setVisibility(View.GONE);
        activity.listImage9.setVisibility(View.GONE);
        activity.listImage10.setVisibility(View.GONE);
        activity.listButton1.setVisibility(View.GONE);
        activity.listButton2.setVisibility(View.GONE);
        activity.listButton3.setVisibility(View.GONE);
        activity.listButton4.setVisibility(View.GONE);
        activity.listButton5.setVisibility(View.GONE);
        activity.listButton6.setVisibility(View.GONE);
        activity.listButton7.setVisibility(View.GONE);
        activity.listButton8.setVisibility(View.GONE);
        activity.listButton9.setVisibility(View.GONE);
        activity.listButton10.setVisibility(View.GONE);
        activity.listItemId1 = "";
        activity.listItemId2 = "";
        activity.listItemId3 = "";
        activity.listItemId4 = "";
        activity.listItemId5 = "";
        activity.listItemId6 = "";
        activity.listItemId7 = "";
        activity.listItemId8 = "";
        activity.listItemId9 = "";
        activity.listItemId10 = "";
    }

    /**
     * Fills the bottom sheet for a tapped marker from the passed comment count, author,
     * description and group fields. It also swaps the map marker for its selected icon and stores
     * the selection fields that restoreSelectedMarker and the action button use. Last, it requests
     * the marker's comments.
     */
    public static void showMarkerInfo(Main_Activity activity, MapMarker marker, int commentsCount, String authorId,
            String description, String isGroup, String groupName, String groupId, String groupInfo, String groupTitle) {
        // Cleared first, so onMarkerSelected accepts taps again even if a later step throws.
        activity.markerInfoLoading = false;
        String title = marker.getTitle();
        MarkerDelegate delegate = marker.delegate;
        Objects.requireNonNull(title);
        // The title is the markerData row index given when the marker was drawn; a non-numeric
        // title throws NumberFormatException.
        int index = activity.selectedMarkerIndex = Integer.parseInt(title);
        double[] data = activity.markerData[index];
        double markerLat = data[1];
        double markerLon = data[2];
        double limit = data[4];
        activity.selectedMarkerMinutes = (int) data[10];
        int type = (int) data[0];
        String limitText = "";
        // Type names use the same groups as markerIcon; an unlisted type gets an empty name.
        String typeName = (type == 1 | type == 3 | type == 4 | type == 6 | type == 7 | type == 8 | type == 12
                | type == 13 | type == 14 | type == 16 | type == 17 | type == 18 | type == 26)
                ? activity.getResources().getString(2131886375)
                : type == 2 ? activity.getResources().getString(2131886388)
                : type == 5 ? activity.getResources().getString(2131886373)
                : type == 9 ? activity.getResources().getString(2131886391)
                : type == 10 ? activity.getResources().getString(2131886396)
                : type == 11 ? activity.getResources().getString(2131886374)
                : type == 25 ? activity.getResources().getString(2131886390)
                : type == 29 ? activity.getResources().getString(2131886397)
                : type == 30 ? activity.getResources().getString(2131886356)
                : type == 40 ? activity.getResources().getString(2131886357)
                : type == 41 ? activity.getResources().getString(2131886359)
                : type == 45 ? activity.getResources().getString(2131886363)
                : type == 50 ? activity.getResources().getString(2131886358)
                : type == 60 ? activity.getResources().getString(2131886362)
                : type == 70 ? activity.getResources().getString(2131886360)
                : type == 80 ? activity.getResources().getString(2131886361) : "";
        // restoreSelectedMarker later reads the stored type, position and minutes to put the
        // normal icon back.
        double[] selected = activity.markerData[activity.selectedMarkerIndex];
        activity.selectedMarkerType = (int) selected[0];
        activity.selectedMarkerPosId = (int) selected[3];
        activity.selectedMarkerAuthorId = authorId;
        StringBuilder builder = new StringBuilder();
        int minutes = (int) activity.markerData[activity.selectedMarkerIndex][10];
        String ageText;
        // Under an hour the age is in minutes, and lastDigitAbove20 picks one of three unit
        // strings. 0 shows as 1 with the first string; 1, 21, 31, 41 and 51 take the first; 2–4,
        // 22–24 and so on the second; 5–20, 25–30 and the other values the third. Example: 23 →
        // digit 3 → second string.
        if (minutes < 60) {
            // usesPrefixOrder puts the "ago" string before the number; otherwise it follows the
            // unit.
            if (usesPrefixOrder()) {
                if (minutes == 0) {
                    ageText = activity.getResources().getString(2131886311) + " " + (minutes + 1) + " "
                            + activity.getResources().getString(2131886426);
                } else if (lastDigitAbove20(minutes) == 0) {
                    ageText = activity.getResources().getString(2131886311) + " " + minutes + " "
                            + activity.getResources().getString(2131886428);
                } else if (lastDigitAbove20(minutes) == 1) {
                    ageText = activity.getResources().getString(2131886311) + " " + minutes + " "
                            + activity.getResources().getString(2131886426);
                } else if (lastDigitAbove20(minutes) < 5) {
                    ageText = activity.getResources().getString(2131886311) + " " + minutes + " "
                            + activity.getResources().getString(2131886427);
                } else if (lastDigitAbove20(minutes) < 21) {
                    ageText = activity.getResources().getString(2131886311) + " " + minutes + " "
                            + activity.getResources().getString(2131886428);
                } else {
                    ageText = "";
                }
            } else if (minutes == 0) {
                ageText = minutes + 1 + " " + activity.getResources().getString(2131886426) + " "
                        + activity.getResources().getString(2131886311);
            } else if (lastDigitAbove20(minutes) == 0) {
                ageText = minutes + " " + activity.getResources().getString(2131886428) + " "
                        + activity.getResources().getString(2131886311);
            } else if (lastDigitAbove20(minutes) == 1) {
                ageText = minutes + " " + activity.getResources().getString(2131886426) + " "
                        + activity.getResources().getString(2131886311);
            } else if (lastDigitAbove20(minutes) < 5) {
                ageText = minutes + " " + activity.getResources().getString(2131886427) + " "
                        + activity.getResources().getString(2131886311);
            } else if (lastDigitAbove20(minutes) < 21) {
                ageText = minutes + " " + activity.getResources().getString(2131886428) + " "
                        + activity.getResources().getString(2131886311);
            } else {
                ageText = "";
            }
        } else {
            // From an hour up, hoursFromMinutes gives whole hours. One hour takes one unit string,
            // 2–4 another, 5–12 a third, and 13 (780 minutes or more) a fixed phrase alone.
            // Example: 150 minutes → 2 → second string.
            ageText = usesPrefixOrder()
                    ? hoursFromMinutes(minutes) == 1
                    ? activity.getResources().getString(2131886311) + " " + hoursFromMinutes(minutes) + " "
                    + activity.getResources().getString(2131886312)
                    : hoursFromMinutes(minutes) < 5
                    ? activity.getResources().getString(2131886311) + " " + hoursFromMinutes(minutes) + " "
                    + activity.getResources().getString(2131886313)
                    : hoursFromMinutes(minutes) < 13
                    ? activity.getResources().getString(2131886311) + " " + hoursFromMinutes(minutes) + " "
                    + activity.getResources().getString(2131886314) : activity.getResources().getString(2131886225)
                    : hoursFromMinutes(minutes) == 1
                    ? hoursFromMinutes(minutes) + " " + activity.getResources().getString(2131886312) + " "
                    + activity.getResources().getString(2131886311)
                    : hoursFromMinutes(minutes) < 5
                    ? hoursFromMinutes(minutes) + " " + activity.getResources().getString(2131886313) + " "
                    + activity.getResources().getString(2131886311)
                    : hoursFromMinutes(minutes) < 13
                    ? hoursFromMinutes(minutes) + " " + activity.getResources().getString(2131886314) + " "
                    + activity.getResources().getString(2131886311) : activity.getResources().getString(2131886225);
        }
        String ageLine = BuilderText.append(builder, ageText, ",");
        activity.selectedMarkerPosition = new LatLng(markerLat, markerLon);
        String descriptionText = description;
        // An empty description is replaced by a resource string; for camera types below 30 a fixed
        // text replaces any description just below.
        if (description.equals("")) {
            descriptionText = activity.getResources().getString(2131886131);
        }
        // A limit that rounds to 0 leaves the limit field empty; e.g. 59.6 shows "60 " plus
        // speedUnit.
        if (Math.round(limit) != 0L) {
            limitText = Math.round(limit) + " " + activity.speedUnit;
        }
        if (activity.selectedMarkerType < 30) {
            activity.selectedIsCamera = true;
            descriptionText = activity.getResources().getString(2131886113);
        } else {
            activity.selectedIsCamera = false;
        }
        double currentLat = activity.latitude;
        double currentLon = activity.longitude;
        LatLng position = activity.selectedMarkerPosition;
        // More than 15 km between the fix and the marker marks it far. Example: 0.2 degrees of
        // latitude apart is 22227 m, so far.
        activity.selectedIsFar = distanceMeters(currentLat, currentLon, position.latitude, position.longitude) > 15000;
        // The shown comment count is one less than the count passed in, but never below 0.
        if (commentsCount > 0) {
            commentsCount--;
        }
        // Swaps the tapped marker: a copy with the variant 1 icon and the same index title is
        // added at its position and kept as selectedMarker, then the original is removed. The
        // position must be read before remove. A row index outside markerData skips the copy, but
        // the original is still removed.
        try {
            LatLng markerPosition;
            try {
                markerPosition = delegate.getPosition();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            int markerType = activity.selectedMarkerType;
            double[][] all = activity.markerData;
            int markerIndex = activity.selectedMarkerIndex;
            int markerMinutes = (int) all[markerIndex][10];
            MapController map = activity.map;
            if (map != null) {
                MarkerOptions options = new MarkerOptions();
                options.position(markerPosition);
                options.c = String.valueOf(markerIndex);
                options.e = markerIcon(markerType, 1, markerMinutes);
                activity.selectedMarker = map.addMarker(options);
            }
        } catch (ArrayIndexOutOfBoundsException e) {}
        try {
            delegate.remove();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // Sheet states 5 (hidden) and 3 (expanded) become 4 (collapsed), so the details show at
        // the sheet's peek height.
        BottomSheetBehavior behavior = activity.bottomSheetBehavior;
        int state = behavior.getState();
        if (state == 5 || state == 3) {
            behavior.setState(4);
        }
        activity.markerTypeText.setText(typeName);
        activity.markerLimitText.setText(limitText);
        activity.markerAgeText.setText(ageLine);
        activity.markerDescriptionText.setText(descriptionText);
        // "1" marks a group marker: name, info and the round avatar from
        // images/groups/avatars/small/<groupId>.jpg on the current server are shown. Otherwise the
        // group views are hidden.
        if (isGroup.equals("1")) {
            activity.groupNameText.setVisibility(View.VISIBLE);
            activity.groupInfoText.setVisibility(View.VISIBLE);
            activity.groupAvatarImage.setVisibility(View.VISIBLE);
            activity.selectedGroupTitle = groupTitle;
            activity.selectedGroupId = groupId;
            activity.groupNameText.setText(groupName);
            activity.groupInfoText.setText(groupInfo);
            ImageView avatar = activity.groupAvatarImage;
            RequestCreator avatarRequest = Picasso.get().load(
                    PathText.join(new StringBuilder(), activity.currentServer, "images/groups/avatars/small/", groupId, ".jpg"));
            avatarRequest.transform(new ImageTransformer());
            avatarRequest.into(avatar, null);
        } else {
            activity.groupNameText.setVisibility(View.GONE);
            activity.groupInfoText.setVisibility(View.GONE);
            activity.groupAvatarImage.setVisibility(View.GONE);
        }
        // The action button shows one text for the marker's own author and another for everyone
        // else.
        if (activity.selectedMarkerAuthorId.equals(activity.getUserId())) {
            activity.markerActionButton.setText(activity.getResources().getString(2131886227));
        } else {
            activity.markerActionButton.setText(activity.getResources().getString(2131886640));
        }
        ImageView typeImage = activity.markerTypeImage;
        int selectedType = activity.selectedMarkerType;
        // The type picture uses the same type groups as markerIcon; an unlisted type keeps the
        // first bitmap.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), 2131231219);
        if (selectedType == 3 | selectedType == 1 | selectedType == 4 | selectedType == 6 | selectedType == 7
                | selectedType == 8 | selectedType == 12 | selectedType == 13 | selectedType == 14 | selectedType == 16
                | selectedType == 17 | selectedType == 18 | selectedType == 26) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), 2131231219);
        } else if (selectedType == 2) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), 2131230981);
        } else if (selectedType == 5) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), 2131230842);
        } else if (selectedType == 9) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), 2131231200);
        } else if (selectedType == 10) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), 2131231223);
        } else if (selectedType == 11) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), 2131231233);
        } else if (selectedType == 25) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), 2131231198);
        } else if (selectedType == 29) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), 2131231222);
        } else if (selectedType == 30) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), 2131231038);
        } else if (selectedType == 40) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), 2131230893);
        } else if (selectedType == 45) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), 2131230893);
        } else if (selectedType == 50) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), 2131230895);
        } else if (selectedType == 60) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), 2131231235);
        } else if (selectedType == 70) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), 2131231208);
        } else if (selectedType == 80) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), 2131231231);
        }
        typeImage.setImageBitmap(bitmap);
        // 0 comments and 5 or more take one word, 1 another, 2 to 4 a third; e.g. 3 → third word,
        // 11 → first.
        activity.markerCommentsText.setText(commentsCount == 0 ? commentsCount + " " + activity.getResources().getString(2131886648)
                : commentsCount == 1 ? commentsCount + " " + activity.getResources().getString(2131886646)
                : commentsCount > 1 && commentsCount < 5 ? commentsCount + " " + activity.getResources().getString(2131886647)
                : commentsCount + " " + activity.getResources().getString(2131886648));
        // Loads the marker's comments from load_comment.php with the user and marker ids;
        // ResponseTextCallback takes the reply.
        CommentLoadRequest commentRequest = activity.new CommentLoadRequest();
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);
        bodyBuilder.addFormDataPart("user_id", activity.getUserId());
        bodyBuilder.addFormDataPart("pos_id", String.valueOf(activity.selectedMarkerPosId));
        MultipartBody body = bodyBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();
        UrlBuilder.setUrl(new StringBuilder(), activity.currentServer, "markers/comments/load_comment.php", requestBuilder);
        requestBuilder.method("POST", body);
        Request httpRequest = requestBuilder.build();
        OkHttpClient client = commentRequest.client;
        client.newCall(httpRequest).enqueue(new ResponseTextCallback(commentRequest));
    }

    /**
     * Same approximation as distanceMeters, but keeps centimeters: e.g. 0.01 degrees of latitude →
     * 1111.34.
     */
    public static double distanceMetersPrecise(double lat1, double lon1, double lat2, double lon2) {
        double pow = Math.pow((lat1 - lat2) * 111.134, 2.0);
        return Math.round(Math.sqrt(Math.pow(Math.cos(Math.toRadians((lat1 + lat2) / 2.0)) * ((lon1 - lon2) * 111.319), 2.0)
                + pow) * 1000.0 * 100.0) / 100.0;
    }

    /**
     * Creates the billing client with MultiValidator(18) as its purchase listener, stores it for
     * onDestroy, and passes MainBillingListener to it.
     */
    public final void setupBilling() {
        MultiValidator purchasesListener = new MultiValidator(18);
        (billingClient = new com.android.billingclient.api.d_2(this, purchasesListener)).h(new MainBillingListener(this));
    }

    /**
     * Day style: loads the raw map style and sets the day text and panel colors. appliedMapStyle
     * is set first, so with a null map the NullPointerException is swallowed and onLocationTick
     * still treats the style as applied.
     */
    public final void applyDayStyle() {
        int background = ContextCompat.getColor(this, 2131099706);
        int textColor = ContextCompat.getColor(this, 2131099711);
        View view = (RelativeLayout) findViewById(2131362371);
        try {
            appliedMapStyle = mapStyle;
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, 2131820551));
            speedText.setTextColor(textColor);
            userCountText.setTextColor(textColor);
            routeSpeedText.setTextColor(textColor);
            segmentSpeedText.setTextColor(textColor);
            view.setBackgroundColor(background);
        } catch (NullPointerException e) {}
    }

    /**
     * Resizes a section speed label only when its digit bucket changes: under 10 is bucket 1,
     * under 100 bucket 10, else 100. Kind 2 (segment) has its own widths. The bucket is cached in
     * routeDigits (kind 1) or segmentDigits (kind 2); other kinds start from 0 and cache nothing.
     * Example: 72 after 9 moves from bucket 1 to 10 and sets one new width; 73 next changes
     * nothing. Null layout params leave the cache unchanged.
     */
    public final void adjustSpeedTextWidth(TextView view, double value, int kind) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        int digits;
        if (kind == 1) {
            digits = this.routeDigits;
        } else if (kind == 2) {
            digits = segmentDigits;
        } else {
            digits = 0;
        }
        if (layoutParams != null) {
            if (value < 10.0) {
                if (digits != 1) {
                    if (kind == 2) {
                        layoutParams.width = getResources().getDimensionPixelSize(2131166035);
                    } else {
                        layoutParams.width = getResources().getDimensionPixelSize(2131166030);
                    }
                    view.setLayoutParams(layoutParams);
                    digits = 1;
                }
            } else {
                int width;
                if (value < 100.0) {
                    width = 10;
                    if (digits != 10) {
                        if (kind == 2) {
                            layoutParams.width = getResources().getDimensionPixelSize(2131166034);
                        } else {
                            layoutParams.width = getResources().getDimensionPixelSize(2131166031);
                        }
                        view.setLayoutParams(layoutParams);
                        digits = width;
                    }
                } else {
                    width = 100;
                    if (digits != 100) {
                        if (kind == 2) {
                            layoutParams.width = getResources().getDimensionPixelSize(2131166033);
                        } else {
                            layoutParams.width = getResources().getDimensionPixelSize(2131166032);
                        }
                        view.setLayoutParams(layoutParams);
                        digits = width;
                    }
                }
            }
        }
        if (kind == 1) {
            this.routeDigits = digits;
        } else if (kind == 2) {
            segmentDigits = digits;
        }
    }

    /**
     * Turns tilt off: clears both flags, sets 0 and animates to the current position and bearing.
     * A NullPointerException before the map exists is swallowed.
     */
    public final void resetTilt() {
        try {
            tiltRequested = false;
            tiltApplied = false;
            tilt = 0.0F;
            moveCamera(new LatLng(latitude, longitude), bearing, this.zoom, tilt);
        } catch (NullPointerException e) {}
    }

    /**
     * Asks the location settings API whether locationRequest, when set, can be met; the result
     * goes to a listener built from this activity. locationSettingsPending stays true until
     * requestLocationUpdates clears it.
     */
    public final void checkLocationSettings() {
        locationSettingsPending = true;
        ArrayList list = new ArrayList<>();
        LocationRequest request = this.locationRequest;
        if (request != null) {
            list.add(request);
        }
        ExceptionMapper mapper = new ExceptionMapper();
        com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.c_2.c_3> api = LocationApi.API;
        new LocationSettingsClient(this, api, null, mapper).checkLocationSettings(new LocationSettingsRequest(list, false, false, null))
                .addListener(new com.monetization.ads.exo.offline.g_2(this));
    }

    /**
     * Tilts the camera to 50 degrees at the current position, the same way resetTilt flattens it.
     */
    public final void applyTilt() {
        try {
            tiltRequested = true;
            tiltApplied = true;
            tilt = 50.0F;
            moveCamera(new LatLng(latitude, longitude), bearing, this.zoom, tilt);
        } catch (NullPointerException e) {}
    }

    /**
     * True when no nearby marker is passed and none is within alertRadius. A null or empty state
     * array is true. Example: distances 300 and 800 with radius 250 and no passed flag → true; a
     * distance of 200 → false. The scan waits on this so it never replaces the arrays during an
     * alert.
     */
    public final boolean allNearbyFarAway() {
        int[][] states = nearbyState;
        boolean result = true;
        if (states != null) {
            result = true;
            for (int[] state : states) {
                if (state[1] == 1) {
                    result = false;
                }
                if (state[0] < alertRadius) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * An empty message is ignored; otherwise PendingMessageRunnable kind 1 shows it on the UI
     * thread. The message itself is left in place.
     */
    public final void showPendingMessage() {
        if (!pendingMessage.equals("")) {
            String message = pendingMessage;
            runOnUiThread(new PendingMessageRunnable(this, 1, message));
        }
    }

    /**
     * Night style (2) uses the text color applyNightStyle sets, and the other styles the day
     * color. Used to undo the over-limit color.
     */
    public final void applyDefaultTextColor(TextView view) {
        if (mapStyle == 2) {
            view.setTextColor(ContextCompat.getColor(this, 2131099698));
        } else {
            view.setTextColor(ContextCompat.getColor(this, 2131099711));
        }
    }

    /**
     * Showing puts up the confirm and reject buttons and hides the follow and six side buttons.
     * Hiding runs CameraButtonsRunnable kind 1 on a new thread with keepLayout.
     */
    public final void showCameraButtons(boolean show, boolean keepLayout) {
        if (show) {
            confirmCameraButton.setVisibility(View.VISIBLE);
            rejectCameraButton.setVisibility(View.VISIBLE);
            followButton.setVisibility(View.GONE);
            sideButton1.setVisibility(View.GONE);
            sideButton2.setVisibility(View.GONE);
            sideButton5.setVisibility(View.GONE);
            sideButton3.setVisibility(View.GONE);
            sideButton6.setVisibility(View.GONE);
            sideButton4.setVisibility(View.GONE);
        } else {
            new Thread(new CameraButtonsRunnable(1, this, keepLayout)).start();
        }
    }

    /**
     * Runs O8 kind 1 on a new thread only when feedbackEnabled is set.
     */
    public final void startAdsFeedbackTask() {
        if (feedbackEnabled) {
            new Thread(new O8(1, this)).start();
        }
    }

    /**
     * Shows the message through a new ToastWorker thread (kind 1), so callers on any thread can
     * use it.
     */
    public final void showToastAsync(String message) {
        new Thread(new ToastWorker(this, 1, message)).start();
    }

    /**
     * Counts calls. On the firstAt-th call it beeps at full volume when forced, or at 20 speed
     * units or more and at least the limit; then it plans the next beep 4 calls later. Later beeps
     * at 0.8 volume come every 5 calls while the speed condition holds. Example: firstAt 1 beeps
     * on calls 1, 5, 10, 15 and so on. If the condition fails on exactly the planned call,
     * nextBeepAt stays behind and no more beeps come until the counters reset.
     */
    public final void beepIfNeeded(int firstAt, int currentSpeed, int limit, boolean force) {
        int count = beepCounter + 1;
        beepCounter = count;
        if (count == firstAt) {
            MediaPlayer player = mediaPlayer;
            if (player != null) {
                player.setVolume(1.0F, 1.0F);
            }
            if (force) {
                playBeep();
            } else if (currentSpeed >= 20 && currentSpeed >= limit) {
                playBeep();
            }
            nextBeepAt = firstAt + 4;
        } else if (count == nextBeepAt && currentSpeed >= 20 && currentSpeed >= limit) {
            MediaPlayer player = mediaPlayer;
            if (player != null) {
                player.setVolume(0.8F, 0.8F);
            }
            playBeep();
            nextBeepAt += 5;
        }
    }

    /**
     * Runs only when at least one app instance is registered. It stores the analytics instance,
     * logs open_main_activity, and hands the locale string under user_language and the OS release
     * under android_version to the measurement object. A NullPointerException is swallowed.
     */
    public final void initAnalytics() {
        try {
            ArrayList list;
            synchronized (AppRegistry.LOCK) {
                list = new ArrayList<>(AppRegistry.INSTANCES.values());
            }
            if (!list.isEmpty()) {
                FirebaseAnalytics instance = analytics = FirebaseAnalytics.getInstance(this);
                Boolean enabled = Boolean.TRUE;
                K0_2 measurement = instance.a;
                measurement.b(new j0_2(measurement, enabled));
                logAnalyticsEvent("open_main_activity");
                FirebaseAnalytics languageAnalytics = analytics;
                String language = Locale.getDefault().toString();
                K0_2 languageMeasurement = languageAnalytics.a;
                languageMeasurement.b(new z0_2(languageMeasurement, null, "user_language", language, false));
                FirebaseAnalytics versionAnalytics = analytics;
                String release = Build.VERSION.RELEASE;
                K0_2 versionMeasurement = versionAnalytics.a;
                versionMeasurement.b(new z0_2(versionMeasurement, null, "android_version", release, false));
                Log.d("yyyy", "start");
            }
        } catch (NullPointerException e) {}
    }

    /**
     * The first call adds the user marker with a centered anchor and the current bearing as
     * rotation, plus a target marker when hasTarget is set. Later calls move and rotate the same
     * marker. Nothing happens before the map exists.
     */
    public final void updateUserMarker() {
        if (map != null) {
            LatLng position = new LatLng(latitude, longitude);
            if (!userMarkerAdded) {
                userMarkerAdded = true;
                MapController controller = map;
                MarkerOptions options = new MarkerOptions();
                options.position(position);
                options.e = IconFactory.fromResource(2131689472);
                options.j = true;
                options.f = 0.5F;
                options.g = 0.5F;
                MapMarker marker = controller.addMarker(options);
                userMarker = marker;
                float rotation = bearing;
                try {
                    marker.delegate.setRotation(rotation);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                if (hasTarget) {
                    LatLng targetPosition = new LatLng(targetLat, targetLon);
                    MapController targetController = map;
                    MarkerOptions targetOptions = new MarkerOptions();
                    targetOptions.position(targetPosition);
                    targetMarker = targetController.addMarker(targetOptions);
                }
            } else {
                MapMarker marker = userMarker;
                try {
                    marker.delegate.setPosition(position);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                MapMarker rotated = userMarker;
                float rotation = bearing;
                try {
                    rotated.delegate.setRotation(rotation);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
        }
    }

    // Average speed over a measured segment (type 5 zones).
    public final void updateSegmentSpeed() {
        // Measures only for paid users; otherwise, with Yandex ads and the button not disabled,
        // only the reset button is shown.
        if (isPaid) {
            double startLat = this.segmentStartLat;
            // A start latitude of 0 means the section has not begun, so the first call only stores
            // the start position and time.
            if (startLat == 0.0) {
                this.segmentStartLat = latitude;
                segmentStartLon = longitude;
                segmentStartTime = System.currentTimeMillis();
            } else {
                double currentLat = segmentLat = latitude;
                double currentLon = segmentLon = longitude;
                // Distance adds up leg by leg: each call adds the distance since the previous
                // call's position, kept to two decimals, while segmentStartTime stays fixed.
                segmentDistance = Math.round((segmentDistance + distanceMetersPrecise(startLat, segmentStartLon, currentLat, currentLon)) * 100.0) / 100.0;
                // Elapsed seconds with millisecond precision; e.g. 50000 ms → 50.0 s.
                double elapsed = segmentTime = Math.round((System.currentTimeMillis() - segmentStartTime) * 1000.0 / 1000.0) / 1000.0;
                // Average in m/s. Up to 30 s the km/h value is rounded, after 30 s one is added;
                // with miles 2.2374 converts m/s to mph. Example: 1000 m in 50 s is 20 m/s → 72
                // km/h → 73 shown. A nonzero segment limit turns the text to the over-limit color
                // above it.
                if ((segmentSpeed = segmentDistance / elapsed) != 0.0) {
                    this.segmentSpeedText.setVisibility(View.VISIBLE);
                    long round;
                    int shownSpeed;
                    if (!useMiles) {
                        if (!(segmentTime <= 30.0)) {
                            shownSpeed = (int) Math.round(segmentSpeed * 3.6) + 1;
                        } else {
                            round = Math.round(segmentSpeed * 3.6);
                            shownSpeed = (int) round;
                        }
                    } else {
                        round = Math.round(segmentSpeed * 2.2374);
                        shownSpeed = (int) round;
                    }
                    String label = NumberLabel.of("\u2248", shownSpeed);
                    this.segmentSpeedText.setText(label);
                    double speedValue = shownSpeed;
                    adjustSpeedTextWidth(this.segmentSpeedText, speedValue, 2);
                    double limit = this.segmentLimit;
                    TextView speedView = this.segmentSpeedText;
                    if (limit != 0.0) {
                        if (speedValue > limit) {
                            speedView.setTextColor(ContextCompat.getColor(this, 2131099699));
                        } else {
                            applyDefaultTextColor(speedView);
                        }
                    }
                }
                // The current position becomes the start of the next leg.
                this.segmentStartLat = segmentLat;
                segmentStartLon = segmentLon;
            }
        } else if (!resetButtonDisabled && useYandexAds) {
            resetSpeedButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds a map marker for one row when its type's switch allows it; unlisted types are not
     * drawn. The title is the row index, which showMarkerInfo and showMessagePosition read back.
     * Camera types 1–8, 10–18, 25, 26 and 29 need both camerasVisible and showCameras.
     */
    public final void addMarkerIfVisible(int type, LatLng position, String title, int minutes) {
        if (type == 26 | (type == 1 | type == 3 | type == 4 | type == 6 | type == 7 | type == 8 | type == 12
                | type == 13 | type == 14 | type == 16 | type == 17 | type == 18)) {
            if (camerasVisible && showCameras) {
                MarkerOptions options = new MarkerOptions();
                options.position(position);
                options.c = title;
                options.e = markerIcon(type, 2, minutes);
                lastMarkerOptions = options;
                addMarkerOnUi(options);
            }
        } else if (type == 2) {
            if (camerasVisible && showCameras) {
                MarkerOptions options = new MarkerOptions();
                options.position(position);
                options.c = title;
                options.e = markerIcon(type, 2, minutes);
                lastMarkerOptions = options;
                addMarkerOnUi(options);
            }
        } else if (type == 5) {
            if (camerasVisible && showCameras) {
                MarkerOptions options = new MarkerOptions();
                options.position(position);
                options.c = title;
                options.e = markerIcon(type, 2, minutes);
                lastMarkerOptions = options;
                addMarkerOnUi(options);
            }
        } else if (type == 9) {
            if (showMarkerType9) {
                MarkerOptions options = new MarkerOptions();
                options.position(position);
                options.c = title;
                options.e = markerIcon(type, 2, minutes);
                lastMarkerOptions = options;
                addMarkerOnUi(options);
            }
        } else if (type == 10) {
            if (camerasVisible && showCameras) {
                MarkerOptions options = new MarkerOptions();
                options.position(position);
                options.c = title;
                options.e = markerIcon(type, 2, minutes);
                lastMarkerOptions = options;
                addMarkerOnUi(options);
            }
        } else if (type == 11) {
            if (camerasVisible && showCameras) {
                MarkerOptions options = new MarkerOptions();
                options.position(position);
                options.c = title;
                options.e = markerIcon(type, 2, minutes);
                lastMarkerOptions = options;
                addMarkerOnUi(options);
            }
        } else if (type == 25) {
            if (camerasVisible && showCameras) {
                MarkerOptions options = new MarkerOptions();
                options.position(position);
                options.c = title;
                options.e = markerIcon(type, 2, minutes);
                lastMarkerOptions = options;
                addMarkerOnUi(options);
            }
        } else if (type == 29) {
            if (camerasVisible && showCameras) {
                MarkerOptions options = new MarkerOptions();
                options.position(position);
                options.c = title;
                options.e = markerIcon(type, 2, minutes);
                lastMarkerOptions = options;
                addMarkerOnUi(options);
            }
        } else if (type == 30) {
            if (showMarkerType30) {
                MarkerOptions options = new MarkerOptions();
                options.position(position);
                options.c = title;
                options.e = markerIcon(type, 2, minutes);
                lastMarkerOptions = options;
                addMarkerOnUi(options);
            }
        } else if (type == 40) {
            if (showMarkerType40) {
                MarkerOptions options = new MarkerOptions();
                options.position(position);
                options.c = title;
                options.e = markerIcon(type, 2, minutes);
                lastMarkerOptions = options;
                addMarkerOnUi(options);
            }
        } else if (type == 41) {
            if (showMarkerType41) {
                MarkerOptions options = new MarkerOptions();
                options.position(position);
                options.c = title;
                options.e = markerIcon(type, 2, minutes);
                lastMarkerOptions = options;
                addMarkerOnUi(options);
            }
        } else if (type == 45) {
            if (showMarkerType40) {
                MarkerOptions options = new MarkerOptions();
                options.position(position);
                options.c = title;
                options.e = markerIcon(type, 2, minutes);
                lastMarkerOptions = options;
                // Type 45 also posts MarkerLocationRunnable kind 2 with the position before the
                // marker is added.
                runOnUiThread(new MarkerLocationRunnable(this, 2, position));
                addMarkerOnUi(lastMarkerOptions);
            }
        } else if (type == 50) {
            if (showMarkerType50) {
                MarkerOptions options = new MarkerOptions();
                options.position(position);
                options.c = title;
                options.e = markerIcon(type, 2, minutes);
                lastMarkerOptions = options;
                addMarkerOnUi(options);
            }
        } else if (type == 60) {
            if (showMarkerType60) {
                MarkerOptions options = new MarkerOptions();
                options.position(position);
                options.c = title;
                options.e = markerIcon(type, 2, minutes);
                lastMarkerOptions = options;
                addMarkerOnUi(options);
            }
        } else if (type == 70) {
            if (showMarkerType70) {
                MarkerOptions options = new MarkerOptions();
                options.position(position);
                options.c = title;
                options.e = markerIcon(type, 2, minutes);
                lastMarkerOptions = options;
                addMarkerOnUi(options);
            }
        } else if (type == 80 && showMarkerType80) {
            MarkerOptions options = new MarkerOptions();
            options.position(position);
            options.c = title;
            options.e = markerIcon(type, 2, minutes);
            lastMarkerOptions = options;
            addMarkerOnUi(options);
        }
    }

    // Average speed over a route section (route flag zones).
    public final void updateRouteSpeed() {
        if (isPaid) {
            double startLat = routeStartLat;
            if (startLat == 0.0) {
                routeStartLat = latitude;
                routeStartLon = longitude;
                routeStartTime = System.currentTimeMillis();
            } else {
                double currentLat = routeLat = latitude;
                double currentLon = routeLon = longitude;
                routeDistance = Math.round((routeDistance + distanceMetersPrecise(startLat, routeStartLon, currentLat, currentLon)) * 100.0) / 100.0;
                double elapsed = routeTime = Math.round((System.currentTimeMillis() - routeStartTime) * 1000.0 / 1000.0) / 1000.0;
                // Same averaging as updateSegmentSpeed; the label uses "~" and there is no
                // over-limit color.
                if ((routeSpeed = routeDistance / elapsed) != 0.0) {
                    routeSpeedText.setVisibility(View.VISIBLE);
                    long round;
                    int shownSpeed;
                    if (!useMiles) {
                        if (!(routeTime <= 30.0)) {
                            shownSpeed = (int) Math.round(routeSpeed * 3.6) + 1;
                        } else {
                            round = Math.round(routeSpeed * 3.6);
                            shownSpeed = (int) round;
                        }
                    } else {
                        round = Math.round(routeSpeed * 2.2374);
                        shownSpeed = (int) round;
                    }
                    String label = NumberLabel.of("~", shownSpeed);
                    routeSpeedText.setText(label);
                    adjustSpeedTextWidth(routeSpeedText, shownSpeed, 1);
                }
                routeStartLat = routeLat;
                routeStartLon = routeLon;
            }
        } else if (!resetButtonDisabled && useYandexAds) {
            resetSpeedButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws a round limit sign into a 200×200 bitmap: an outer disc of radius 100 and an inner one
     * of 80, with the number in bold. A limit of 0 shows the empty resource; values that are not
     * multiples of 5, or above 130, leave the old image. Text size and offset: 5 → 130 at (63,
     * 145), 100 or more → 85 at (25, 128), others → 110 at (36, 138), e.g. 60.
     */
    public final void drawRoundLimitSign(int limit) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) limitSignImage.getLayoutParams();
        layoutParams.height = getResources().getDimensionPixelSize(2131166025);
        limitSignImage.setLayoutParams(layoutParams);
        if (limit == 0) {
            limitSignImage.setImageResource(2131230898);
        } else if (limit % 5 == 0) {
            int textSize = 130;
            if (limit <= 130) {
                int textX;
                int textY;
                if (limit == 5) {
                    textX = 63;
                    textY = 145;
                } else if (limit >= 100) {
                    textSize = 85;
                    textX = 25;
                    textY = 128;
                } else {
                    textSize = 110;
                    textX = 36;
                    textY = 138;
                }
                Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                limitSignImage.setImageBitmap(bitmap);
                Paint ringPaint = new Paint();
                ringPaint.setFilterBitmap(true);
                ringPaint.setAntiAlias(true);
                ringPaint.setColor(getResources().getColor(2131100322));
                Paint innerPaint = new Paint();
                innerPaint.setColor(getResources().getColor(2131099711));
                innerPaint.setFilterBitmap(true);
                innerPaint.setAntiAlias(true);
                Paint textPaint = new Paint();
                textPaint.setColor(-16777216);
                textPaint.setTextSize(textSize);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
                textPaint.setFilterBitmap(true);
                textPaint.setAntiAlias(true);
                canvas.drawCircle(100.0F, 100.0F, 100.0F, ringPaint);
                canvas.drawCircle(100.0F, 100.0F, 80.0F, innerPaint);
                canvas.drawText(String.valueOf(limit), textX, textY, textPaint);
            }
        }
    }

    /**
     * Opens the city comments for cityCommentId with the server number and vipstatus "0", hiding
     * the progress bar first.
     */
    public final void openCityComments() {
        openCityCommentsPending = false;
        Intent intent = new Intent(this, City_Comments_List_Activity.class);
        intent.putExtra("messageid", cityCommentId);
        intent.putExtra("server", serverNumber());
        intent.putExtra("vipstatus", "0");
        progressBar.setVisibility(View.INVISIBLE);
        startActivity(intent);
    }

    /**
     * Draws the rectangular sign used for the en_US locale: a 200×240 rounded box with "SPEED" and
     * "LIMIT" over the number. Only multiples of 5 up to 85 are drawn, and 0 shows the empty
     * resource. 5 uses size 140 at (60, 215); other values use 130 at (25, 210).
     */
    public final void drawUsLimitSign(int limit) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) limitSignImage.getLayoutParams();
        layoutParams.height = getResources().getDimensionPixelSize(2131166026);
        limitSignImage.setLayoutParams(layoutParams);
        if (limit == 0) {
            limitSignImage.setImageResource(2131230898);
        } else if (limit % 5 == 0 && limit <= 85) {
            int textSize;
            int textX;
            int textY;
            if (limit == 5) {
                textSize = 140;
                textX = 60;
                textY = 215;
            } else {
                textSize = 130;
                textX = 25;
                textY = 210;
            }
            Bitmap bitmap = Bitmap.createBitmap(200, 240, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            limitSignImage.setImageBitmap(bitmap);
            RectF outer = new RectF(0.0F, 0.0F, 200.0F, 240.0F);
            RectF inner = new RectF(5.0F, 5.0F, 195.0F, 235.0F);
            Paint backgroundPaint = new Paint();
            backgroundPaint.setColor(-1);
            backgroundPaint.setFilterBitmap(true);
            backgroundPaint.setAntiAlias(true);
            Paint borderPaint = new Paint();
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(5.0F);
            borderPaint.setFilterBitmap(true);
            borderPaint.setAntiAlias(true);
            Paint titlePaint = new Paint();
            titlePaint.setColor(-16777216);
            titlePaint.setTextSize(43.0F);
            Typeface typeface = Typeface.DEFAULT;
            titlePaint.setTypeface(Typeface.create(typeface, 1));
            titlePaint.setFilterBitmap(true);
            titlePaint.setAntiAlias(true);
            Paint numberPaint = new Paint();
            numberPaint.setColor(-16777216);
            numberPaint.setTextSize(textSize);
            numberPaint.setTypeface(Typeface.create(typeface, 1));
            numberPaint.setFilterBitmap(true);
            numberPaint.setAntiAlias(true);
            canvas.drawRoundRect(outer, 11.0F, 11.0F, backgroundPaint);
            canvas.drawRoundRect(inner, 10.0F, 10.0F, borderPaint);
            canvas.drawText("SPEED", 36.0F, 47.0F, titlePaint);
            canvas.drawText("LIMIT", 45.0F, 90.0F, titlePaint);
            canvas.drawText(String.valueOf(limit), textX, textY, numberPaint);
        }
    }

    /**
     * Opens the messages of group groupId with the server number.
     */
    public final void openGroupMessages() {
        openGroupMessagesPending = false;
        Intent intent = new Intent(this, Group_Messages_List_Activity.class);
        intent.putExtra("groupid", groupId);
        intent.putExtra("server", serverNumber());
        progressBar.setVisibility(View.INVISIBLE);
        startActivity(intent);
    }

    /**
     * Opens the same group messages screen in repost mode for repostMessageId.
     */
    public final void openRepost() {
        openRepostPending = false;
        Intent intent = new Intent(this, Group_Messages_List_Activity.class);
        intent.putExtra("repost", 1);
        intent.putExtra("messageid", repostMessageId);
        intent.putExtra("groupid", groupId);
        intent.putExtra("server", serverNumber());
        progressBar.setVisibility(View.INVISIBLE);
        startActivity(intent);
    }

    /**
     * Moves the camera to the message position and finds the markerData row whose id (column 3)
     * equals messageMarkerPosId; with several equal ids the last one wins. Every marker in
     * markerList titled with that row index is then selected through onMarkerSelected. No match
     * shows a toast.
     */
    public final void showMessagePosition() {
        moveCamera(new LatLng(Double.parseDouble(messageLat), Double.parseDouble(messageLon)), bearing, zoom, tilt);
        progressBar.setVisibility(View.INVISIBLE);
        int index = 0;
        int found = 0;
        int foundIndex = 0;
        while (true) {
            double[][] all = markerData;
            if (index >= all.length) {
                break;
            }
            if (all[index][3] == Double.parseDouble(messageMarkerPosId)) {
                found = 1;
                foundIndex = index;
            }
            index++;
        }
        if (found != 0) {
            for (MapMarker marker : (ArrayList<MapMarker>) markerList) {
                if (Objects.equals(marker.getTitle(), String.valueOf(foundIndex))) {
                    onMarkerSelected(marker);
                }
            }
        } else {
            showToastAsync(getResources().getString(2131886353));
        }
    }

    /**
     * Does nothing until initAnalytics stored the instance; a NullPointerException is swallowed.
     */
    public final void logAnalyticsEvent(String name) {
        try {
            FirebaseAnalytics instance = analytics;
            if (instance != null) {
                instance.a(analyticsParams, name);
            }
        } catch (NullPointerException e) {}
    }

    /**
     * With ads on and no interstitial shown yet, the message waits behind runAfterAd("toast").
     * Otherwise it shows at once.
     */
    public final void showMessageAfterAd() {
        if (adsEnabled) {
            if (!interstitialShown) {
                toastAfterAd = true;
                runAfterAd("toast");
            } else {
                showPendingMessage();
            }
        } else {
            showPendingMessage();
        }
    }

    /**
     * Shows the terms dialog with the checkbox layout. The positive button's listener is replaced
     * after show(), since getButton only returns the button once the dialog is shown. With the
     * replaced listener, the button does not dismiss the dialog by itself; TermsCheckClickListener
     * decides. The link text gets TermsOrExpandClickListener kind 0.
     */
    public final void showTermsDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View view = View.inflate(this, 2131558471, null);
        CheckBox checkBox = (CheckBox) view.findViewById(2131362017);
        View linkView = (TextView) view.findViewById(2131361958);
        builder.setView(view);
        builder.setTitle(2131886734);
        builder.setMessage(2131886128);
        builder.setPositiveButton(2131886536, new NoOpDialogClickListener()).setNegativeButton(2131886180, new NoOpDialogClickListener());
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
        linkView.setOnClickListener(new TermsOrExpandClickListener(this, 0, dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new TermsCheckClickListener(0, this, checkBox, dialog));
    }

    /**
     * Adaptive banner size: the width in dp comes from the window metrics and the height in dp
     * from the resources. The height is the width-tier value, capped by the smaller of 90 and 15%
     * of the screen height, but at least 50. Example: 360 × 760 dp → cap min(90, 114) = 90; 360 ≤
     * 432 gives round(360 / 320 × 50) = 56; result 360 × 56. Missing metrics give the invalid
     * size.
     */
    public final BannerSize getBannerSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        BannerSize defaultSize = BannerSize.DEFAULT;
        nS config = Vj.b;
        Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
        DisplayMetrics displayMetrics;
        int heightDp;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            heightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            heightDp = -1;
        }
        BannerSize size;
        if (heightDp == -1) {
            size = BannerSize.INVALID;
        } else {
            int min = Math.min(90, Math.round(heightDp * 0.15F));
            int max = Math.max(Math.min(widthDp > 655 ? Math.round(widthDp / 728.0F * 90.0F)
                    : widthDp > 632 ? 81
                    : widthDp > 526 ? Math.round(widthDp / 468.0F * 60.0F) : widthDp > 432 ? 68 : Math.round(widthDp / 320.0F * 50.0F), min),
                    50);
            size = new BannerSize(widthDp, max);
        }
        size.autoHeight = true;
        return size;
    }

    /**
     * Ends the segment section: all totals and the start are cleared, the text and reset button
     * hidden, and the entry state and text color reset.
     */
    public final void resetSegment() {
        segmentStartLat = 0.0;
        segmentStartLon = 0.0;
        segmentLat = 0.0;
        segmentLon = 0.0;
        segmentDistance = 0.0;
        segmentTime = 0.0;
        segmentSpeed = 0.0;
        segmentStartTime = 0L;
        segmentSpeedText.setText("");
        segmentSpeedText.setVisibility(View.GONE);
        segmentActive = false;
        segmentRestart = false;
        segmentLimit = 0.0;
        segmentEntryState = 0;
        applyDefaultTextColor(segmentSpeedText);
        resetSpeedButton.setVisibility(View.GONE);
    }

    /**
     * Gets the messaging instance and asks for the token directly when a token source exists, or
     * otherwise through TokenFetchRunnable on the instance's executor. UserTokenRequest receives
     * the result. An IllegalStateException, e.g. before the app is set up, is swallowed, and
     * onLocationTick tries again up to its limit.
     */
    public final void requestFcmToken() {
        try {
            com.google.firebase.messaging.a_2 store = FirebaseMessaging.n;
            FirebaseMessaging instance;
            synchronized (FirebaseMessaging.class) {
                instance = FirebaseMessaging.getInstance(AppRegistry.getDefault());
            }
            TokenSource source = instance.b;
            PendingTask task;
            if (source != null) {
                task = source.getToken();
            } else {
                TaskSource completion = new TaskSource<>();
                TokenFetchRunnable fetch = new TokenFetchRunnable(instance, 0, completion);
                instance.h.execute(fetch);
                task = completion.task;
            }
            task.addListener(new UserTokenRequest(this));
        } catch (IllegalStateException e) {}
    }

    /**
     * Ends the route section: totals and start cleared, text and reset button hidden, entry state
     * back to 0.
     */
    public final void resetRoute() {
        routeStartLat = 0.0;
        routeStartLon = 0.0;
        routeLat = 0.0;
        routeLon = 0.0;
        routeDistance = 0.0;
        routeTime = 0.0;
        routeSpeed = 0.0;
        routeStartTime = 0L;
        routeSpeedText.setText("");
        routeSpeedText.setVisibility(View.GONE);
        routeActive = false;
        routeRestart = false;
        routeEntryState = 0;
        resetSpeedButton.setVisibility(View.GONE);
    }

    /**
     * Without fine and without coarse location permission, asks for both with request code 1,
     * answered in onRequestPermissionsResult. With either granted, checks locationSettingsRequest
     * and lets LocationSuccessListener continue on success.
     */
    public final void requestLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0
                && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            if (!isFinishing()) {
                ActivityCompat.requestPermissions(this,
                        new String[]{"android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"}, 1);
            }
        } else {
            locationSettingsPending = false;
            ExceptionMapper mapper = new ExceptionMapper();
            com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.c_2.c_3> api = LocationApi.API;
            new LocationSettingsClient(this, api, null, mapper).checkLocationSettings(locationSettingsRequest)
                    .addSuccessListener(this, new LocationSuccessListener(this));
        }
    }

    /**
     * Same checks as the tick path without adsReady: the banner and the interstitial are each
     * requested once, on the UI thread through AdBannerLoader and DelayedActionRunnable unless
     * Yandex is used.
     */
    public final void loadAdsIfEnabled() {
        if (adsEnabled && !isPaid && bannerAllowed && isNetworkConnected()) {
            if (!bannerRequested) {
                if (useYandexAds) {
                    bannerRequested = true;
                    loadBanner();
                } else {
                    bannerRequested = true;
                    runOnUiThread(new AdBannerLoader(this, 0));
                }
            }
            if (!interstitialRequested) {
                if (useYandexAds) {
                    interstitialRequested = true;
                    loadInterstitial();
                } else {
                    interstitialRequested = true;
                    runOnUiThread(new DelayedActionRunnable(this, 1));
                }
            }
        }
    }

    /**
     * Non-cancelable dialog; the reason goes to DialogChoiceListener: 1 when the settings prompt
     * was refused (onActivityResult), 2 when the permission rationale applies.
     */
    public final void showLocationRequiredDialog(int reason) {
        if (!isFinishing()) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle(2131886660);
            builder.setMessage(2131886567);
            builder.setPositiveButton(2131886536, new DialogChoiceListener(this, reason));
            Dialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    // Called on each location update: ads, map style, camera, alerts and speed sections.
    public final void onLocationTick() {
        // A target or a pending message position turns follow mode off, so the camera stays on
        // them.
        if (hasTarget) {
            followButton.setBackgroundResource(2131231009);
            followMode = false;
        }
        if (showMessagePositionPending) {
            followMode = false;
        }
        // Everything below, except the pending message position at the end, needs a fix.
        if (currentLocation != null) {
            // Banner request, once while bannerRequested is clear: needs adsReady, bannerAllowed,
            // adsEnabled, no payment and a network. Yandex loads here; the other banner loads from
            // a TaskRunnable thread. bannerRequested is set before loading, and the Yandex
            // listener clears it on error code 3.
            if (!bannerRequested) {
                Log.d("kkkk", "1");
                if (adsReady) {
                    Log.d("kkkk", "2");
                    if (bannerAllowed) {
                        Log.d("kkkk", "3");
                        if (adsEnabled) {
                            Log.d("kkkk", "4");
                            if (!isPaid) {
                                Log.d("kkkk", "5");
                                if (isNetworkConnected()) {
                                    Log.d("kkkk", "6");
                                    try {
                                        Log.d("kkkk", "7");
                                        if (useYandexAds) {
                                            Log.d("kkkk", "8");
                                            bannerRequested = true;
                                            loadBanner();
                                        } else {
                                            bannerRequested = true;
                                            new Thread(new TaskRunnable(0, this)).start();
                                        }
                                    } catch (OutOfMemoryError e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The interstitial is requested under the same conditions, once while
            // interstitialRequested is clear.
            if (!interstitialRequested && adsReady && bannerAllowed && adsEnabled && !isPaid && isNetworkConnected()) {
                try {
                    if (useYandexAds) {
                        interstitialRequested = true;
                        loadInterstitial();
                    } else {
                        interstitialRequested = true;
                        new Thread(new InterstitialWorker(1, this)).start();
                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
            // Reapplies the map style whenever mapStyle differs from the style last applied.
            int applied = appliedMapStyle;
            int style = mapStyle;
            if (applied != style) {
                if (style == 1) {
                    applyDayStyle();
                } else if (style == 2) {
                    applyNightStyle();
                } else if (style == 3) {
                    applySatelliteStyle();
                }
            }
            if (tiltRequested) {
                if (tiltCounter > 0 && !tiltApplied) {
                    applyTilt();
                }
                tiltCounter++;
            } else if (tiltApplied) {
                resetTilt();
            }
            // Applies the saved radius choice once per activity and shows its button image.
            int radiusMode = alertRadiusMode;
            if (radiusMode != 0 && !radiusModeApplied) {
                radiusModeApplied = true;
                if (radiusMode == 2) {
                    radiusButton.setBackgroundResource(2131231212);
                    alertRadius = 500;
                } else if (radiusMode == 3) {
                    radiusButton.setBackgroundResource(2131231213);
                    alertRadius = 1000;
                }
            }
            // A pending zoom waits while a target is shown.
            if (zoomPending && !hasTarget) {
                this.zoom = pendingZoom;
                zoomPending = false;
            }
            // The ++ only runs while the sheet is hidden (5), so the tenth hidden tick brings back
            // follow mode.
            if (returnToFollowPending && bottomSheetBehavior.getState() == 5 && ++returnToFollowTicks > 9) {
                returnToFollow();
                returnToFollowTicks = 0;
                returnToFollowPending = false;
            }
            // The radius buttons hide once radiusPanelTicks reaches 5; it counts every tick while
            // they are visible.
            if (radiusPanelVisible) {
                if (radiusPanelTicks >= 5) {
                    radiusPanelVisible = false;
                    radiusPanelTicks = 0;
                    radiusPanelButton.setVisibility(View.GONE);
                    radiusButton.setVisibility(View.GONE);
                }
                radiusPanelTicks++;
            }
            // Six decimals, about 0.1 m; e.g. 55.7558261 → 55.755826.
            latitude = Math.round(currentLocation.getLatitude() * 1E06) / 1E06;
            longitude = Math.round(currentLocation.getLongitude() * 1E06) / 1E06;
            bearing = currentLocation.getBearing();
            // From m/s: × 3.6 for km/h or × 3600 / 1609 for mph, rounded; e.g. 20 m/s → 72 km/h or
            // 45 mph.
            if (!useMiles) {
                speed = Math.round(currentLocation.getSpeed() * 3600.0F / 1000.0F);
            } else {
                speed = Math.round(currentLocation.getSpeed() * 3600.0F / 1609.0F);
            }
            this.speedText.setText(String.valueOf(speed));
            int currentSpeed = speed;
            // Resizes speedText only when the digit count changes. One digit is centered (gravity
            // 17); more digits are end-aligned (8388613).
            if (currentSpeed < 10) {
                if (speedDigits != 1) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.speedText.getLayoutParams();
                    speedDigits = 1;
                    layoutParams.width = getResources().getDimensionPixelSize(2131166036);
                    this.speedText.setGravity(17);
                    this.speedText.setLayoutParams(layoutParams);
                }
            } else if (currentSpeed < 100) {
                if (speedDigits != 10) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.speedText.getLayoutParams();
                    speedDigits = 10;
                    layoutParams.width = getResources().getDimensionPixelSize(2131166037);
                    this.speedText.setGravity(8388613);
                    this.speedText.setLayoutParams(layoutParams);
                }
            } else if (speedDigits != 100) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.speedText.getLayoutParams();
                speedDigits = 100;
                layoutParams.width = getResources().getDimensionPixelSize(2131166038);
                this.speedText.setGravity(8388613);
                this.speedText.setLayoutParams(layoutParams);
            }
            // At 5 speed units or less the last heading taken above that speed is kept, so the
            // marker and camera hold still while nearly stopped.
            if (speed <= 5) {
                bearing = lastBearing;
            } else {
                lastBearing = bearing;
            }
            updateUserMarker();
            // First marker load, once and only with a network. On Android 13 and up it asks for
            // notification permission, blanks the user count, then loads around the target, else
            // the message position, else the fix.
            if (!firstLoadStarted && isNetworkConnected() && !isFinishing()) {
                firstLoadStarted = true;
                locationReady = true;
                if (Build.VERSION.SDK_INT >= 33) {
                    requestNotificationPermission();
                }
                userCountText.setText("          ");
                if (hasTarget) {
                    MarkersLoadRequest.send(new MarkersLoadRequest(), targetLat, targetLon);
                } else if (showMessagePositionPending) {
                    MarkersLoadRequest.send(new MarkersLoadRequest(), Double.parseDouble(messageLat), Double.parseDouble(messageLon));
                } else {
                    MarkersLoadRequest.send(new MarkersLoadRequest(), latitude, longitude);
                }
                lastMarkersLoad = System.currentTimeMillis();
            }
            // Sends the notification type once; notificationType is always 1.
            if (notificationType != 0 && !notificationTypeSent) {
                notificationTypeSent = true;
                NotificationTypeRequest.send(new NotificationTypeRequest());
            }
            // Until tokenSent is set, a token request goes out every third tick, at most five
            // times: ticks 3, 6, 9, 12 and 15.
            if (!tokenSent) {
                int attempts = this.tokenAttempts;
                if (attempts < 5) {
                    int ticks = this.tokenTicks;
                    if (ticks > 1) {
                        this.tokenTicks = 0;
                        this.tokenAttempts = attempts + 1;
                        requestFcmToken();
                    } else {
                        this.tokenTicks = ticks + 1;
                    }
                }
            }
            // Screens asked for before any fix existed open on the first tick that has one.
            if (openCityCommentsPending) {
                openCityCommentsPending = false;
                openCityComments();
            }
            if (openGroupMessagesPending) {
                openGroupMessagesPending = false;
                openGroupMessages();
            }
            if (openRepostPending) {
                openRepostPending = false;
                openRepost();
            }
            // Reloads markers around the fix every 5 minutes (300000 ms) once the first load ran,
            // skipping while a scan is running.
            if (System.currentTimeMillis() - lastMarkersLoad > 300000L && locationReady && !scanInProgress) {
                lastMarkersLoad = System.currentTimeMillis();
                MarkersLoadRequest.send(new MarkersLoadRequest(), latitude, longitude);
            }
            if (payTimerStart == 0L) {
                payTimerStart = System.currentTimeMillis();
            }
            // 45 s after the first tick, the pay screen opens once on launches 1 to 3.
            // payScreenChecks makes this a single check even when nothing is opened.
            if (System.currentTimeMillis() - payTimerStart > 45000L && payScreenChecks == 0) {
                int type = this.accountType;
                if ((type == 3 | (type == 1 | type == 2)) && !isFinishing() && !payScreenSuppressed) {
                    payScreenOpened = true;
                    startActivity(new Intent(this, Pay_Activity.class));
                }
                payScreenChecks++;
            }
            // Second interstitial: 75 s after the first was shown, for account types up to 2.
            // interstitialCount goes from 1 to 2, so this runs once. The Yandex path also needs
            // the earlier interstitialAd to exist.
            if (interstitialShown && this.accountType <= 2 && interstitialCount == 1 && System.currentTimeMillis() - interstitialTime > 75000L) {
                if (useYandexAds) {
                    if (interstitialAd != null) {
                        interstitialLoaded = false;
                        interstitialShown = false;
                        interstitialCount++;
                        loadInterstitial();
                    }
                } else {
                    interstitialLoaded = false;
                    interstitialShown = false;
                    interstitialCount++;
                    new Thread(new InterstitialWorker(2, this)).start();
                }
            }
            if (followMode) {
                try {
                    if (!isFinishing() && map != null) {
                        // Mode 2 keeps north up (bearing 0) at the fix.
                        if (cameraMode == 2) {
                            moveCamera(new LatLng(latitude, longitude), 0.0F, this.zoom, this.tilt);
                        } else if (previousLocation == null) {
                            Location location = previousLocation = currentLocation;
                            moveCamera(new LatLng(location.getLatitude(), previousLocation.getLongitude()), bearing, this.zoom, this.tilt);
                        } else {
                            // Later ticks compute a look-ahead point. It is the map distance from
                            // the screen center to a point 80% down the screen, laid forward along
                            // the bearing from the fix, so the driver shows at that lower point.
                            // Integer math: a screen 1920 px high gives 1920 / 100 × 80 = 1520.
                            LatLng position = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                            I5_2 projection = map.getProjection();
                            Point screen = projection.h(projection.g().c);
                            Point center = new Point(screen.x / 2, screen.y / 2);
                            Point lower = new Point(screen.x / 2, screen.y / 100 * 80);
                            LatLng centerPosition = projection.f(center);
                            LatLng lowerPosition = projection.f(lower);
                            LatLng ahead = offsetLatLng(position, distanceMetersPrecise(centerPosition.latitude, centerPosition.longitude,
                                    lowerPosition.latitude, lowerPosition.longitude), bearing);
                            // From 10 speed units the look-ahead starts and stays on until
                            // returnToFollow clears lookAhead; before that the camera centers on
                            // the fix.
                            if (speed >= 10) {
                                moveCamera(ahead, bearing, this.zoom, this.tilt);
                                lookAhead = true;
                            } else if (lookAhead) {
                                moveCamera(ahead, bearing, this.zoom, this.tilt);
                            } else {
                                moveCamera(new LatLng(latitude, longitude), bearing, this.zoom, this.tilt);
                            }
                            previousLocation = currentLocation;
                        }
                    }
                } catch (NullPointerException e) {}
            }
            // Scans and alerts need loaded markers.
            if (markersLoaded) {
                // Rescans after moving more than 3800 m from the last scan point, but only while
                // no nearby marker is passed or within alertRadius, so the arrays are never
                // replaced during an alert.
                if (distanceSinceScan > 3800) {
                    if (allNearbyFarAway() && !scanInProgress) {
                        scanInProgress = true;
                        distanceSinceScan = 0;
                        nearbyReady = false;
                        lastScanLat = latitude;
                        lastScanLon = longitude;
                        int index = 0;
                        int nearbyCount = 0;
                        while (true) {
                            double[][] all = markerData;
                            if (index >= all.length) {
                                break;
                            }
                            double[] row = all[index];
                            double type = row[0];
                            // Only types below 50 are scanned, except 2, 25, 29 and the four
                            // excluded types. A type must also be 9 or above minMarkerType. Rows
                            // that fail this get 0 in column 11.
                            if (type < 50.0 && type != 2.0 && type != 25.0 && type != 29.0 && type != excludedType1 && type != excludedType2
                                    && type != this.excludedType3 && type != excludedType4 && (type == 9.0 | type > minMarkerType)) {
                                // Within 5000 m of the fix the row is marked nearby (column 11 =
                                // 1).
                                if (distanceMeters(latitude, longitude, row[1], row[2]) < 5000) {
                                    markerData[index][11] = 1.0;
                                    nearbyCount++;
                                } else {
                                    markerData[index][11] = 0.0;
                                }
                            } else {
                                markerData[index][11] = 0.0;
                            }
                            index++;
                        }
                        // Fresh arrays sized to the nearby count; each nearbyState entry starts at
                        // distance 0 and not passed.
                        int[] markerDims = {nearbyCount, 9};
                        nearbyMarkers = (double[][]) Array.newInstance(double.class, markerDims);
                        int[] stateDims = {nearbyCount, 2};
                        nearbyState = (int[][]) Array.newInstance(int.class, stateDims);
                        int source = 0;
                        int target = 0;
                        // Copies columns 0 to 8 of the marked rows in order; scanInProgress clears
                        // at the last row.
                        try {
                            while (true) {
                                double[][] all = markerData;
                                if (source >= all.length) {
                                    break;
                                }
                                double[] row = all[source];
                                if (row[11] == 1.0) {
                                    double[] copy = nearbyMarkers[target];
                                    copy[0] = row[0];
                                    copy[1] = row[1];
                                    copy[2] = row[2];
                                    copy[3] = row[3];
                                    copy[4] = row[4];
                                    copy[5] = row[5];
                                    copy[6] = row[6];
                                    copy[7] = row[7];
                                    copy[8] = row[8];
                                    target++;
                                }
                                if (source == all.length - 1) {
                                    scanInProgress = false;
                                }
                                source++;
                            }
                        } catch (ArrayIndexOutOfBoundsException e) {}
                        // With nothing near, nearbyReady stays false and the alert loop waits for
                        // the next scan.
                        if (nearbyMarkers.length != 0) {
                            nearbyReady = true;
                        }
                    }
                } else {
                    // Between scans only the distance from the last scan point is updated; e.g.
                    // 3900 m lets the next tick rescan.
                    distanceSinceScan = distanceMeters(latitude, longitude, lastScanLat, lastScanLon);
                }
                if (nearbyReady) {
                    // nearest starts at alertRadius, so only a marker closer than that can alert,
                    // and each candidate must also beat the nearest so far. The loop also
                    // refreshes every entry's distance.
                    double nearest = alertRadius;
                    int index = 0;
                    while (true) {
                        double[][] nearby = nearbyMarkers;
                        if (index >= nearby.length) {
                            break;
                        }
                        int[] state = nearbyState[index];
                        double lat = latitude;
                        double lon = longitude;
                        double[] row = nearby[index];
                        state[0] = distanceMeters(lat, lon, row[1], row[2]);
                        int[] entry = nearbyState[index];
                        int distance = entry[0];
                        double distanceValue = distance;
                        if (distanceValue < nearest) {
                            // Passed entries (1) are skipped until they are beyond alertRadius
                            // again.
                            if (entry[1] == 0) {
                                double[] alert = nearbyMarkers[index];
                                double direction = alert[5];
                                boolean anyDirection = direction == 0.0;
                                double difference = ((direction - bearing) % 360.0 + 540.0) % 360.0 - 180.0;
                                // The marker's direction minus the current bearing, wrapped to
                                // -180..180, must fall
                                // within the tolerance window. The window is ±25° normally and
                                // ±65° while an alert is active. For example, a marker direction
                                // of 90 and a bearing of 70 give 20, which matches. A direction of
                                // 0 matches any heading.
                                if ((difference >= bearingToleranceMin & difference <= bearingToleranceMax) | anyDirection) {
                                    // Type 5 alerts for direction modes 1 and 3, and for mode 2
                                    // only once a segment zone was entered; other types alert as
                                    // soon as the heading matches. Once set, alertMatched stays
                                    // true for later entries until the alert clears.
                                    double markerType = alert[0];
                                    if (markerType == 5.0) {
                                        double mode = alert[6];
                                        if (mode == 1.0) {
                                            alertMatched = true;
                                        } else if (mode == 2.0) {
                                            if (segmentZoneEntered) {
                                                alertMatched = true;
                                            }
                                        } else if (mode == 3.0) {
                                            alertMatched = true;
                                        }
                                    } else {
                                        alertMatched = true;
                                    }
                                    // A match widens the heading window to ±65° and records the
                                    // alert's position, type, route flag, limit and direction
                                    // mode.
                                    if (alertMatched) {
                                        bearingToleranceMax = 65.0F;
                                        bearingToleranceMin = -65.0F;
                                        alertLat = alert[1];
                                        alertLon = alert[2];
                                        double posId = alert[3];
                                        int typeValue = (int) markerType;
                                        this.alertType = typeValue;
                                        int routeFlag = (int) alert[7];
                                        this.alertRouteFlag = routeFlag;
                                        int limit = currentLimit = (int) alert[4];
                                        double directionMode = alert[6];
                                        this.alertDirectionMode = (int) directionMode;
                                        // Route flag 1 steps routeEntryState. From state 0 the
                                        // alert counts as mode 1 and the state becomes 1; in state
                                        // 1 it counts as mode 3; in state 2 it counts as mode 2
                                        // and the state returns to 0. Route flag 2 always counts
                                        // as mode 2 and resets the state.
                                        if (routeFlag == 1) {
                                            int routeState = this.routeEntryState;
                                            if (routeState == 0) {
                                                this.alertDirectionMode = 1;
                                                this.routeEntryState = routeFlag;
                                            } else if (routeState == 1) {
                                                this.alertDirectionMode = 3;
                                            } else if (routeState == 2) {
                                                this.alertDirectionMode = 2;
                                                this.routeEntryState = 0;
                                            }
                                        } else if (routeFlag == 2) {
                                            this.alertDirectionMode = 2;
                                            this.routeEntryState = 0;
                                        }
                                        // For type 5, mode 1 sets segmentEntryState, mode 2 clears
                                        // it, and mode 3 before any entry counts as mode 1.
                                        if (typeValue == 5) {
                                            int modeValue = this.alertDirectionMode;
                                            if (modeValue == 1) {
                                                segmentEntryState = 1;
                                            } else if (modeValue == 2) {
                                                segmentEntryState = 0;
                                            } else if (modeValue == 3 && segmentEntryState == 0) {
                                                this.alertDirectionMode = 1;
                                            }
                                        }
                                        // Marks this marker passed, so after this tick it is
                                        // skipped until the driver is beyond alertRadius.
                                        if (skipNextAlert) {
                                            skipNextAlert = false;
                                            entry[1] = 1;
                                        }
                                        // Within 50 m the marker counts as passed. Type 5 takes
                                        // its limit and starts the segment (modes 1 and 3, a
                                        // restart if one runs) or ends it (mode 2). Route flag 1
                                        // starts or restarts the route section, flag 2 ends it.
                                        // nearest goes back to alertRadius, so the passed marker
                                        // no longer holds the alert.
                                        if (distanceValue <= 50.0) {
                                            entry[1] = 1;
                                            if (typeValue == 5) {
                                                segmentLimit = limit;
                                                if (directionMode != 1.0 && directionMode != 3.0) {
                                                    if (directionMode == 2.0) {
                                                        resetSegment();
                                                        segmentActive = false;
                                                        segmentZoneEntered = false;
                                                    }
                                                } else {
                                                    if (segmentActive) {
                                                        segmentRestart = true;
                                                    } else {
                                                        segmentActive = true;
                                                    }
                                                    segmentZoneEntered = true;
                                                }
                                            }
                                            int route = this.alertRouteFlag;
                                            if (route == 1) {
                                                if (routeActive) {
                                                    routeRestart = true;
                                                } else {
                                                    routeActive = true;
                                                }
                                            } else if (route == 2) {
                                                resetRoute();
                                                routeActive = false;
                                            }
                                            nearest = alertRadius;
                                        } else {
                                            // Otherwise this marker becomes the nearest alert.
                                            nearest = distanceValue;
                                        }
                                    }
                                }
                            }
                        } else if (entry[1] == 1 && distance > alertRadius) {
                            entry[1] = 0;
                        }
                        index++;
                    }
                    // Below, nearest under alertRadius means a marker is alerting; the else branch
                    // clears the alert once it is gone.
                    if (cameraAlertsEnabled) {
                        if (nearest < alertRadius) {
                            if (speed > 5) {
                                int type = this.alertType;
                                // Types 30, 40 and 45 offer the confirm and reject buttons above 5
                                // speed units, once per type in a row (lastPromptedType).
                                if ((type == 30 || type == 40 || type == 45) && !cameraButtonsShown) {
                                    double prompted = this.lastPromptedType;
                                    double typeValue = type;
                                    if (prompted != typeValue) {
                                        this.lastPromptedType = typeValue;
                                        cameraButtonsShown = true;
                                        showCameraButtons(true, false);
                                    }
                                }
                            }
                            // The pulsing circle starts once per alert at the alert's position.
                            if (!alertCircleShown) {
                                alertCircleShown = true;
                                showAlertCircle(new LatLng(alertLat, alertLon));
                            }
                            alertCleared = false;
                            // Meters, or yards with miles: meters × 10000 / 9144, e.g. 250 m → 273
                            // yd.
                            if (!useMiles) {
                                distanceText.setText(String.valueOf(Math.round(nearest)));
                                distanceUnitText.setText(getResources().getString(2131886425));
                            } else {
                                distanceText.setText(String.valueOf(Math.round(nearest * 10000.0 / 9144.0)));
                                distanceUnitText.setText(getResources().getString(2131886794));
                            }
                            double speedValue = speed;
                            double limitValue = currentLimit;
                            TextView speedView = this.speedText;
                            // With a nonzero limit, the speed takes the over-limit color above it
                            // and the default color otherwise.
                            if (limitValue != 0.0) {
                                if (speedValue > limitValue) {
                                    speedView.setTextColor(ContextCompat.getColor(this, 2131099699));
                                } else {
                                    applyDefaultTextColor(speedView);
                                }
                            }
                            int speedNow = speed;
                            // Speaks when speech is available and wanted, otherwise plays a forced
                            // beep; both only at or above alertMinSpeed.
                            if (speedNow >= alertMinSpeed) {
                                if (ttsAvailable & voiceAlerts) {
                                    announceAlert(speedNow, this.alertType, currentLimit, this.alertRouteFlag, this.alertDirectionMode);
                                } else {
                                    beepIfNeeded(1, speedNow, currentLimit, true);
                                }
                            }
                            // A new limit or type forces a redraw of the sign: en_US gets the
                            // rectangular sign and other locales the round one. Type 10 adds its
                            // extra image.
                            if (limitSignShown && (currentLimit != shownLimit | this.alertType != shownLimitType)) {
                                limitSignShown = false;
                            }
                            if (!limitSignShown) {
                                if (Locale.getDefault().toString().equals("en_US")) {
                                    drawUsLimitSign(currentLimit);
                                } else {
                                    drawRoundLimitSign(currentLimit);
                                }
                                if (this.alertType == 10) {
                                    limitTypeImage.setImageResource(2131231216);
                                } else {
                                    limitTypeImage.setImageResource(2131230898);
                                }
                                limitSignShown = true;
                                shownLimit = currentLimit;
                                shownLimitType = this.alertType;
                            }
                        } else if (!alertCleared) {
                            if (cameraButtonsShown) {
                                cameraButtonsShown = false;
                                showCameraButtons(false, false);
                            }
                            MapCircle circle = alertCircle;
                            if (circle != null) {
                                circle.remove();
                                alertCircle = null;
                                alertCircleShown = false;
                            }
                            ValueAnimator animator = circleAnimator;
                            if (animator != null) {
                                animator.cancel();
                                circleAnimator = null;
                            }
                            bearingToleranceMax = 25.0F;
                            bearingToleranceMin = -25.0F;
                            alertMatched = false;
                            alertCleared = true;
                            distanceText.setText("");
                            distanceUnitText.setText("");
                            if (limitSignShown) {
                                if (Locale.getDefault().toString().equals("en_US")) {
                                    drawUsLimitSign(0);
                                } else {
                                    drawRoundLimitSign(0);
                                }
                                limitTypeImage.setImageResource(2131230898);
                                limitSignShown = false;
                                shownLimit = 0;
                                shownLimitType = 0;
                            }
                            if (announced != 0) {
                                announced = 0;
                                announcement = "";
                            }
                            if (beepCounter != 0) {
                                beepCounter = 0;
                                nextBeepAt = 0;
                            }
                            applyDefaultTextColor(this.speedText);
                        }
                    }
                }
            }
            // Section averages update each tick while active; a pending restart starts the section
            // over from this fix.
            if (segmentActive) {
                if (segmentRestart) {
                    restartSegment();
                } else {
                    updateSegmentSpeed();
                }
            }
            if (routeActive) {
                if (routeRestart) {
                    restartRoute();
                } else {
                    updateRouteSpeed();
                }
            }
        }
        // Runs even without a fix, but only after drawMarkers has finished.
        if (showMessagePositionPending && markersDrawn) {
            showMessagePositionPending = false;
            showMessagePosition();
        }
    }

    /**
     * Builds the Yandex banner in the banner container with 11 dp margins above and below, and
     * loads it. Each click reports ads_open to the server, and the second click calls
     * removeBanner. A load error with code 3 clears bannerRequested, so the next eligible tick
     * asks again.
     */
    public final void loadBanner() {
        adRequest = new AdRequest.Builder().build();
        // 11 dp in pixels, rounded half up; e.g. density 3 → 33.5 → 33.
        int margin = (int) (getResources().getDisplayMetrics().density * 11.0F + 0.5F);
        LinearLayout layout = (LinearLayout) findViewById(2131361883);
        layout.setGravity(1);
        ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.setMargins(0, margin, 0, margin);
        yandexBanner = new BannerAdView(this);
        // When the MD5 of this device's ANDROID_ID equals one of the five listed hashes, the demo
        // unit is requested instead of the app's unit.
        String unitId = !deviceHash().equals("9776ADEC9DFDEE7256FDF345A15DA224") && !deviceHash().equals("FB32F29BB77FFF23943DA67307F8E24F")
                && !deviceHash().equals("8F31CA461692AE2F8CD800B6CE444A8D") && !deviceHash().equals("BB49147A374B377E81C6CC063EA705AD")
                && !deviceHash().equals("F219038E7CD721549DC26FF70551AF75") ? "R-M-0000000-1" : "R-M-DEMO-300x250";
        yandexBanner.setAdUnitId(unitId);
        layout.addView(yandexBanner);
        layout.setLayoutParams(layoutParams);
        yandexBanner.setAdSize(BannerAdSize.stickySize(this, -1));
        yandexBanner.loadAd(adRequest);
        yandexBanner.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public final void onAdClicked() {
                Main_Activity activity;
                AdsOpenRequest.send((activity = Main_Activity.this).new AdsOpenRequest());
                // bannerClickCount counts clicks over the activity's life.
                if (++activity.bannerClickCount == 2) {
                    Main_Activity.removeBanner(activity);
                }
            }

            @Override
            public final void onAdFailedToLoad(AdRequestError error) {
                if (error.getCode() == 3) {
                    Main_Activity.this.bannerRequested = false;
                }
            }

            @Override
            public final void onAdLoaded() {
                System.currentTimeMillis();
            }

            @Override
            public final void onImpression(ImpressionData data) {}

            @Override
            public final void onLeftApplication() {}

            @Override
            public final void onReturnedToApplication() {}
        });
    }

    /**
     * Animates the circle radius from 0 to 5 × 2^(20 − zoom) map units over one second, repeating
     * without end (count −1, restart mode 1). Example: zoom 15.4 rounds to 15 → 5 doublings → 160.
     * Zoom 20 uses one doubling (10), and zooms above 20 keep 5.
     */
    public final ValueAnimator startCircleAnimation(CircleRadiusAnimatorListener listener) {
        int steps = Math.round(map.getCameraPosition().zoom) != 20 ? 20 - Math.round(map.getCameraPosition().zoom) : 1;
        int radius = 5;
        for (int step = 0; step < steps; step++) {
            radius *= 2;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, radius);
        animator.setDuration(1000L);
        animator.addUpdateListener(listener);
        animator.setRepeatCount(-1);
        animator.setRepeatMode(1);
        animator.start();
        return animator;
    }

    /**
     * Loads a Yandex interstitial with the same demo-unit choice as loadBanner;
     * InterstitialLoadListener takes the result.
     */
    public final void loadInterstitial() {
        adRequest = new AdRequest.Builder().build();
        String unitId = !deviceHash().equals("9776ADEC9DFDEE7256FDF345A15DA224") && !deviceHash().equals("FB32F29BB77FFF23943DA67307F8E24F")
                && !deviceHash().equals("8F31CA461692AE2F8CD800B6CE444A8D") && !deviceHash().equals("BB49147A374B377E81C6CC063EA705AD")
                && !deviceHash().equals("F219038E7CD721549DC26FF70551AF75") ? "R-M-0000000-2" : "R-M-DEMO-interstitial";
        InterstitialAdLoader adLoader = new InterstitialAdLoader(this);
        adLoader.setAdLoadListener(new InterstitialLoadListener(this));
        adLoader.loadAd(new AdRequestConfiguration.Builder(unitId).build());
    }

    /**
     * The first call in an alert builds and speaks the announcement; later calls beep (from the
     * third call, not forced) while speech is not busy.
     */
    public final void announceAlert(int currentSpeed, int type, int limit, int routeFlag, int directionMode) {
        int state = this.announced;
        if (state == 0) {
            this.announced = 1;
            // Route sections are announced by direction mode. Otherwise: type 10 has its own text,
            // types 1–19 use type 5 by mode, 9, or the camera text, and 30, 40, 41 and 45 their
            // names. Other types keep what announcement holds; the alert-clearing step resets it
            // to empty.
            if (routeFlag > 0) {
                if (directionMode == 1) {
                    announcement = getResources().getString(2131886387);
                } else if (directionMode == 2) {
                    announcement = getResources().getString(2131886386);
                } else if (directionMode == 3) {
                    announcement = getResources().getString(2131886385);
                }
            } else if (type == 10) {
                announcement = getResources().getString(2131886396);
            } else if (type >= 1 && type <= 19) {
                if (type == 5) {
                    if (directionMode == 1) {
                        announcement = getResources().getString(2131886384);
                    } else if (directionMode == 2) {
                        announcement = getResources().getString(2131886383);
                    } else if (directionMode == 3) {
                        announcement = getResources().getString(2131886382);
                    } else {
                        announcement = getResources().getString(2131886381);
                    }
                } else if (type == 9) {
                    announcement = getResources().getString(2131886391);
                } else {
                    announcement = getResources().getString(2131886375);
                }
            } else if (type == 30) {
                announcement = getResources().getString(2131886356);
            } else if (type == 40) {
                announcement = getResources().getString(2131886357);
            } else if (type == 41) {
                announcement = getResources().getString(2131886359);
            } else if (type == 45) {
                announcement = getResources().getString(2131886363);
            }
            // A nonzero limit is appended after ". " with the limit word, e.g. "…. <word> 60".
            if (limit != 0) {
                announcement = announcement + ". " + getResources().getString(2131886659) + " " + limit;
            }
            textToSpeech.setSpeechRate(1.0F);
            textToSpeech.setPitch(1.0F);
            // When the engine list does not contain the checked package string, M8 kind 1 runs on
            // the UI thread; speech still goes ahead.
            if (!textToSpeech.getEngines().toString().contains("com.google.android.tts")) {
                runOnUiThread(new M8(1, this));
            }
            // Queue mode 1 adds the text after anything already speaking, with utterance id "id1".
            textToSpeech.speak(announcement, 1, null, "id1");
        } else if (state == 1 && !ttsBusy) {
            beepIfNeeded(3, currentSpeed, limit, false);
        }
    }

    /**
     * Sends a new marker when a fix exists. Within 30 s of the last attempt it only sets a waiting
     * message; otherwise it posts type, position and markerText to create_marker.php and sets a
     * sent message. The time is stored on both branches, so a refused tap restarts the wait: a
     * marker sent at 0 s and a refused tap at 20 s allow the next one from 50 s.
     */
    public final void createMarker(double markerLat, double markerLon, int type, boolean showMessage) {
        if (locationReady) {
            if (System.currentTimeMillis() - lastMarkerCreateTime < 30000L) {
                pendingMessage = getResources().getString(2131886757);
            } else {
                MarkerCreateRequest createRequest = new MarkerCreateRequest();
                String typeText = String.valueOf(type);
                String latText = String.valueOf(markerLat);
                String lonText = String.valueOf(markerLon);
                MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
                bodyBuilder.setType(MultipartBody.FORM);
                bodyBuilder.addFormDataPart("user_id", getUserId());
                bodyBuilder.addFormDataPart("pos_type", typeText);
                bodyBuilder.addFormDataPart("pos_lat", latText);
                bodyBuilder.addFormDataPart("pos_lon", lonText);
                bodyBuilder.addFormDataPart("string_text", markerText);
                bodyBuilder.addFormDataPart("server_repeat", "");
                MultipartBody body = bodyBuilder.build();
                Request.Builder requestBuilder = new Request.Builder();
                UrlBuilder.setUrl(new StringBuilder(), currentServer, "markers/create_marker.php", requestBuilder);
                requestBuilder.method("POST", body);
                Request httpRequest = requestBuilder.build();
                OkHttpClient client = createRequest.client;
                client.newCall(httpRequest).enqueue(new RecordsResponseCallback(createRequest));
                pendingMessage = getResources().getString(2131886346);
            }
            if (showMessage) {
                showPendingMessage();
            }
            lastMarkerCreateTime = System.currentTimeMillis();
        }
    }

    /**
     * With an interstitial loaded, the progress dialog's show listener (ShowAdListener) takes over
     * with the action. Otherwise the action runs at once.
     */
    public final void runAfterAd(String action) {
        if (interstitialLoaded) {
            progressDialog.setOnShowListener(new ShowAdListener(this, action));
            progressDialog.show();
        } else {
            performAction(action);
        }
    }

    /**
     * Moves the side buttons, speed and distance labels and limit signs to landscape positions; a
     * NullPointerException before the views exist is swallowed.
     */
    public final void applyLandscapeLayout() {
        try {
            portraitOnlyButton.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sideButton5.getLayoutParams();
            // addRule(verb, 0) removes a rule. Rules come in pairs of a left/right form and a
            // start/end form (0 and 16, 1 and 17, 11 and 21, 5 and 18), so both layout directions
            // agree. onConfigurationChanged restores the portrait rules.
            layoutParams.addRule(2, 0);
            layoutParams.addRule(11, 0);
            layoutParams.addRule(21, 0);
            layoutParams.addRule(12);
            layoutParams.addRule(0, 2131361999);
            layoutParams.addRule(16, 2131361999);
            layoutParams.setMargins(0, 0, dpToPx(5), dpToPx(4));
            sideButton5.setLayoutParams(layoutParams);
            ViewGroup.MarginLayoutParams layoutParams1 = (RelativeLayout.LayoutParams) followButton.getLayoutParams();
            layoutParams1.setMargins(0, 0, 0, dpToPx(15));
            followButton.setLayoutParams(layoutParams1);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) sideButton2.getLayoutParams();
            layoutParams2.addRule(2, 0);
            layoutParams2.addRule(7, 0);
            layoutParams2.addRule(19, 0);
            layoutParams2.addRule(12);
            layoutParams2.addRule(0, 2131361984);
            layoutParams2.addRule(16, 2131361984);
            layoutParams2.setMargins(0, 0, dpToPx(10), dpToPx(15));
            sideButton2.setLayoutParams(layoutParams2);
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) sideButton1.getLayoutParams();
            layoutParams3.addRule(2, 0);
            layoutParams3.addRule(7, 0);
            layoutParams3.addRule(19, 0);
            layoutParams3.addRule(12);
            layoutParams3.addRule(0, 2131362000);
            layoutParams3.addRule(16, 2131362000);
            layoutParams3.setMargins(0, 0, dpToPx(10), dpToPx(15));
            sideButton1.setLayoutParams(layoutParams3);
            ViewGroup.MarginLayoutParams layoutParams4 = (RelativeLayout.LayoutParams) sideButton4.getLayoutParams();
            layoutParams4.setMargins(0, 0, 0, dpToPx(30));
            sideButton4.setLayoutParams(layoutParams4);
            RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) sideButton6.getLayoutParams();
            layoutParams5.addRule(2, 0);
            layoutParams5.addRule(20, 0);
            layoutParams5.addRule(9, 0);
            layoutParams5.addRule(1, 2131361979);
            layoutParams5.addRule(17, 2131361979);
            layoutParams5.addRule(12);
            layoutParams5.setMargins(dpToPx(10), 0, 0, dpToPx(15));
            sideButton6.setLayoutParams(layoutParams5);
            RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) sideButton3.getLayoutParams();
            layoutParams6.addRule(2, 0);
            layoutParams6.addRule(20, 0);
            layoutParams6.addRule(9, 0);
            layoutParams6.addRule(1, 2131361993);
            layoutParams6.addRule(17, 2131361993);
            layoutParams6.addRule(12);
            layoutParams6.setMargins(dpToPx(10), 0, 0, dpToPx(15));
            sideButton3.setLayoutParams(layoutParams6);
            RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) distanceText.getLayoutParams();
            layoutParams7.addRule(3, 0);
            layoutParams7.addRule(20, 0);
            layoutParams7.addRule(9, 0);
            layoutParams7.addRule(1, 2131361992);
            layoutParams7.addRule(17, 2131361992);
            layoutParams7.addRule(10);
            layoutParams7.setMargins(dpToPx(10), 33, 0, 0);
            distanceText.setLayoutParams(layoutParams7);
            RelativeLayout.LayoutParams layoutParams8 = (RelativeLayout.LayoutParams) limitTypeImage.getLayoutParams();
            layoutParams8.addRule(3, 0);
            layoutParams8.addRule(20, 0);
            layoutParams8.addRule(9, 0);
            layoutParams8.addRule(1, 2131362111);
            layoutParams8.addRule(17, 2131362111);
            layoutParams8.addRule(10);
            layoutParams8.setMargins(dpToPx(10), 20, 0, 0);
            limitTypeImage.setLayoutParams(layoutParams8);
            RelativeLayout.LayoutParams layoutParams9 = (RelativeLayout.LayoutParams) speedText.getLayoutParams();
            layoutParams9.addRule(3, 0);
            layoutParams9.addRule(21, 0);
            layoutParams9.addRule(11, 0);
            layoutParams9.addRule(0, 2131361986);
            layoutParams9.addRule(16, 2131361986);
            layoutParams9.addRule(10);
            layoutParams9.setMargins(0, 33, dpToPx(10), 0);
            speedText.setLayoutParams(layoutParams9);
            RelativeLayout.LayoutParams layoutParams10 = (RelativeLayout.LayoutParams) segmentSpeedText.getLayoutParams();
            layoutParams10.addRule(21, 0);
            layoutParams10.addRule(11, 0);
            layoutParams10.addRule(18, 2131362648);
            layoutParams10.addRule(5, 2131362648);
            layoutParams10.setMargins(0, 0, 0, 0);
            segmentSpeedText.setLayoutParams(layoutParams10);
            RelativeLayout.LayoutParams layoutParams11 = (RelativeLayout.LayoutParams) routeSpeedText.getLayoutParams();
            layoutParams11.addRule(21, 0);
            layoutParams11.addRule(11, 0);
            layoutParams11.addRule(18, 2131361931);
            layoutParams11.addRule(5, 2131361931);
            layoutParams11.setMargins(0, 0, 0, 0);
            routeSpeedText.setLayoutParams(layoutParams11);
            RelativeLayout.LayoutParams layoutParams12 = (RelativeLayout.LayoutParams) limitSignImage.getLayoutParams();
            layoutParams12.addRule(3, 0);
            layoutParams12.addRule(21, 0);
            layoutParams12.addRule(11, 0);
            layoutParams12.addRule(0, 2131362648);
            layoutParams12.addRule(16, 2131362648);
            layoutParams12.addRule(10);
            layoutParams12.setMargins(0, dpToPx(20), dpToPx(10), 0);
            limitSignImage.setLayoutParams(layoutParams12);
        } catch (NullPointerException e) {}
    }

    /**
     * Turns the selected marker back into a normal one: removes the marker with the selected icon
     * and adds a variant 2 copy at selectedMarkerPosition with the same row-index title.
     */
    public final void restoreSelectedMarker() {
        MapMarker marker = selectedMarker;
        if (marker != null) {
            if (!skipMarkerRestore) {
                String title = marker.getTitle();
                Objects.requireNonNull(title);
                int markerIndex = Integer.parseInt(title);
                MapMarker selected = selectedMarker;
                try {
                    selected.delegate.remove();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                selectedMarker = null;
                MarkerOptions options = new MarkerOptions();
                options.position(selectedMarkerPosition);
                options.c = String.valueOf(markerIndex);
                options.e = markerIcon(selectedMarkerType, 2, selectedMarkerMinutes);
                lastMarkerOptions = options;
                // kept with the drawn markers, so the next drawing replaces it
                markerList.add(map.addMarker(options));
            } else {
                skipMarkerRestore = false;
            }
        }
    }

    /**
     * Loads a small round avatar from images/users/avatars/small/<first three digits>/<id>.jpg on
     * the current server, without keeping it in the memory cache. Example: 1234567 →
     * .../123/1234567.jpg. The id needs at least five digits, since the fallback reads the last
     * five. An empty name is replaced by a resource string so an initial always exists.
     */
    public final void loadUserAvatar(long userId, ImageView imageView, String name) {
        String displayName = name.equals("") ? getResources().getString(2131886131) : name;
        imageView.setVisibility(View.VISIBLE);
        String prefix = String.valueOf(userId).substring(0, 3);
        Picasso imageLoader = Picasso.get();
        StringBuilder builder = new StringBuilder();
        UrlText.append(builder, currentServer, "images/users/avatars/small/", prefix, "/");
        RequestCreator avatarRequest = imageLoader.load(builder.append(userId).append(".jpg").toString());
        avatarRequest.placeholder(2131230899);
        avatarRequest.memoryPolicy(MemoryPolicy.NO_STORE);
        avatarRequest.transform(new CircleTransformation());
        String initialSource = displayName;
        avatarRequest.into(imageView, new Callback() {
            @Override
            public final void onSuccess() {}

            // Draws a colored circle with the first letter of the name when no avatar exists.
            @Override
            public final void onError(Exception e) {
                Context context = Main_Activity.this;
                String initial = initialSource.substring(0, 1);
                Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setFilterBitmap(true);
                paint.setAntiAlias(true);
                paint.setColor(context.getResources().getColor(2131100322));
                String idText = String.valueOf(userId);
                String lastDigits = idText.substring(idText.length() - 5);
                // The fallback color comes from the last five digits reversed. Example: 1234567 →
                // "34567" → "76543". Red is built from 7 and 6, green from 5 and 4, blue from "37"
                // and 4, each through NumberParser.appendAndScale. The other three digit slots
                // stay "0".
                StringBuilder reversed = new StringBuilder().append(lastDigits).reverse();
                String[] digits = {"0", "0", "0", "0", "0", "0", "0", "0"};
                char[] chars = reversed.toString().toCharArray();
                for (int position = 0; position < chars.length; position++) {
                    digits[position] = String.valueOf(chars[position]);
                }
                paint.setColor(Color.argb(255, NumberParser.appendAndScale(new StringBuilder().append(digits[0]), digits[1], 2, 50),
                        NumberParser.appendAndScale(new StringBuilder().append(digits[2]), digits[3], 2, 50),
                        NumberParser.appendAndScale(new StringBuilder().append(digits[4]).append(digits[0]), digits[3], 2, 50)));
                canvas.drawCircle(100.0F, 100.0F, 100.0F, paint);
                Paint textPaint = new Paint();
                textPaint.setColor(-1);
                textPaint.setTextSize(110.0F);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
                textPaint.setFilterBitmap(true);
                textPaint.setAntiAlias(true);
                int centerX = canvas.getWidth() / 2;
                float centerY = canvas.getHeight() / 2;
                float descent = textPaint.descent();
                // The baseline sits half the ascent-plus-descent below the center, so the letter
                // is vertically centered.
                canvas.drawText(initial, centerX, (int) (centerY - (textPaint.ascent() + descent) / 2.0F), textPaint);
                imageView.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * Back to follow mode: heading mode 3, target marker removed, pending return cleared, follow
     * icon restored. The camera moves to the fix if one exists, and lookAhead is cleared so the
     * camera centers until speed reaches 10 again.
     */
    public final void returnToFollow() {
        cameraMode = 3;
        if (hasTarget) {
            hasTarget = false;
            MapMarker marker = targetMarker;
            try {
                marker.delegate.remove();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        if (returnToFollowPending) {
            returnToFollowPending = false;
            returnToFollowTicks = 0;
        }
        followButton.setBackgroundResource(2131231010);
        followMode = true;
        if (locationReady) {
            moveCamera(new LatLng(latitude, longitude), bearing, this.zoom, tilt);
        }
        lookAhead = false;
    }

    /**
     * Markers are added from the UI thread by ToastOrMarkerRunnable kind 0, so drawMarkers can run
     * on a worker thread.
     */
    public final void addMarkerOnUi(MarkerOptions options) {
        runOnUiThread(new ToastOrMarkerRunnable(this, options, 0));
    }

    /**
     * Above 5000 markers, zooming out to 12 or less hides cameras; at 5000 or fewer they come back
     * (their alerts follow the settings alone, minMarkerType). Only rows with column 9 equal to 0
     * are drawn, and markersDrawn is set after the last row.
     */
    public final void drawMarkers() {
        if (markersLoaded) {
            double[][] all = markerData;
            if (all.length > 5000) {
                Log.d("pppp", String.valueOf(all.length));
                Log.d("pppp", String.valueOf(this.zoom));
                if (this.zoom <= 12.0F && camerasVisible) {
                    camerasVisible = false;
                }
            } else if (!camerasVisible) {
                camerasVisible = true;
            }
            if (map != null) {
                try {
                    // Posts MarkerClearRunnable kind 4 before the new markers are queued.
                    runOnUiThread(new app.listeners.MarkerClearRunnable(4, this));
                    if (markerData != null) {
                        int index = 0;
                        while (true) {
                            double[][] rows = markerData;
                            if (index >= rows.length) {
                                return;
                            }
                            double[] row = rows[index];
                            // Rows with column 9 set are not drawn, but the last row still sets
                            // markersDrawn.
                            if (row[9] == 0.0) {
                                addMarkerIfVisible((int) row[0], new LatLng(row[1], row[2]), String.valueOf(index), (int) markerData[index][10]);
                            }
                            if (index == markerData.length - 1) {
                                markersDrawn = true;
                            }
                            index++;
                        }
                    }
                } catch (NullPointerException e) {}
            } else {
                // Without a map it sleeps a second and tries again, so it must run off the UI
                // thread.
                try {
                    Thread.sleep(1000L);
                    drawMarkers();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows a text-field dialog. When extra is not empty it is appended to the message with a
     * question mark. Confirm hands the coordinates and type to MessageConfirmListener. Needs a fix
     * and a live activity, and starts the feedback task first.
     */
    public final void showMarkerCommentDialog(int type, double markerLat, double markerLon, String message, String extra) {
        if (!extra.equals("")) {
            message = message + " " + extra + "?";
        }
        if (locationReady && !isFinishing()) {
            startDialogFeedbackTask();
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            View view = View.inflate(this, 2131558468, null);
            commentEditText = (EditText) view.findViewById(2131362151);
            builder.setView(view);
            builder.setTitle(2131886660);
            builder.setMessage(message);
            builder.setPositiveButton(2131886536, new MessageConfirmListener(this, markerLat, markerLon, type))
                    .setNegativeButton(2131886180, new CancelDialogListener(this));
            builder.create().show();
        }
    }
    /**
     * The click sound of the map screen's buttons and dialogs: the pling at 0.12 volume on both
     * channels, priority 1, no loop, normal rate. Nothing plays while muted or before the sound
     * pool exists.
     */
    public final void playClickSound() {
        if (!soundMuted && soundPool != null) {
            soundPool.play(plingSoundId, 0.12f, 0.12f, 1, 0, 1.0f);
        }
    }

    /**
     * Called by the first-open reply (ConfigCallback) after it was read, whatever it held.
     */
    public final void finishConfigCheck() {
        updateChecked = true;
    }


    /**
     * Plays only when not muted and the player exists and is idle; ActionRunnable kind 1 does the
     * playing on a new thread.
     */
    public final void playBeep() {
        if (!soundMuted) {
            MediaPlayer player = mediaPlayer;
            if (player != null && !player.isPlaying()) {
                new Thread(new ActionRunnable(this, 1)).start();
            }
        }
    }

    /**
     * True only when an active network exists and reports connected.
     */
    public final boolean isNetworkConnected() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Asks for notification permission with request code 2 unless it is granted or the activity is
     * finishing.
     */
    public final void requestNotificationPermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0 && !isFinishing()) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 2);
        }
    }

    public final String getUserId() {
        return UserIds.fromResolver(getContentResolver());
    }

    /**
     * Runs the step a button asked for after any interstitial: each screen case clears its pending
     * flag and opens its screen, and "toast" shows the pending message. "empty" and other values
     * do nothing.
     */
    public final void performAction(String action) {
        switch (action) {
            case "profile":
                profilePending = false;
                openMyProfile();
                break;
            case "chat":
                chatPending = false;
                openGroupsList();
                break;
            case "menu":
                menuPending = false;
                openMenu();
                break;
            case "medal":
                openPayScreen();
                medalPending = false;
                break;
            case "toast":
                showPendingMessage();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the cities list with the server number, the reserve flag, the position once known and
     * the pay status. reloadOnResume reloads markers on return and returnedFromScreen lets
     * onResume offer an interstitial. analytics is read without a null check, so initAnalytics
     * must have stored it.
     */
    public final void openGroupsList() {
        K0_2 measurement = analytics.a;
        measurement.b(new z0_2(measurement, null, "open_feed_activity", "Yes", false));
        Intent intent = new Intent(this, Cities_List_Activity.class);
        intent.putExtra("server", serverNumber());
        intent.putExtra("rezervserver", reserveServer);
        reloadOnResume = true;
        if (locationReady) {
            intent.putExtra("lat", String.valueOf(latitude));
            intent.putExtra("lon", String.valueOf(longitude));
        }
        if (isPaid) {
            intent.putExtra("paystatus", 1);
        } else {
            intent.putExtra("paystatus", 0);
        }
        returnedFromScreen = true;
        startActivity(intent);
    }

    /**
     * Only the comment's author gets the one-item menu; its listener deletes selectedCommentId.
     */
    public final void showCommentActions(String authorId, String commentId) {
        if (authorId.equals(getUserId())) {
            selectedCommentId = commentId;
            String[] items = {getResources().getString(2131886227)};
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setItems(items, new CommentDeleteConfirmListener(this));
            builder.setCancelable(true);
            builder.create().show();
        }
    }

    /**
     * Logs press_medal_button and opens the pay screen; the flags let onResume offer an
     * interstitial on return.
     */
    public final void openPayScreen() {
        logAnalyticsEvent("press_medal_button");
        Intent intent = new Intent(this, Pay_Activity.class);
        payScreenOpened = true;
        returnedFromScreen = true;
        startActivity(intent);
    }

    /**
     * eea_user 1 is added only for EEA users; the flags let onResume react on return.
     */
    public final void openMenu() {
        Intent intent = new Intent(this, Menu_Activity.class);
        if (isEeaUser) {
            intent.putExtra("eea_user", 1);
        }
        intent.putExtra("server", serverNumber());
        returnedFromScreen = true;
        menuOpened = true;
        startActivity(intent);
    }

    public final void openMyProfile() {
        startActivity(new Intent(this, My_Profile_Activity.class));
    }

    /**
     * The own id opens My_Profile_Activity, any other id Other_Profile_Activity; both get user_id
     * and the server number.
     */
    public final void openProfile(String userId) {
        if (userId.equals(getUserId())) {
            Intent intent = new Intent(this, My_Profile_Activity.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("server", serverNumber());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, Other_Profile_Activity.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("server", serverNumber());
            startActivity(intent);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 101: OK (−1) calls requestLocationUpdates again, and cancel (0) shows the
        // location-required dialog with reason 1; other results do nothing.
        if (requestCode == 101) {
            if (resultCode != -1) {
                if (resultCode == 0) {
                    showLocationRequiredDialog(1);
                }
            } else {
                requestLocationUpdates();
            }
        }
    }

    /**
     * With the marker sheet collapsed (4) or expanded (3), back hides it (5) instead of leaving.
     * In other states the default back runs; with no sheet behavior, back does nothing.
     */
    @Override
    public final void onBackPressed() {
        BottomSheetBehavior<View> behavior = bottomSheetBehavior;
        if (behavior != null) {
            int state = behavior.getState();
            if (state != 4 && state != 3) {
                super.onBackPressed();
            } else {
                behavior.setState(5);
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Orientation 2 (landscape) uses applyLandscapeLayout; otherwise the portrait rules below
        // undo those moves.
        if (getResources().getConfiguration().orientation == 2) {
            applyLandscapeLayout();
        } else {
            try {
                portraitOnlyButton.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sideButton5.getLayoutParams();
                layoutParams.addRule(12, 0);
                layoutParams.addRule(0, 0);
                layoutParams.addRule(16, 0);
                layoutParams.addRule(2, 2131361999);
                layoutParams.addRule(11);
                layoutParams.addRule(21);
                layoutParams.setMargins(0, 0, dpToPx(2), dpToPx(15));
                sideButton5.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) followButton.getLayoutParams();
                layoutParams1.addRule(7, 2131361986);
                layoutParams1.addRule(19, 2131361986);
                layoutParams1.setMargins(0, 0, 0, dpToPx(31));
                followButton.setLayoutParams(layoutParams1);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) sideButton2.getLayoutParams();
                layoutParams2.addRule(12, 0);
                layoutParams2.addRule(0, 0);
                layoutParams2.addRule(16, 0);
                layoutParams2.addRule(2, 2131361984);
                layoutParams2.addRule(7, 2131361986);
                layoutParams2.addRule(19, 2131361986);
                layoutParams2.setMargins(0, 0, 0, dpToPx(8));
                sideButton2.setLayoutParams(layoutParams2);
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) sideButton1.getLayoutParams();
                layoutParams3.addRule(12, 0);
                layoutParams3.addRule(0, 0);
                layoutParams3.addRule(16, 0);
                layoutParams3.addRule(2, 2131362000);
                layoutParams3.addRule(7, 2131361986);
                layoutParams3.addRule(19, 2131361986);
                layoutParams3.setMargins(0, 0, 0, dpToPx(8));
                sideButton1.setLayoutParams(layoutParams3);
                ViewGroup.MarginLayoutParams layoutParams4 = (RelativeLayout.LayoutParams) sideButton4.getLayoutParams();
                layoutParams4.setMargins(0, 0, 0, dpToPx(31));
                sideButton4.setLayoutParams(layoutParams4);
                RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) sideButton6.getLayoutParams();
                layoutParams5.addRule(1, 0);
                layoutParams5.addRule(17, 0);
                layoutParams5.addRule(12, 0);
                layoutParams5.addRule(2, 2131361979);
                layoutParams5.addRule(20);
                layoutParams5.addRule(9);
                layoutParams5.setMargins(dpToPx(10), 0, 0, dpToPx(8));
                sideButton6.setLayoutParams(layoutParams5);
                RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) sideButton3.getLayoutParams();
                layoutParams6.addRule(1, 0);
                layoutParams6.addRule(17, 0);
                layoutParams6.addRule(12, 0);
                layoutParams6.addRule(2, 2131361993);
                layoutParams6.addRule(20);
                layoutParams6.addRule(9);
                layoutParams6.setMargins(dpToPx(10), 0, 0, dpToPx(8));
                sideButton3.setLayoutParams(layoutParams6);
                RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) distanceText.getLayoutParams();
                layoutParams7.addRule(1, 0);
                layoutParams7.addRule(17, 0);
                layoutParams7.addRule(10, 0);
                layoutParams7.addRule(3, 2131361997);
                layoutParams7.addRule(20);
                layoutParams7.addRule(9);
                layoutParams7.setMargins(dpToPx(10), 0, 0, 0);
                distanceText.setLayoutParams(layoutParams7);
                RelativeLayout.LayoutParams layoutParams8 = (RelativeLayout.LayoutParams) limitTypeImage.getLayoutParams();
                layoutParams8.addRule(1, 0);
                layoutParams8.addRule(17, 0);
                layoutParams8.addRule(10, 0);
                layoutParams8.addRule(3, 2131362112);
                layoutParams8.addRule(20);
                layoutParams8.addRule(9);
                layoutParams8.setMargins(dpToPx(10), 0, 0, 0);
                limitTypeImage.setLayoutParams(layoutParams8);
                RelativeLayout.LayoutParams layoutParams9 = (RelativeLayout.LayoutParams) speedText.getLayoutParams();
                layoutParams9.addRule(0, 0);
                layoutParams9.addRule(16, 0);
                layoutParams9.addRule(10, 0);
                layoutParams9.addRule(3, 2131361986);
                layoutParams9.addRule(21);
                layoutParams9.addRule(11);
                layoutParams9.setMargins(0, 10, dpToPx(0), 0);
                speedText.setLayoutParams(layoutParams9);
                RelativeLayout.LayoutParams layoutParams10 = (RelativeLayout.LayoutParams) segmentSpeedText.getLayoutParams();
                layoutParams10.addRule(18, 0);
                layoutParams10.addRule(5, 0);
                layoutParams10.addRule(21);
                layoutParams10.addRule(11);
                layoutParams10.setMargins(0, 0, dpToPx(10), 0);
                segmentSpeedText.setLayoutParams(layoutParams10);
                RelativeLayout.LayoutParams layoutParams11 = (RelativeLayout.LayoutParams) routeSpeedText.getLayoutParams();
                layoutParams11.addRule(18, 0);
                layoutParams11.addRule(5, 0);
                layoutParams11.addRule(21);
                layoutParams11.addRule(11);
                layoutParams11.setMargins(0, 0, dpToPx(10), 0);
                routeSpeedText.setLayoutParams(layoutParams11);
                RelativeLayout.LayoutParams layoutParams12 = (RelativeLayout.LayoutParams) limitSignImage.getLayoutParams();
                layoutParams12.addRule(0, 0);
                layoutParams12.addRule(16, 0);
                layoutParams12.addRule(10, 0);
                layoutParams12.addRule(3, 2131361932);
                layoutParams12.addRule(21);
                layoutParams12.addRule(11);
                layoutParams12.setMargins(0, 0, dpToPx(10), 0);
                limitSignImage.setLayoutParams(layoutParams12);
            } catch (NullPointerException e) {}
        }
        // bannerView is destroyed and rebuilt on the UI thread through AdBannerLoader, so it
        // matches the new width.
        if (!isFinishing() && bannerView != null) {
            LinearLayout layout = (LinearLayout) findViewById(2131361883);
            bannerView.destroy();
            bannerView.setEnabled(false);
            bannerView.removeAllViews();
            layout.setEnabled(false);
            layout.removeAllViews();
            runOnUiThread(new AdBannerLoader(this, 0));
        }
        // Shown camera buttons are hidden, keeping the current layout.
        if (cameraButtonsShown) {
            cameraButtonsShown = false;
            showCameraButtons(false, true);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The theme must be set before super.onCreate inflates anything.
        setTheme(2131951625);
        super.onCreate(bundle);
        // When the launcher starts this activity into a task it does not root, this copy finishes
        // at once and the existing screen stays.
        if (!isTaskRoot() && getIntent().hasCategory("android.intent.category.LAUNCHER")
                && getIntent().getAction() != null && getIntent().getAction().equals("android.intent.action.MAIN")) {
            finish();
            return;
        }
        int countryIndex = 2;
        new Thread(new app.ui.MultiTaskRunnable(2, this)).start();
        setContentView(2131558506);
        // Flag 128 keeps the screen on while this window shows.
        getWindow().addFlags(128);
        progressBar = (ProgressBar) findViewById(2131362561);
        (progressDialog = new ProgressDialog(this)).setMessage(getResources().getString(2131886330));
        // The ru_RU locale selects Yandex ads and initializes that SDK here; other locales start
        // StartupRunnable on a thread.
        if (Locale.getDefault().toString().equals("ru_RU")) {
            useYandexAds = true;
            MobileAds.initialize(this, new InitListener(16));
        } else {
            new Thread(new StartupRunnable(this, 0)).start();
        }
        new Thread(new DispatchRunnable(4, this)).start();
        new Thread(new IntentLocationRunnable(this, 0)).start();
        new Thread(new IndexedStoreRunnable(this, 0)).start();
        serverOne = getResources().getString(2131886586);
        serverTwo = getResources().getString(2131886791);
        // The configuration country picks the server. Every listed country maps to serverTwo, and
        // so does BM through the starting index 2; all other countries use serverOne. The chosen
        // server becomes primaryServer and the other secondaryServer, and serverLabel names the
        // choice.
        String country = getResources().getConfiguration().locale.getCountry();
        switch (country) {
            case "AR":
                countryIndex = 0;
                break;
            case "AU":
                countryIndex = 1;
                break;
            case "BM":
                break;
            case "BO":
                countryIndex = 3;
                break;
            case "BR":
                countryIndex = 4;
                break;
            case "CA":
                countryIndex = 5;
                break;
            case "CL":
                countryIndex = 6;
                break;
            case "CN":
                countryIndex = 7;
                break;
            case "CO":
                countryIndex = 8;
                break;
            case "CR":
                countryIndex = 9;
                break;
            case "CU":
                countryIndex = 10;
                break;
            case "DM":
                countryIndex = 11;
                break;
            case "DO":
                countryIndex = 12;
                break;
            case "EA":
                countryIndex = 13;
                break;
            case "EC":
                countryIndex = 14;
                break;
            case "GP":
                countryIndex = 15;
                break;
            case "GT":
                countryIndex = 16;
                break;
            case "GU":
                countryIndex = 17;
                break;
            case "HK":
                countryIndex = 18;
                break;
            case "HN":
                countryIndex = 19;
                break;
            case "HT":
                countryIndex = 20;
                break;
            case "IO":
                countryIndex = 21;
                break;
            case "JM":
                countryIndex = 22;
                break;
            case "JP":
                countryIndex = 23;
                break;
            case "KR":
                countryIndex = 24;
                break;
            case "MH":
                countryIndex = 25;
                break;
            case "MP":
                countryIndex = 26;
                break;
            case "MQ":
                countryIndex = 27;
                break;
            case "MX":
                countryIndex = 28;
                break;
            case "NC":
                countryIndex = 29;
                break;
            case "NI":
                countryIndex = 30;
                break;
            case "NZ":
                countryIndex = 31;
                break;
            case "PA":
                countryIndex = 32;
                break;
            case "PE":
                countryIndex = 33;
                break;
            case "PG":
                countryIndex = 34;
                break;
            case "PR":
                countryIndex = 35;
                break;
            case "PY":
                countryIndex = 36;
                break;
            case "SO":
                countryIndex = 37;
                break;
            case "SV":
                countryIndex = 38;
                break;
            case "SX":
                countryIndex = 39;
                break;
            case "TT":
                countryIndex = 40;
                break;
            case "TW":
                countryIndex = 41;
                break;
            case "US":
                countryIndex = 42;
                break;
            case "UY":
                countryIndex = 43;
                break;
            case "VE":
                countryIndex = 44;
                break;
            case "VI":
                countryIndex = 45;
                break;
            default:
                countryIndex = -1;
                break;
        }
        String server;
        switch (countryIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
                server = serverTwo;
                break;
            default:
                server = serverOne;
                break;
        }
        if (server.equals(serverTwo)) {
            primaryServer = serverTwo;
            secondaryServer = serverOne;
            serverLabel = "x5x";
        } else {
            primaryServer = serverOne;
            secondaryServer = serverTwo;
            serverLabel = "regru";
        }
        // currentServer must be set before FirstOpenRequest.send reads it.
        currentServer = primaryServer;
        FirstOpenRequest.send(new FirstOpenRequest());
    }

    @Override
    public final void onDestroy() {
        // Releases the billing client if it exists, then the banners and the speech engine;
        // tiltCounter returns to 0.
        com.android.billingclient.api.d_2 billing = billingClient;
        if (billing != null && billing.b()) {
            billingClient.a();
            billingClient = null;
        }
        super.onDestroy();
        tiltCounter = 0;
        BaseBannerView banner = bannerView;
        if (banner != null) {
            banner.destroy();
        }
        BannerAdView view = yandexBanner;
        if (view != null) {
            view.destroy();
        }
        TextToSpeech speech = textToSpeech;
        if (speech != null) {
            speech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses bannerView and stops location updates for locationCallback; a RuntimeException
        // from the client is ignored.
        BaseBannerView banner = bannerView;
        if (banner != null) {
            banner.pause();
        }
        try {
            LocationClient client = this.locationClient;
            if (client != null) {
                client.removeLocationUpdates(locationCallback);
            }
        } catch (RuntimeException e) {}
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 is notifications: a denial on Android 13 and up offers the notification settings.
        // Code 1 is location: fine or coarse granted calls requestLocationUpdates again. A denial
        // that still allows a rationale shows the reason-2 dialog. Otherwise a non-cancelable
        // dialog offers the app settings.
        if (requestCode != 1) {
            if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == -1 && Build.VERSION.SDK_INT >= 33 && !isFinishing()) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder.setTitle(2131886660);
                builder.setMessage(2131886569);
                builder.setPositiveButton(2131886536, new NotificationSettingsListener(this)).setNegativeButton(2131886180, new NoOpDialogClickListener());
                builder.create().show();
            }
        } else if (grantResults.length > 0 && (grantResults[0] == 0 || (grantResults.length > 1 && grantResults[1] == 0))) {
            requestLocationUpdates();
        } else if (shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
            showLocationRequiredDialog(2);
        } else if (!isFinishing()) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle(2131886660);
            builder.setMessage(2131886568);
            builder.setPositiveButton(2131886536, new SettingsOrCancelDialogListener(this, 0));
            Dialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseBannerView banner = bannerView;
        if (banner != null) {
            banner.resume();
        }
        // Three setup runnables start on new threads each time the screen resumes.
        new Thread(new UiTaskRunnable(0, this)).start();
        new Thread(new MultiTaskRunnable(0, this)).start();
        new Thread(new MainTaskRunnable(0, this)).start();
        // After returning from another screen, a loaded interstitial is shown with the "empty"
        // action; both ad paths do the same.
        if (returnedFromScreen) {
            returnedFromScreen = false;
            if (adsEnabled && !isPaid && !interstitialShown) {
                if (useYandexAds) {
                    runAfterAd("empty");
                } else {
                    runAfterAd("empty");
                }
            }
        }
        // The terms dialog shows while the termsofuse preference is missing or not 1.
        if (termsCheckPending) {
            termsCheckPending = false;
            if (!prefs.contains("termsofuse") || prefs.getInt("termsofuse", 0) != 1) {
                showTermsDialog();
            }
        }
        // After the cities list, markers reload around the current fix.
        if (reloadOnResume) {
            reloadOnResume = false;
            MarkersLoadRequest.send(new MarkersLoadRequest(), latitude, longitude);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Rounds half up; e.g. 10 dp at density 2.75 → 27.5 + 0.5 → 28 px.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5F);
    }

    public final void onMarkerSelected(MapMarker marker) {
        // Ignores taps while an info request is running, or before markers are loaded and drawn on
        // a map. The id and type go out as text of doubles, e.g. "5.0", and MarkerInfoRequest
        // shows the progress bar until the reply.
        if (!markerInfoLoading && markersLoaded && markersDrawn && map != null) {
            String title = marker.getTitle();
            Objects.requireNonNull(title);
            selectedMarkerIndex = Integer.parseInt(title);
            markerInfoLoading = true;
            try {
                MarkerInfoRequest.send(new MarkerInfoRequest(), String.valueOf(markerData[selectedMarkerIndex][3]),
                        String.valueOf(markerData[selectedMarkerIndex][0]), marker);
            } catch (ArrayIndexOutOfBoundsException e) {}
        }
    }

    /**
     * Clears the segment totals and calls updateSegmentSpeed, which sees start latitude 0 and
     * stores this fix as the new start.
     */
    public final void restartSegment() {
        segmentRestart = false;
        segmentStartLat = 0.0;
        segmentStartLon = 0.0;
        segmentLat = 0.0;
        segmentLon = 0.0;
        segmentDistance = 0.0;
        segmentTime = 0.0;
        segmentSpeed = 0.0;
        segmentStartTime = 0L;
        updateSegmentSpeed();
    }

    /**
     * Reset-button handler for the segment section; clearing segmentZoneEntered also stops mode-2
     * type 5 alerts until a new entry.
     */
    public void removeAvtodoriaClick(View view) {
        resetSegment();
        segmentZoneEntered = false;
    }

    /**
     * Reset-button handler for the route section.
     */
    public void removeAvtouraganClick(View view) {
        resetRoute();
    }

    public final void restartRoute() {
        routeRestart = false;
        routeStartLat = 0.0;
        routeStartLon = 0.0;
        routeLat = 0.0;
        routeLon = 0.0;
        routeDistance = 0.0;
        routeTime = 0.0;
        routeSpeed = 0.0;
        routeStartTime = 0L;
        updateRouteSpeed();
    }

    /**
     * Formats a server time in seconds, shifted by timeOffset, with German-locale patterns. Within
     * 48 hours: the same day-of-month gives the first word plus "HH:mm", and a day-of-month one
     * lower the second word plus the clock. Older times, and other day differences, give "dd
     * MMMM", a word and the clock. Example: 20 hours ago at 23:10 on the previous day → second
     * word + "23:10".
     */
    public final String formatTime(long seconds) {
        long time = seconds * 1000L + timeOffset;
        Locale locale;
        Format dayFormat = new SimpleDateFormat("dd", locale = Locale.GERMAN);
        Format timeFormat = new SimpleDateFormat("HH:mm", locale);
        Format dateFormat = new SimpleDateFormat("dd MMMM", locale);
        String today = dayFormat.format(Long.valueOf(System.currentTimeMillis()));
        String day = dayFormat.format(Long.valueOf(time));
        String clock = timeFormat.format(Long.valueOf(time));
        String date = dateFormat.format(Long.valueOf(time));
        return System.currentTimeMillis() - time < 172800000L
                ? Integer.parseInt(today) == Integer.parseInt(day) ? getResources().getString(2131886777) + " " + clock
                : Integer.parseInt(today) - Integer.parseInt(day) == 1 ? getResources().getString(2131886796) + " " + clock
                : I30.c(date, " ").append(getResources().getString(2131886139)).append(" ").append(clock).toString()
                : I30.c(date, " ").append(getResources().getString(2131886139)).append(" ").append(clock).toString();
    }

    /**
     * 1 for serverOne, 2 for serverTwo, 0 otherwise; passed to other screens as the server extra.
     */
    public final int serverNumber() {
        return currentServer.equals(serverOne) ? 1 : currentServer.equals(serverTwo) ? 2 : 0;
    }

    /**
     * Text-input dialog; confirm goes to CommentSubmitListener and cancel to CancelDialogListener2
     * kind 0.
     */
    public final void showInputDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View view = View.inflate(this, 2131558468, null);
        dialogEditText = (EditText) view.findViewById(2131362151);
        builder.setView(view);
        builder.setTitle(2131886638);
        builder.setMessage(2131886637);
        builder.setPositiveButton(2131886536, new CommentSubmitListener(this)).setNegativeButton(2131886180, new CancelDialogListener2(this, 0));
        Dialog dialog = builder.create();
        dialog.show();
        try {
            if (dialog.getWindow() != null) {
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(dialog.getWindow().getAttributes());
                // Moves the dialog up by 15% of the screen height: 2000 px → 2000 / 100 × −15 =
                // −300.
                params.y = getResources().getDisplayMetrics().heightPixels / 100 * -15;
                dialog.getWindow().setAttributes(params);
            }
        } catch (NullPointerException e) {}
    }

    /**
     * Uppercase hex MD5 of ANDROID_ID, two digits per byte, 32 characters; an empty string if MD5
     * is not available. loadBanner and loadInterstitial compare it with fixed values.
     */
    public final String deviceHash() {
        String string = Settings.Secure.getString(getContentResolver(), "android_id");
        String hash;
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(string.getBytes());
            byte[] bytes = instance.digest();
            StringBuilder builder = new StringBuilder();
            int length = bytes.length;
            for (int index = 0; index < length; index++) {
                builder.append(String.format("%02X", Integer.valueOf(bytes[index] & 0xff)));
            }
            hash = builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            hash = "";
        }
        return hash.toUpperCase();
    }

    /**
     * Cancels any running circle animation, moves an existing circle to the new center, and starts
     * a new animation whose listener gets the position. Without a map nothing new starts.
     */
    public final void showAlertCircle(LatLng position) {
        ValueAnimator animator = circleAnimator;
        if (animator != null) {
            animator.cancel();
        }
        MapCircle circle = alertCircle;
        if (circle != null) {
            try {
                circle.delegate.setCenter(position);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        if (map != null) {
            try {
                circleAnimator = startCircleAnimation(new CircleRadiusAnimatorListener(this, position));
            } catch (NullPointerException e) {}
        }
    }

    /**
     * Runs PrefSaveTask with the value and flag on a new thread.
     */
    public final void loadUserInfo(String value, boolean flag) {
        new Thread(new PrefSaveTask(this, value, flag)).start();
    }

    /**
     * Runs TellFriendsOrProgressHideRunnable kind 1 on a new thread only when feedbackEnabled is
     * set.
     */
    public final void startDialogFeedbackTask() {
        if (feedbackEnabled) {
            new Thread(new TellFriendsOrProgressHideRunnable(1, this)).start();
        }
    }

    /**
     * Runs ReportRunnable with the value and type on a new thread.
     */
    public final void sendRequest(int type, String value) {
        new Thread(new ReportRunnable(this, value, type)).start();
    }

    /**
     * The first call jumps with MapUtils.newLatLngZoom at this.zoom, ignoring bearing, tilt and
     * targetZoom. Later calls build a full CameraPosition and animate, but only when no animation
     * is running. A call during an animation is dropped, and the next tick sends a fresh one. A
     * NullPointerException is swallowed.
     */
    public final void moveCamera(LatLng target, float targetBearing, float targetZoom, float targetTilt) {
        MapController controller = map;
        if (controller != null) {
            try {
                if (cameraMoveCount == 0) {
                    controller.moveCamera(MapUtils.newLatLngZoom(target, this.zoom));
                    cameraMoveCount++;
                } else {
                    CameraPosition position = new CameraPosition(target, targetZoom, targetTilt, targetBearing);
                    WrappedObject update;
                    try {
                        CameraUpdateDelegate factory = MapUtils.cameraUpdateFactory;
                        Checks.notNull(factory, "CameraUpdateFactory is not initialized");
                        WrappedObject wrapped = factory.newCameraPosition(position);
                        Checks.notNull(wrapped);
                        update = (WrappedObject) wrapped;
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                    if (!cameraAnimating) {
                        cameraAnimating = true;
                        MapController animated = map;
                        MapController.CameraCallback callback = cameraCallback;
                        try {
                            animated.delegate.animateCamera((WrappedObject) update, callback == null ? null : new CallbackWrapper(callback));
                        } catch (RemoteException e) {
                            throw new RuntimeRemoteException(e);
                        }
                        cameraMoveCount++;
                    }
                }
            } catch (NullPointerException e) {}
        }
    }

    /**
     * Night style, like applyDayStyle with the night raw style and colors; appliedMapStyle is set
     * before the map call.
     */
    public final void applyNightStyle() {
        int background = ContextCompat.getColor(this, 2131099702);
        int textColor = ContextCompat.getColor(this, 2131099698);
        View view = (RelativeLayout) findViewById(2131362371);
        try {
            appliedMapStyle = mapStyle;
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, 2131820549));
            speedText.setTextColor(textColor);
            userCountText.setTextColor(textColor);
            routeSpeedText.setTextColor(textColor);
            segmentSpeedText.setTextColor(textColor);
            view.setBackgroundColor(background);
        } catch (NullPointerException e) {}
    }

    /**
     * Satellite style: map type 4 and the day text and panel colors; appliedMapStyle is set before
     * the map call.
     */
    public final void applySatelliteStyle() {
        int background = ContextCompat.getColor(this, 2131099706);
        int textColor = ContextCompat.getColor(this, 2131099711);
        View view = (RelativeLayout) findViewById(2131362371);
        try {
            appliedMapStyle = mapStyle;
            map.setMapType(4);
            speedText.setTextColor(textColor);
            userCountText.setTextColor(textColor);
            routeSpeedText.setTextColor(textColor);
            segmentSpeedText.setTextColor(textColor);
            view.setBackgroundColor(background);
        } catch (NullPointerException e) {}
    }

    /**
     * Sends the first-open registration and passes the reply to ConfigCallback. onCreate sends it
     * once, and retryFirstOpen resends it on the secondary server.
     */
    public final class FirstOpenRequest {
        public final OkHttpClient client = new OkHttpClient();
        public final Main_Activity activity = Main_Activity.this;

        /**
         * Each request object owns its own OkHttpClient, and send reads the server from the
         * activity at call time. switchServer therefore affects every later request.
         */
        public static void send(FirstOpenRequest request) {
            // Fields: deviceRegId as reg_id, platform and app name, version and build from
            // resources, the OS release, and serverLabel as belong_server.
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            Main_Activity activity = request.outer();
            bodyBuilder.addFormDataPart("reg_id", Main_Activity.deviceRegId(activity));
            bodyBuilder.addFormDataPart("platform", activity.getResources().getString(2131886136));
            String release = "";
            try {
                release = Build.VERSION.RELEASE;
            } catch (NullPointerException e) {}
            bodyBuilder.addFormDataPart("os_version", release);
            bodyBuilder.addFormDataPart("app_name", activity.getResources().getString(2131886135));
            bodyBuilder.addFormDataPart("app_version", activity.getResources().getString(2131886137));
            bodyBuilder.addFormDataPart("app_build", activity.getResources().getString(2131886134));
            bodyBuilder.addFormDataPart("belong_server", activity.serverLabel);
            bodyBuilder.addFormDataPart("server_repeat", "");
            MultipartBody body = bodyBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.setUrl(new StringBuilder(), activity.currentServer, "users/first_open.php", requestBuilder);
            requestBuilder.method("POST", body);
            Request httpRequest = requestBuilder.build();
            OkHttpClient client = request.client;
            client.newCall(httpRequest).enqueue(new ConfigCallback(request));
        }

        private Main_Activity outer() {
            return Main_Activity.this;
        }
    }

    /**
     * Loads one marker's details from load_marker_info.php; ProfileCallback gets the reply
     * together with the tapped marker.
     */
    public final class MarkerInfoRequest {
        public final OkHttpClient client = new OkHttpClient();
        public final Main_Activity activity = Main_Activity.this;

        public static void send(MarkerInfoRequest request, String posId, String posType, MapMarker marker) {
            Main_Activity activity = request.outer();
            activity.progressBar.setVisibility(View.VISIBLE);
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            bodyBuilder.addFormDataPart("user_id", activity.getUserId());
            bodyBuilder.addFormDataPart("pos_id", posId);
            bodyBuilder.addFormDataPart("pos_type", posType);
            MultipartBody body = bodyBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.setUrl(new StringBuilder(), activity.currentServer, "markers/load_marker_info.php", requestBuilder);
            requestBuilder.method("POST", body);
            Request httpRequest = requestBuilder.build();
            OkHttpClient client = request.client;
            client.newCall(httpRequest).enqueue(new ProfileCallback(request, marker));
        }

        private Main_Activity outer() {
            return Main_Activity.this;
        }
    }

    /**
     * Holds the client and activity for the comment load in showMarkerInfo.
     */
    public final class CommentLoadRequest {
        public final OkHttpClient client = new OkHttpClient();
        public final Main_Activity activity = Main_Activity.this;
    }

    /**
     * Holder of the same shape as CommentLoadRequest: its own client and the activity.
     */
    public final class RequestHolderL {
        public final OkHttpClient client = new OkHttpClient();
        public final Main_Activity activity = Main_Activity.this;
    }

    /**
     * Holds the client for the create_marker.php call in createMarker.
     */
    public final class MarkerCreateRequest {
        public final OkHttpClient client = new OkHttpClient();
        public final Main_Activity activity = Main_Activity.this;
    }

    /**
     * Asks user_count.php how many users are in the marker box. Unlike the marker load, it sends
     * deviceRegId as user_id; UserCodeCallback takes the reply.
     */
    public final class UserCountRequest {
        public final OkHttpClient client = new OkHttpClient();
        public final Main_Activity activity = Main_Activity.this;

        public static void send(UserCountRequest request, double centerLat, double centerLon) {
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            Main_Activity activity = request.outer();
            bodyBuilder.addFormDataPart("user_id", Main_Activity.deviceRegId(activity));
            // The box is not centered: latitude −0.32 to +0.38 degrees and longitude −0.37 to
            // +0.33 degrees. Example: latitude 55.0 → 54.68 to 55.38.
            bodyBuilder.addFormDataPart("pos_lat_diap1", String.valueOf(centerLat - 0.32));
            bodyBuilder.addFormDataPart("pos_lat_diap2", String.valueOf(centerLat + 0.38));
            bodyBuilder.addFormDataPart("pos_lon_diap1", String.valueOf(centerLon - 0.37));
            bodyBuilder.addFormDataPart("pos_lon_diap2", String.valueOf(centerLon + 0.33));
            MultipartBody body = bodyBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.setUrl(new StringBuilder(), activity.currentServer, "users/user_count.php", requestBuilder);
            requestBuilder.method("POST", body);
            Request httpRequest = requestBuilder.build();
            OkHttpClient client = request.client;
            client.newCall(httpRequest).enqueue(new UserCodeCallback(request));
        }

        private Main_Activity outer() {
            return Main_Activity.this;
        }
    }

    /**
     * Picasso transformation that crops the center square and paints it as a circle with a clamped
     * BitmapShader. Example: 300 × 200 is cropped from x 50 to 200 × 200 and drawn with radius
     * 100. Bitmaps it replaces are recycled. The key "circle" is the name Picasso uses for this
     * transformation.
     */
    public static final class CircleTransformation implements Transformation {
        @Override
        public final Bitmap transform(Bitmap bitmap) {
            int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - min) / 2, (bitmap.getHeight() - min) / 2,
                    min, min);
            if (square != bitmap) {
                bitmap.recycle();
            }
            Bitmap circle = Bitmap.createBitmap(min, min, bitmap.getConfig());
            Canvas canvas = new Canvas(circle);
            Paint paint = new Paint();
            Shader.TileMode mode;
            paint.setShader(new BitmapShader(square, mode = Shader.TileMode.CLAMP, mode));
            paint.setAntiAlias(true);
            float radius = min / 2.0F;
            canvas.drawCircle(radius, radius, radius, paint);
            if (circle != square) {
                square.recycle();
            }
            return circle;
        }

        @Override
        public final String key() {
            return "circle";
        }
    }

    /**
     * Loads markers for the same box as UserCountRequest, with the current speed, and starts the
     * user count alongside. markersLoading is set before sending, and LinkFetchCallback takes the
     * reply.
     */
    public final class MarkersLoadRequest {
        public final OkHttpClient client = new OkHttpClient();
        public final Main_Activity activity = Main_Activity.this;

        public static void send(MarkersLoadRequest request, double centerLat, double centerLon) {
            Main_Activity activity = request.outer();
            activity.markersLoading = true;
            // The users in the same box are counted with each marker load (userCountText).
            UserCountRequest.send(activity.new UserCountRequest(), centerLat, centerLon);
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            bodyBuilder.addFormDataPart("user_id", activity.getUserId());
            bodyBuilder.addFormDataPart("pos_lat_diap1", String.valueOf(centerLat - 0.32));
            bodyBuilder.addFormDataPart("pos_lat_diap2", String.valueOf(centerLat + 0.38));
            bodyBuilder.addFormDataPart("pos_lon_diap1", String.valueOf(centerLon - 0.37));
            bodyBuilder.addFormDataPart("pos_lon_diap2", String.valueOf(centerLon + 0.33));
            bodyBuilder.addFormDataPart("speed", String.valueOf(activity.speed));
            MultipartBody body = bodyBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.setUrl(new StringBuilder(), activity.currentServer, "markers/load_markers.php", requestBuilder);
            requestBuilder.method("POST", body);
            Request httpRequest = requestBuilder.build();
            OkHttpClient client = request.client;
            client.newCall(httpRequest).enqueue(new LinkFetchCallback(request));
        }

        private Main_Activity outer() {
            return Main_Activity.this;
        }
    }

    /**
     * Posts the notification type to ab_notifi.php; EmptyResponseCallback takes the reply.
     */
    public final class NotificationTypeRequest {
        public final OkHttpClient client = new OkHttpClient();

        public static void send(NotificationTypeRequest request) {
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            Main_Activity activity = request.outer();
            bodyBuilder.addFormDataPart("user_id", activity.getUserId());
            bodyBuilder.addFormDataPart("notifi_type", String.valueOf(activity.notificationType));
            bodyBuilder.addFormDataPart("server_repeat", "");
            MultipartBody body = bodyBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.setUrl(new StringBuilder(), activity.currentServer, "users/ab_notifi.php", requestBuilder);
            requestBuilder.method("POST", body);
            Request httpRequest = requestBuilder.build();
            OkHttpClient client = request.client;
            client.newCall(httpRequest).enqueue(new EmptyResponseCallback());
        }

        private Main_Activity outer() {
            return Main_Activity.this;
        }
    }

    /**
     * Builds a long toast (duration 1) whose view is the inflated custom layout with the text in
     * its text view.
     */
    public static final class CustomToast extends Toast {
        public static Toast make(Main_Activity activity, String text) {
            Toast toast = Toast.makeText(activity, text, 1);
            View view = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(2131558444, null);
            ((TextView) view.findViewById(2131362711)).setText(text);
            toast.setView(view);
            return toast;
        }

        protected CustomToast() {
            super(null);
        }
    }

    /**
     * Holder of the same shape: its own client and the activity.
     */
    public final class RequestHolderR {
        public final OkHttpClient client = new OkHttpClient();
        public final Main_Activity activity = Main_Activity.this;
    }

    public final class CommentRequestHolder {
        public final OkHttpClient client = new OkHttpClient();
        public final Main_Activity activity = Main_Activity.this;
    }

    public final class ShortLinkHandler {
        public final OkHttpClient client = new OkHttpClient();
        public final Main_Activity activity = Main_Activity.this;
    }

    /**
     * Posts unconfirm_marker.php for the position; CheckAdCallback takes the reply.
     */
    public final class UnconfirmMarkerRequest {
        public final OkHttpClient client = new OkHttpClient();
        public final Main_Activity activity = Main_Activity.this;

        public static void send(UnconfirmMarkerRequest request, String posLat, String posLon) {
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            Main_Activity activity = request.outer();
            bodyBuilder.addFormDataPart("user_id", activity.getUserId());
            bodyBuilder.addFormDataPart("pos_lat", posLat);
            bodyBuilder.addFormDataPart("pos_lon", posLon);
            bodyBuilder.addFormDataPart("server_repeat", "");
            MultipartBody body = bodyBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.setUrl(new StringBuilder(), activity.currentServer, "markers/unconfirm_marker.php", requestBuilder);
            requestBuilder.method("POST", body);
            Request httpRequest = requestBuilder.build();
            OkHttpClient client = request.client;
            client.newCall(httpRequest).enqueue(new CheckAdCallback(request));
        }

        private Main_Activity outer() {
            return Main_Activity.this;
        }
    }

    /**
     * Posts confirm_marker.php for the position; RecordsCheckCallback takes the reply.
     */
    public final class ConfirmMarkerRequest {
        public final OkHttpClient client = new OkHttpClient();
        public final Main_Activity activity = Main_Activity.this;

        public static void send(ConfirmMarkerRequest request, String posLat, String posLon) {
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            Main_Activity activity = request.outer();
            bodyBuilder.addFormDataPart("user_id", activity.getUserId());
            bodyBuilder.addFormDataPart("pos_lat", posLat);
            bodyBuilder.addFormDataPart("pos_lon", posLon);
            bodyBuilder.addFormDataPart("server_repeat", "");
            MultipartBody body = bodyBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.setUrl(new StringBuilder(), activity.currentServer, "markers/confirm_marker.php", requestBuilder);
            requestBuilder.method("POST", body);
            Request httpRequest = requestBuilder.build();
            OkHttpClient client = request.client;
            client.newCall(httpRequest).enqueue(new RecordsCheckCallback(request));
        }

        private Main_Activity outer() {
            return Main_Activity.this;
        }
    }

    /**
     * Posts ads_open.php with the user id when the Yandex banner is clicked; EmptyResponseCallback
     * takes the reply.
     */
    public final class AdsOpenRequest {
        public final OkHttpClient client = new OkHttpClient();

        public static void send(AdsOpenRequest request) {
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            Main_Activity activity = request.outer();
            bodyBuilder.addFormDataPart("user_id", activity.getUserId());
            bodyBuilder.addFormDataPart("server_repeat", "");
            MultipartBody body = bodyBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            UrlBuilder.setUrl(new StringBuilder(), activity.currentServer, "users/ads_open.php", requestBuilder);
            requestBuilder.method("POST", body);
            Request httpRequest = requestBuilder.build();
            OkHttpClient client = request.client;
            client.newCall(httpRequest).enqueue(new EmptyResponseCallback());
        }

        private Main_Activity outer() {
            return Main_Activity.this;
        }
    }
}
