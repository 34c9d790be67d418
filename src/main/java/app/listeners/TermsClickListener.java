/*
 * Handles clicks for two screens, chosen by mode. In mode 0, Main_Activity checks whether the
 * selected spot may get a comment. If not, it shows a toast or a sign-in prompt; otherwise it
 * opens either the input dialog or the terms dialog. Any other mode opens the profile for the
 * group activity's current userId and userType.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class TermsClickListener implements View.OnClickListener {

    public final FragmentActivity owner;
    public final int mode;

    public TermsClickListener(FragmentActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                Main_Activity a = (Main_Activity) owner;
                
                a.loadAdsIfEnabled();

                // Checks run in a fixed order: a camera selection wins over a far one, and both
                // win over a missing account. A far camera therefore shows only the camera toast.
                if (a.selectedIsCamera) {
                    Resources res = a.getResources();
                    a.showToastAsync(res.getString(2131886644));
                } else if (a.selectedIsFar) {
                    Resources res = a.getResources();
                    a.showToastAsync(res.getString(2131886639));
                } else if (a.account == null) {
                    Resources res = a.getResources();
                    String str = res.getString(2131886119);
                    
                    AlertDialog.Builder builder = new AlertDialog.Builder(a);
                    builder.setTitle(2131886660);
                    builder.setMessage(str);

                    // The only button leads to MyProfileDialogListener, so a user without an
                    // account is sent there instead of writing.
                    MyProfileDialogListener listener = new MyProfileDialogListener(a);
                    builder.setPositiveButton(2131886536, listener);
                    builder.create().show();
                } else {
                    SharedPreferences prefs = a.prefs;
                    // Terms count as accepted only when the stored int is exactly 1. A missing key
                    // or any other value, such as 0 or 2, shows the terms dialog again.
                    if (prefs.contains("termsofuse") && prefs.getInt("termsofuse", 0) == 1) {
                        a.showInputDialog();
                    } else {
                        a.showTermsDialog();
                    }
                }
                break;
            }
            
            default: {
                Group_Comments_List_Activity a = (Group_Comments_List_Activity) owner;
                a.openProfile(a.userId, a.userType);
                break;
            }
        }
    }
}
