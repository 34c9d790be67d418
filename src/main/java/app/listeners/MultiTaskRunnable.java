/*
 * Runnable that performs one of five jobs chosen by taskId, casting target to the type that job
 * needs. Task 0 does the main screen's start-up work on a Main_Activity: consent setup, building
 * the location request and checking settings, and reading display and alert preferences, calling
 * loadUserInfo or sendRequest for keys that are missing. It also optionally creates a speech
 * engine and sets up billing. Tasks 1 to 4 only touch views, showing an upload progress dialog or
 * hiding a bar reached through a callback's holder, so they belong on the main thread. Task 0
 * posts its own view work through runOnUiThread.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

import java.util.ArrayList;
import java.util.Locale;

import consent.ConsentFailureListener;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Create_Message_Activity;
import tat.example.ildar.seer.groups.GroupChangeCallback;
import tat.example.ildar.seer.groups.GroupCreateResultCallback;
import tat.example.ildar.seer.profile.OtherProfileCallback;

// Выполняет одну из задач в зависимости от taskId.
public final class MultiTaskRunnable implements Runnable {

    /**
     * Any value other than 0 to 3 runs the OtherProfileCallback branch.
     */
    public final int taskId;
    /**
     * Its runtime type must match taskId: Main_Activity for 0, LargeImageUploader for 1,
     * GroupChangeCallback for 2, GroupCreateResultCallback for 3 and OtherProfileCallback
     * otherwise, or the cast throws ClassCastException.
     */
    public final Object target;

    public MultiTaskRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                Main_Activity mainActivity = (Main_Activity) target;
                // prefs is pointed at the private mysettings file before anything in this task
                // reads it.
                mainActivity.prefs = mainActivity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                // markerClusterEnabled is raised before the consent block runs, so later runs of
                // this task on the same activity skip the block.
                if (!mainActivity.markerClusterEnabled) {
                    mainActivity.markerClusterEnabled = true;
                    R3.e_2.a_2 builderr = new R3.e_2.a_2();
                    builderr.a = false;
                    R3.e_2 params = new R3.e_2(builderr);
                    mainActivity.dataOrigin = d3.x_2.a(mainActivity).b();

                    mainActivity.dataOrigin.b(mainActivity, params, new ConsentInfoCallback(mainActivity), new ConsentFailureListener(mainActivity));

                    // When dataOrigin.a() returns true, both flags are set first and then
                    // loadAdsIfEnabled and initAnalytics run within this task.
                    if (mainActivity.dataOrigin.a()) {
                        Log.d("llll", "Получили 2");
                        mainActivity.localizedLanguage = true;
                        mainActivity.isEeaUser = true;
                        mainActivity.loadAdsIfEnabled();
                        mainActivity.initAnalytics();
                    }
                }
                G2.f_2 mapper = new G2.f_2();
                Api<Api.ApiOptions.NoOptions> api = j3.c_2.a;
                // locationClient and locationCallback are built anew on every run of task 0,
                // replacing any earlier instances.
                mainActivity.locationClient = new j3.a_2(mainActivity, api, null, mapper);
                mainActivity.locationCallback = new LocationUpdateCallback(mainActivity);
                mainActivity.locationRequest = new LocationRequest();
                mainActivity.locationRequest.f0(100);
                // интервал обновлений 1000 мс
                LocationRequest.g0(1000L);
                mainActivity.locationRequest.c = 1000L;
                // Trace of the field values: c becomes 1000. While e is still false, d first gets
                // (long)(1000 / 6.0) = 166. Then e is set true and d is overwritten with 1000, so
                // d always ends at 1000.
                if (!mainActivity.locationRequest.e) {
                    mainActivity.locationRequest.d = (long) (1000L / 6.0);
                }
                // минимальный интервал 1000 мс
                LocationRequest.g0(1000L);
                mainActivity.locationRequest.e = true;
                mainActivity.locationRequest.d = 1000L;
                // The settings request is built from a list that holds only this location request.
                ArrayList locationRequests = new ArrayList();
                if (mainActivity.locationRequest != null) {
                    locationRequests.add(mainActivity.locationRequest);
                }
                mainActivity.locationSettingsRequest = new LocationSettingsRequest(locationRequests, false, false, null);
                // checkLocationSettings runs only while locationSettingsPending is false.
                if (!mainActivity.locationSettingsPending) {
                    mainActivity.checkLocationSettings();
                }
                // When ttsPaused is set, location updates are requested again and the flag is
                // cleared, so a later run does not request them a second time.
                if (mainActivity.ttsPaused) {
                    mainActivity.requestLocationUpdates();
                    mainActivity.ttsPaused = false;
                }
                // The options from here to the unit choice come from the default preference file;
                // the marker filters further down come from mysettings, a separate file.
                SharedPreferences appSettings = PreferenceManager.getDefaultSharedPreferences(mainActivity);
                mainActivity.speechReady = appSettings.getBoolean("ProbkiInfo", true);
                // The map refresh is posted to the UI thread only when map is non-null.
                if (mainActivity.map != null) {
                    mainActivity.runOnUiThread(new androidx.appcompat.app.h_2(1, mainActivity));
                }
                mainActivity.voiceAlerts = appSettings.getBoolean("Voice", true);
                // A speed threshold applies only when PorogSkorosti is true. RazmerSkorosti is
                // then parsed: "60" gives 60.0f, an empty string leaves alertMinSpeed unchanged,
                // and non-numeric text throws NumberFormatException.
                if (appSettings.getBoolean("PorogSkorosti", false)) {
                    String limit = appSettings.getString("RazmerSkorosti", "0");
                    if (limit.length() > 0) {
                        mainActivity.alertMinSpeed = Float.parseFloat(limit);
                    }
                } else {
                    mainActivity.alertMinSpeed = 0.0f;
                }
                mainActivity.cameraAlertsEnabled = appSettings.getBoolean("Opoveshenie", true);
                // The unit key defaults to "1.". With "1.", only locales whose text is exactly
                // en_US or en_GB get miles and mph; en_AU, for example, gets km/h. "2." forces
                // km/h and "3." forces mph. Checks use contains in that order, and a value
                // matching none of them leaves useMiles and speedUnit as they were.
                String unitOfMeasure = appSettings.getString("EdinicaIzmereniaSkorosti", "1.");
                if (unitOfMeasure.contains("1.")) {
                    if (!Locale.getDefault().toString().equals("en_US") && !Locale.getDefault().toString().equals("en_GB")) {
                        mainActivity.useMiles = false;
                        mainActivity.speedUnit = mainActivity.getResources().getString(R.string.km_ch);
                    } else {
                        mainActivity.useMiles = true;
                        mainActivity.speedUnit = mainActivity.getResources().getString(R.string.mph);
                    }
                } else if (unitOfMeasure.contains("2.")) {
                    mainActivity.useMiles = false;
                    mainActivity.speedUnit = mainActivity.getResources().getString(R.string.km_ch);
                } else if (unitOfMeasure.contains("3.")) {
                    mainActivity.useMiles = true;
                    mainActivity.speedUnit = mainActivity.getResources().getString(R.string.mph);
                }
                mainActivity.prefs = mainActivity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
                // Every marker flag follows one pattern: a stored value is read, otherwise the
                // flag becomes true and loadUserInfo is called with the key and true.
                if (mainActivity.prefs.contains("stac_markers")) {
                    mainActivity.showCameras = mainActivity.prefs.getBoolean("stac_markers", true);
                } else {
                    mainActivity.showCameras = true;
                    mainActivity.minMarkerType = 19;
                    mainActivity.excludedType1 = 9;
                    mainActivity.loadUserInfo("stac_markers", true);
                }
                if (mainActivity.prefs.contains("stac_post")) {
                    mainActivity.showMarkerType9 = mainActivity.prefs.getBoolean("stac_post", true);
                } else {
                    mainActivity.showMarkerType9 = true;
                    mainActivity.excludedType1 = 9;
                    mainActivity.loadUserInfo("stac_post", true);
                }
                if (mainActivity.prefs.contains("mob_camera")) {
                    mainActivity.showMarkerType30 = mainActivity.prefs.getBoolean("mob_camera", true);
                } else {
                    mainActivity.showMarkerType30 = true;
                    mainActivity.excludedType2 = 30;
                    mainActivity.loadUserInfo("mob_camera", true);
                }
                if (mainActivity.prefs.contains("mob_dps")) {
                    mainActivity.showMarkerType40 = mainActivity.prefs.getBoolean("mob_dps", true);
                } else {
                    mainActivity.showMarkerType40 = true;
                    mainActivity.excludedType3 = 40;
                    mainActivity.loadUserInfo("mob_dps", true);
                }
                if (mainActivity.prefs.contains("mob_motobat")) {
                    mainActivity.showMarkerType41 = mainActivity.prefs.getBoolean("mob_motobat", true);
                } else {
                    mainActivity.showMarkerType41 = true;
                    mainActivity.excludedType4 = 41;
                    mainActivity.loadUserInfo("mob_motobat", true);
                }
                if (mainActivity.prefs.contains("mob_dtp")) {
                    mainActivity.showMarkerType50 = mainActivity.prefs.getBoolean("mob_dtp", true);
                } else {
                    mainActivity.showMarkerType50 = true;
                    mainActivity.loadUserInfo("mob_dtp", true);
                }
                if (mainActivity.prefs.contains("mob_vesi")) {
                    mainActivity.showMarkerType60 = mainActivity.prefs.getBoolean("mob_vesi", true);
                } else {
                    mainActivity.showMarkerType60 = true;
                    mainActivity.loadUserInfo("mob_vesi", true);
                }
                if (mainActivity.prefs.contains("mob_remont")) {
                    mainActivity.showMarkerType70 = mainActivity.prefs.getBoolean("mob_remont", true);
                } else {
                    mainActivity.showMarkerType70 = true;
                    mainActivity.loadUserInfo("mob_remont", true);
                }
                if (mainActivity.prefs.contains("mob_text")) {
                    mainActivity.showMarkerType80 = mainActivity.prefs.getBoolean("mob_text", true);
                } else {
                    mainActivity.showMarkerType80 = true;
                    mainActivity.loadUserInfo("mob_text", true);
                }
                // The show flags are turned into numeric fields. A hidden camera type stores
                // minMarkerType 19 and excludedType1 9; a hidden type 30, 40 or 41 stores that
                // number in excludedType2, 3 or 4; a shown type stores 0. With mob_dps off, for
                // example, excludedType3 becomes 40. Types 50 to 80 have no such field.
                if (!mainActivity.showCameras) {
                    mainActivity.minMarkerType = 19;
                    mainActivity.excludedType1 = 9;
                } else {
                    mainActivity.minMarkerType = 0;
                    mainActivity.excludedType1 = 0;
                }
                if (!mainActivity.showMarkerType30) {
                    mainActivity.excludedType2 = 30;
                } else {
                    mainActivity.excludedType2 = 0;
                }
                if (!mainActivity.showMarkerType40) {
                    mainActivity.excludedType3 = 40;
                } else {
                    mainActivity.excludedType3 = 0;
                }
                if (!mainActivity.showMarkerType41) {
                    mainActivity.excludedType4 = 41;
                } else {
                    mainActivity.excludedType4 = 0;
                }
                // For the int settings, a missing key calls sendRequest with the same default that
                // getInt would use: 1 for energysaveint and rezhim, 13 for zoomlevel.
                if (mainActivity.prefs.contains("energysaveint")) {
                    mainActivity.mapStyle = mainActivity.prefs.getInt("energysaveint", 1);
                } else {
                    mainActivity.sendRequest(1, "energysaveint");
                }
                if (mainActivity.prefs.contains("maptilt")) {
                    mainActivity.tiltRequested = mainActivity.prefs.getBoolean("maptilt", false);
                } else {
                    mainActivity.loadUserInfo("maptilt", false);
                }
                if (mainActivity.prefs.contains("rezhim")) {
                    mainActivity.alertRadiusMode = mainActivity.prefs.getInt("rezhim", 1);
                } else {
                    mainActivity.sendRequest(1, "rezhim");
                }
                if (mainActivity.prefs.contains("zoomlevel")) {
                    // A stored zoom is only queued here: pendingZoom holds it and zoomPending is
                    // raised. With no stored value the flag keeps its previous state.
                    mainActivity.pendingZoom = mainActivity.prefs.getInt("zoomlevel", 13);
                    mainActivity.zoomPending = true;
                } else {
                    mainActivity.sendRequest(13, "zoomlevel");
                }
                // MainUiRunnable code 0 is posted to the UI thread only when there is no network
                // and dialogShown is false.
                if (!mainActivity.isNetworkConnected() && !mainActivity.dialogShown) {
                    mainActivity.runOnUiThread(new MainUiRunnable(0, mainActivity));
                }
                if (mainActivity.unusedFlag) {
                    // The flag is cleared before the engine is created, so this block runs once
                    // until something sets the flag again.
                    mainActivity.unusedFlag = false;
                    if (!mainActivity.isFinishing()) {
                        PackageManager pm = mainActivity.getPackageManager();
                        boolean isInstalled = false;
                        // getPackageInfo throws NameNotFoundException when the package is absent;
                        // the catch leaves isInstalled false, so TextToSpeech is created with that
                        // engine only when the engine is installed.
                        try {
                            pm.getPackageInfo("com.google.android.tts", 0);
                            isInstalled = true;
                        } catch (PackageManager.NameNotFoundException e) {
                        }
                        if (isInstalled) {
                            TtsInitListener listener = new TtsInitListener(mainActivity);
                            mainActivity.textToSpeech = new TextToSpeech(mainActivity, listener, "com.google.android.tts");
                        }
                    }
                }
                // FirstOpenRequest and billing setup run only when both locationReady and menuFlag
                // are true; clearing menuFlag prevents a repeat. payFlag triggers setupBilling on
                // its own, so one run can call setupBilling twice.
                if (mainActivity.locationReady && mainActivity.menuFlag) {
                    Main_Activity.FirstOpenRequest registration = mainActivity.new FirstOpenRequest();
                    Main_Activity.FirstOpenRequest.send(registration);
                    mainActivity.setupBilling();
                    mainActivity.menuFlag = false;
                }
                if (mainActivity.payFlag) {
                    mainActivity.setupBilling();
                    mainActivity.payFlag = false;
                }
                return;
            }
            case 1: {
                City_Create_Message_Activity.LargeImageUploader uploader = (City_Create_Message_Activity.LargeImageUploader) target;
                City_Create_Message_Activity activity = uploader.activity;
                // A new ProgressDialog is built on the uploader's activity, shown, and kept in the
                // uploader's progressDialog field.
                uploader.progressDialog = new ProgressDialog(activity);
                uploader.progressDialog.setMessage(activity.getResources().getString(R.string.uploading_image));
                uploader.progressDialog.show();
                return;
            }
            // Tasks 2 to 4 hide a bar reached through the callback's holder or owner: GONE also
            // frees the bar's layout space, while INVISIBLE keeps it.
            case 2: {
                GroupChangeCallback callback = (GroupChangeCallback) target;
                callback.holder.activity.progressBar.setVisibility(View.GONE);
                return;
            }
            case 3: {
                GroupCreateResultCallback callback = (GroupCreateResultCallback) target;
                callback.owner.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            }
            default: {
                OtherProfileCallback callback = (OtherProfileCallback) target;
                callback.holder.activity.loadingBar.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }
}
