package com.google.android.gms.common.api.internal;

import android.app.Activity;

import java.util.WeakHashMap;

import lifecycle.CallbackFragment;

/**
 * Stand-in for Play services' LifecycleCallback (com.google.android.gms.common.api.internal): b()
 * gives the callback holder of an activity; h() is the onStop callback.
 */
public class LifecycleCallback {

    private static final WeakHashMap<Activity, CallbackFragment> fragments = new WeakHashMap<>();

    public final CallbackFragment fragment;

    protected LifecycleCallback(CallbackFragment fragment) {
        this.fragment = fragment;
    }

    public static CallbackFragment b(Activity activity) {
        synchronized (fragments) {
            CallbackFragment fragment = fragments.get(activity);
            if (fragment == null) {
                fragment = new CallbackFragment();
                fragments.put(activity, fragment);
            }
            return fragment;
        }
    }

    public void h() {
    }
}
