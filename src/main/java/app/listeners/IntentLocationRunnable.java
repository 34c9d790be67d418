/*
 * Runs one of two jobs picked by kind. Kind 0 reads a geo: URI from Main_Activity's launch intent,
 * and when both coordinates parse it stores them in targetLat and targetLon and sets hasTarget.
 * Any other kind calls Groups_List_Activity.hideThirdTab.
 */
package app.listeners;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;

/**
 * Consolidated Runnable for multiple activities.
 * kind=0: Main_Activity reads coordinates from the launch intent
 * other kinds: Groups_List_Activity.hideThirdTab
 */
public final class IntentLocationRunnable implements Runnable {
    public final int kind;
    public final FragmentActivity host;

    public IntentLocationRunnable(FragmentActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            Main_Activity mainActivity = (Main_Activity) host;
            // check for location coordinates from other apps
            try {
                Uri data = mainActivity.getIntent().getData();
                // An intent without a data URI, or with any scheme other than "geo", is skipped
                // and leaves hasTarget untouched.
                if (data != null && data.getScheme() != null && data.getScheme().equals("geo")) {
                    // A part missing its second number, such as "geo:12.5", throws
                    // ArrayIndexOutOfBoundsException on latlng[1], which is swallowed. targetLat
                    // may already hold 12.5, but hasTarget keeps its earlier value.
                    try {
                        // Example: "geo:12.5,45.1" has no "?", so its part "12.5,45.1" splits into
                        // 12.5 and 45.1.
                        if (!data.getSchemeSpecificPart().contains("?")) {
                            //geo:lat, lng
                            String[] latlng = data.getSchemeSpecificPart().split(",");

                            mainActivity.targetLat = Double.parseDouble(latlng[0].trim());
                            mainActivity.targetLon = Double.parseDouble(latlng[1].trim());
                            mainActivity.hasTarget = true;
                        } else {
                            //geo:0,0?q=lat,lng (label)
                            //geo:lat,lng?q=lat,lng
                            String[] firstAndSecond = data.getSchemeSpecificPart().split("\\?");
                            // A first part of "0,0" or empty means the coordinates sit in the
                            // query. For "geo:0,0?q=12.5,45.1(label)", the query splits into
                            // "q=12.5" and "45.1(label)". Stripping every character other than
                            // digits, dots and minus signs then leaves 12.5 and 45.1. Otherwise
                            // the coordinates before "?" are used and the query is ignored.
                            if (firstAndSecond[0].trim().equals("0,0") || firstAndSecond[0].trim().equals("")) {
                                //geo:0,0?q=lat,lng (label)
                                String[] latlng = firstAndSecond[1].split(",");
                                mainActivity.targetLat = Double.parseDouble(latlng[0].trim().replaceAll("[^0-9.\\-]",""));
                                mainActivity.targetLon = Double.parseDouble(latlng[1].trim().replaceAll("[^0-9.\\-]", ""));

                                mainActivity.hasTarget = true;
                            } else {
                                //geo:lat,lng?q=lat,lng
                                String[] latlng = firstAndSecond[0].split(",");
                                mainActivity.targetLat = Double.parseDouble(latlng[0].trim().replaceAll("[^0-9.\\-]",""));
                                mainActivity.targetLon = Double.parseDouble(latlng[1].trim().replaceAll("[^0-9.\\-]", ""));

                                mainActivity.hasTarget = true;
                            }
                        }
                    } catch (ArrayIndexOutOfBoundsException ignored) {

                    }
                }
            } catch (IllegalArgumentException ignored) {
                // NumberFormatException is a subclass of IllegalArgumentException. Text that still
                // fails to parse after stripping, such as "1.2.3" or a label whose digits survive,
                // lands here and clears hasTarget.
                mainActivity.hasTarget = false;
            }
            break;
            default:
            Groups_List_Activity.hideThirdTab((Groups_List_Activity) host);
            break;
        }
    }
}
