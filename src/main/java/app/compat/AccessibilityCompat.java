/*
 * Marks an accessibility node as important, so accessibility services report it.
 */
package app.compat;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityCompat {
    public static void markImportant(AccessibilityNodeInfo info) {
        info.setImportantForAccessibility(true);
    }
}
