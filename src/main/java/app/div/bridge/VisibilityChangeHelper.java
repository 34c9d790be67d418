/*
 * Receives the map of visibility changes and does nothing with it.
 */
package app.div.bridge;

import java.util.Map;

public final class VisibilityChangeHelper {
    public static void handleVisibilityChanges(Map visibilities) {
    }
}
