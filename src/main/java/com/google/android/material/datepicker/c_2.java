/*
 * Run switches on the kind; kind 1 casts the target to Pay_Activity and only stores the price
 * text, leaving the display to the code that reads it later.
 */
package com.google.android.material.datepicker;

import tat.example.ildar.seer.menu.Pay_Activity;

/**
 * UI-thread task (an app lambda under a Material name).
 * Kind 1: the monthly subscription's price arrived (PurchaseListProcessor); it is kept for the
 * one-month choice (MediaInsertClickListener shows it). Other kinds belong to other screens.
 */
public final class c_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final String text;

    public c_2(int kind, Object target, String text) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The price is stored in lastToken as given and replaces any earlier value; nothing is
            // shown here.
            case 1:
                ((Pay_Activity) this.target).lastToken = this.text;
                break;
            default:
                break;
        }
    }
}
