/*
 * A DialogCallback whose onCallback does nothing when invoked.
 */
package app.listeners;

import callbacks.DialogCallback;
import tat.example.ildar.seer.Main_Activity;

public final class EmptyCallback implements DialogCallback {
    @Override
    public final void onCallback() {
    }
}
