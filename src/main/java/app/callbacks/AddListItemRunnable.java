package app.callbacks;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.Cities_List_Activity;

public final class AddListItemRunnable implements Runnable {
    public final Cities_List_Activity activity;
    public final int index;
    public final double latitude;
    public final double longitude;
    public final String title;
    public final int position;
    public final int count;
    /** The page request whose reply holds this row; null for the own position. */
    public Cities_List_Activity.CityLoader loader;

    public AddListItemRunnable(Cities_List_Activity activity, int i, double d, double d2, String str, int i2, int i3) {
        this.activity = activity;
        this.index = i;
        this.latitude = d;
        this.longitude = d2;
        this.title = str;
        this.position = i2;
        this.count = i3;
    }

    @Override
    public final void run() {
        Cities_List_Activity activity = this.activity;
        // A row of a reply to a request sent before the latest reload (a new search typed
        // meanwhile) is dropped.
        if (this.loader != null && this.loader.reload != activity.reloads) {
            return;
        }
        int i = activity.upDownMode;
        ArrayList arrayList = Cities_List_Activity.cityItems;
        int i2 = this.index;
        double d = this.latitude;
        double d2 = this.longitude;
        String str = this.title;
        // Mode 0 replaces the list on the first item, mode 1 appends and keeps the scroll position
        if (i == 0) {
            if (!activity.listReady) {
                activity.listReady = true;
                arrayList.clear();
                activity.citiesListView.setAdapter(activity.cityAdapter);
            }
            arrayList.add(new Cities_List_Activity.CityItem(i2, d, d2, str));
            activity.citiesListView.setAdapter(activity.cityAdapter);
            return;
        }
        if (i == 1) {
            int i3 = this.position;
            if (i3 == 0) {
                activity.scrollOffset = activity.citiesListView.getFirstVisiblePosition();
            }
            arrayList.add(new Cities_List_Activity.CityItem(i2, d, d2, str));
            activity.citiesListView.setAdapter(activity.cityAdapter);
            if (i3 == this.count - 1) {
                activity.citiesListView.setSelection(activity.scrollOffset);
            }
        }
    }
}
