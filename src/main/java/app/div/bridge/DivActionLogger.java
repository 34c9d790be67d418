/*
 * Static bridge between event sites and a Div2Logger. Six methods forward to the matching logger
 * call: click, double click, long click, popup menu item click, view disappeared and view shown.
 * Every other method has an empty body, so its event goes nowhere. Callers supply both the logger
 * and the Div2View on each call, and the class keeps no fields.
 */
package app.div.bridge;

import android.net.Uri;
import android.view.View;

import com.yandex.div.core.Div2Logger;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div2.DivAction;
import com.yandex.div2.DivDisappearAction;
import com.yandex.div2.DivGallery;
import com.yandex.div2.DivPager;
import com.yandex.div2.DivVisibilityAction;

public final class DivActionLogger {
    /**
     * Empty body: neither the tab position nor the action reaches the logger.
     */
    public static void logTabSelected(Div2Logger logger, Div2View view, int position, DivAction action) {
    }

    public static void logFocusChanged(Div2Logger logger, Div2View view, View target, DivAction action) {
    }

    /**
     * Forwards view, target and action; pathSuffix is not passed on, and the same holds for the
     * double click, long click and disappeared forwarders.
     */
    public static void logClick(Div2Logger logger, Div2View view, View target, DivAction action,
                                String pathSuffix) {
        logger.logClick(view, target, action);
    }

    public static void logHover(Div2Logger logger, Div2View view, View target, DivAction action) {
    }

    public static void logDoubleClick(Div2Logger logger, Div2View view, View target,
                                     DivAction action, String pathSuffix) {
        logger.logDoubleClick(view, target, action);
    }

    public static void logCheckedChange(Div2Logger logger, Div2View view, View target,
                                       DivAction action, Boolean checked) {
    }

    public static void logGalleryScroll(Div2Logger logger, Div2View view, DivGallery gallery,
                                        int oldPosition, int newPosition, String pathSuffix) {
    }

    public static void logReset(Div2Logger logger, Div2View view) {
    }

    public static void logTouch(Div2Logger logger, Div2View view, View target, DivAction action) {
    }

    public static void logLongClick(Div2Logger logger, Div2View view, View target,
                                   DivAction action, String pathSuffix) {
        logger.logLongClick(view, target, action);
    }

    public static void logPageChange(Div2Logger logger, Div2View view, DivPager pager, int position,
                                     String pathSuffix) {
    }

    /**
     * Deprecated entry point with an empty body; its action type, suffix and URI are not
     * forwarded.
     */
    @Deprecated
    public static void logLegacyUrlAction(Div2Logger logger, Div2View view, int actionType,
                                          String pathSuffix, Uri uri) {
    }

    /**
     * Unlike the other forwarders, this one keeps pathSuffix and turns the action's url expression
     * into a concrete Uri before logging.
     */
    public static void logPopupMenuItemClick(Div2Logger logger, Div2View view, int itemIndex,
                                             String pathSuffix, DivAction action) {
        // Stays null when the action has no url expression, and the logger then gets a null Uri
        // with the index and suffix. The action itself must be non-null, since action.url is read
        // directly.
        Uri uri = null;
        Expression<Uri> urlExpr = action.url;
        if (urlExpr != null) {
            // The expression is resolved with this Div2View's own resolver, so the Uri uses that
            // view's values at the moment of logging.
            uri = urlExpr.evaluate(view.getExpressionResolver());
        }
        logger.logPopupMenuItemClick(view, itemIndex, pathSuffix, uri);
    }

    public static void logSlide(Div2Logger logger, Div2View view, View target, Float offsetFraction) {
    }

    public static void logSwipe(Div2Logger logger, Div2View view, View target, DivAction action) {
    }

    public static void logTabChange(Div2Logger logger, Div2View view, int tabIndex) {
    }

    public static void logRebind(Div2Logger logger, Div2View view) {
    }

    public static void logCustomAction(Div2Logger logger, Div2View view, DivAction action) {
    }

    public static void logDisappearStart(Div2Logger logger, Div2View view, View target,
                                         DivDisappearAction action) {
    }

    public static void logViewDisappeared(Div2Logger logger, Div2View view, View target,
                                         DivDisappearAction action, String pathSuffix) {
        logger.logViewDisappeared(view, target, action);
    }

    public static void logVisibilityStart(Div2Logger logger, Div2View view, View target,
                                          DivVisibilityAction action) {
    }

    /**
     * The trailing parameter is named path here, but like pathSuffix elsewhere it is dropped; only
     * view, target and action are forwarded.
     */
    public static void logViewShown(Div2Logger logger, Div2View view, View target, DivVisibilityAction action, String path) {
        logger.logViewShown(view, target, action);
    }
}
