/*
 * Forces a popup menu to draw its item icons next to their text.
 */
package app.compat;

import android.widget.PopupMenu;

public final class PopupCompat {
    public static void forceShowIcons(PopupMenu menu) {
        menu.setForceShowIcon(true);
    }
}
