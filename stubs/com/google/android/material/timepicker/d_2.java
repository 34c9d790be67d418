package com.google.android.material.timepicker;

/**
 * Stand-in for an obfuscated Material time picker class (timepicker.d_2): h() is the update it runs
 * when posted, which has nothing to update here.
 */
public class d_2 {

    public void h() {
    }
}
