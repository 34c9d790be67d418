/*
 * Kind 1 parses a JSON array of marker objects into a fresh table of twelve doubles per marker. It
 * publishes the table on the activity along with the loaded and loading flags, then starts a
 * thread to draw it. Kind 2 only stores the given text in the payment screen's lastOrderId.
 */
package app.listeners;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.LinkFetchCallback;
import tat.example.ildar.seer.Main_Activity;

/**
 * Kind 1: the body of markers/load_markers.php, handed over by LinkFetchCallback on the UI thread.
 * Each element becomes one row of Main_Activity.markerData: pt type, lt and ln position, pi
 * position id, sp speed limit, dr direction, dm direction mode, rf route flag, cf confirmations,
 * hd hidden flag and ag age in minutes fill columns 0 to 10; column 11 is left 0 for the next
 * proximity scan. The new rows are then drawn on a background thread (ActionRunnable kind 0),
 * since drawing waits for the map there. A body that does not parse leaves the previous markers.
 * Kind 2 belongs to the purchases list of the menu screens.
 */
public final class MarkerDataOrOrderIdRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final String text;

    public MarkerDataOrOrderIdRunnable(Object target, int kind, String text) {
        this.target = target;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                // The activity is reached through the callback's owner, so target must be a
                // LinkFetchCallback for this kind.
                Main_Activity activity = ((LinkFetchCallback) this.target).owner.activity;
                try {
                    JSONArray array = new JSONArray(new JSONTokener(this.text));
                    // Java fills new double arrays with zeros, which is how column 11 starts at 0.
                    // An empty array "[]" gives zero rows and still counts as loaded.
                    double[][] rows = new double[array.length()][12];
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        double[] row = rows[i];
                        // getDouble throws JSONException when a key is missing or not a number, so
                        // one bad element abandons the whole table.
                        row[0] = obj.getDouble("pt");
                        row[1] = obj.getDouble("lt");
                        row[2] = obj.getDouble("ln");
                        row[3] = obj.getDouble("pi");
                        row[4] = obj.getDouble("sp");
                        row[5] = obj.getDouble("dr");
                        row[6] = obj.getDouble("dm");
                        row[7] = obj.getDouble("rf");
                        row[8] = obj.getDouble("cf");
                        row[9] = obj.getDouble("hd");
                        row[10] = obj.getDouble("ag");
                    }
                    // The new table is assigned only after every row has parsed, so a failure
                    // leaves the previous markerData in place.
                    activity.markerData = rows;
                    activity.markersLoaded = true;
                    activity.markersLoading = false;
                    // The thread is started after the fields are set, which makes the new table
                    // visible to the drawing thread.
                    new Thread(new ActionRunnable(activity, 0)).start();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // markersLoading is cleared on both paths, but markersLoaded is left untouched
                    // on failure.
                    activity.markersLoading = false;
                }
                break;
            }
            case 2:
                // The yearly subscription's price arrived (PurchaseListProcessor); it is kept for
                // the twelve-month choice (ContentTypeClickListener shows it).
                ((tat.example.ildar.seer.menu.Pay_Activity) this.target).lastOrderId = this.text;
                break;
            default:
                break;
        }
    }
}
