/*
 * Handles settings-style clicks for three screens, chosen by mode. Mode 0 builds the map filter
 * dialog on Main_Activity. It inflates nine rows, each with a checkbox and an icon, and shows each
 * row's current flag. It gives each row its own toggle listener, all sharing one preferences
 * editor. Mode 1 plays a click sound and closes City_Comments_List_Activity. Any other mode picks
 * a Google sign-in intent from the client's sign-in mode on My_Profile_Activity and launches it.
 * The owner must be the activity that matches the mode, or the cast throws ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

import java.util.ArrayList;

import auth.ApiClientHolder;
import signin.SignInIntents;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class SettingsClickListener implements View.OnClickListener {

    public final int mode;
    public final FragmentActivity owner;

    public SettingsClickListener(FragmentActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                Main_Activity a = (Main_Activity) owner;
                
                a.loadAdsIfEnabled();

                AlertDialog.Builder builder = new AlertDialog.Builder(a);
                // The dismiss listener goes on the builder before create(), so it is attached to
                // the dialog built below.
                MainDismissListener dismissListener = new MainDismissListener(a);
                builder.setOnDismissListener(dismissListener);

                View dialogView = View.inflate(a, 2131558460, null);
                LinearLayout layout1 = dialogView.findViewById(2131362383);
                LinearLayout layout2 = dialogView.findViewById(2131362384);
                LinearLayout layout3 = dialogView.findViewById(2131362376);
                LinearLayout layout4 = dialogView.findViewById(2131362378);
                LinearLayout layout5 = dialogView.findViewById(2131362375);
                LinearLayout layout6 = dialogView.findViewById(2131362377);
                LinearLayout layout7 = dialogView.findViewById(2131362381);
                LinearLayout layout8 = dialogView.findViewById(2131362379);
                LinearLayout layout9 = dialogView.findViewById(2131362380);

                // Checkbox and icon n belong to layout n; the listener wiring below relies on this
                // index pairing.
                CheckBox checkBox1 = dialogView.findViewById(2131362027);
                CheckBox checkBox2 = dialogView.findViewById(2131362028);
                CheckBox checkBox3 = dialogView.findViewById(2131362021);
                CheckBox checkBox4 = dialogView.findViewById(2131362023);
                CheckBox checkBox5 = dialogView.findViewById(2131362020);
                CheckBox checkBox6 = dialogView.findViewById(2131362022);
                CheckBox checkBox7 = dialogView.findViewById(2131362026);
                CheckBox checkBox8 = dialogView.findViewById(2131362024);
                CheckBox checkBox9 = dialogView.findViewById(2131362025);

                ImageView imageView1 = dialogView.findViewById(2131362293);
                ImageView imageView2 = dialogView.findViewById(2131362294);
                ImageView imageView3 = dialogView.findViewById(2131362284);
                ImageView imageView4 = dialogView.findViewById(2131362286);
                ImageView imageView5 = dialogView.findViewById(2131362283);
                ImageView imageView6 = dialogView.findViewById(2131362285);
                ImageView imageView7 = dialogView.findViewById(2131362289);
                ImageView imageView8 = dialogView.findViewById(2131362287);
                ImageView imageView9 = dialogView.findViewById(2131362288);

                // a.prefs is replaced with the "mysettings" file, so later reads of a.prefs in the
                // activity, such as the terms check in TermsClickListener, use this file.
                a.prefs = a.getSharedPreferences("mysettings", 0);
                // One editor is shared by all nine toggle listeners, and each listener applies it
                // after its own change.
                SharedPreferences.Editor editor = a.prefs.edit();

                // Boxes and icons are only turned off here. A row whose flag is true keeps
                // whatever state the inflated layout gives it.
                if (!a.showCameras) {
                    checkBox1.setChecked(false);
                    imageView1.setBackgroundResource(2131231220);
                }
                if (!a.showMarkerType9) {
                    checkBox2.setChecked(false);
                    imageView2.setBackgroundResource(2131231201);
                }
                if (!a.showMarkerType40) {
                    checkBox3.setChecked(false);
                    imageView3.setBackgroundResource(2131230894);
                }
                if (!a.showMarkerType41) {
                    checkBox4.setChecked(false);
                    imageView4.setBackgroundResource(2131231134);
                }
                if (!a.showMarkerType30) {
                    checkBox5.setChecked(false);
                    imageView5.setBackgroundResource(2131231039);
                }
                if (!a.showMarkerType50) {
                    checkBox6.setChecked(false);
                    imageView6.setBackgroundResource(2131230896);
                }
                if (!a.showMarkerType60) {
                    checkBox7.setChecked(false);
                    imageView7.setBackgroundResource(2131231236);
                }
                if (!a.showMarkerType70) {
                    checkBox8.setChecked(false);
                    imageView8.setBackgroundResource(2131231209);
                }
                if (!a.showMarkerType80) {
                    checkBox9.setChecked(false);
                    imageView9.setBackgroundResource(2131231232);
                }

                // Row n gets checkbox n and icon n. For example, layout5 gets checkBox5 and
                // imageView5 through MobileCameraToggleListener, which matches the
                // showMarkerType30 row above.
                layout1.setOnClickListener(new PrefToggleListener(a, imageView1, checkBox1, editor));
                layout2.setOnClickListener(new PostToggleListener(a, imageView2, checkBox2, editor));
                layout3.setOnClickListener(new MobDpsToggleListener(a, imageView3, checkBox3, editor));
                layout4.setOnClickListener(new MotobatToggleListener(a, imageView4, checkBox4, editor));
                layout5.setOnClickListener(new MobileCameraToggleListener(a, imageView5, checkBox5, editor));
                layout6.setOnClickListener(new DtpToggleListener(a, imageView6, checkBox6, editor));
                layout7.setOnClickListener(new VesiToggleListener(a, imageView7, checkBox7, editor));
                layout8.setOnClickListener(new RemontToggleListener(a, imageView8, checkBox8, editor));
                layout9.setOnClickListener(new TextToggleListener(a, imageView9, checkBox9, editor));

                builder.setView(dialogView);
                Dialog dialog = builder.create();
                try {
                    // The window attributes are changed before show(), so the window is added with
                    // a vertical margin of -0.1. The null check and the catch keep a missing
                    // window from stopping the dialog.
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().getAttributes().verticalMargin = -0.1f;
                    }
                } catch (NullPointerException ignored) {
                }
                dialog.show();
                // Runs after the dialog is shown, as in mode 0 of MenuClickListener.
                a.showPendingMessage();
                break;
            }
            
            case 1: {
                City_Comments_List_Activity a = (City_Comments_List_Activity) owner;
                
                ArrayList comments = City_Comments_List_Activity.comments;
                
                a.playClickSound();
                // Closing the activity is the whole action here, after the click sound.
                a.finish();
                break;
            }
            
            default: {
                My_Profile_Activity a = (My_Profile_Activity) owner;
                
                int clickCount = My_Profile_Activity.clickCount;
                a.playClickSound();

                ApiClientHolder signInClient = a.signInClient;
                // statusIndex is the mode minus one and chooses the intent below.
                int status = signInClient.getSignInMode();
                int statusIndex = status - 1;

                if (status == 0) {
                    // A sign-in mode of 0 ends here with a NullPointerException from throw null.
                    throw null;
                }

                Context context = signInClient.context;
                Api.ApiOptions apiOptions = signInClient.apiOptions;
                Intent signInIntent;

                // Mode 3 gives statusIndex 2 and the APPAUTH_SIGN_IN fallback intent. Mode 4 gives
                // statusIndex 3 and the plain intent. Any other mode gets the NO_IMPL action; mode
                // 1, for example, gives statusIndex 0 and takes that branch.
                if (statusIndex != 2) {
                    if (statusIndex != 3) {
                        GoogleSignInOptions options = (GoogleSignInOptions) apiOptions;
                        SignInIntents.logger.log("getNoImplementationSignInIntent()", new Object[0]);
                        signInIntent = SignInIntents.create(context, options);
                        signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                    } else {
                        signInIntent = SignInIntents.create(context, (GoogleSignInOptions) apiOptions);
                    }
                } else {
                    GoogleSignInOptions options = (GoogleSignInOptions) apiOptions;
                    SignInIntents.logger.log("getFallbackSignInIntent()", new Object[0]);
                    Intent baseIntent = SignInIntents.create(context, options);
                    baseIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    signInIntent = baseIntent;
                }

                // Whichever intent was chosen is handed to permissionLauncher.
                a.permissionLauncher.launch(signInIntent);
                break;
            }
        }
    }
}
