// Stands in for AndroidX AlertDialog under its shrunk name androidx.appcompat.app.c_2: a real
// AlertDialog whose field f.k is the positive button once shown. Its Builder a_2 takes the real
// builder's calls (setTitle, setPositiveButton, setView, setItems ...) plus the shrunk ones
// (c = setTitle, b = setMessage, a = setItems; field a = the params d title, f message, k cancelable,
// l cancel listener, m dismiss listener).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;

public class c_2 extends AlertDialog {
    public final Controller f = new Controller();

    protected c_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        super.show();
        f.k = getButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** The dialog's controller parts the code reads: k = the positive button. */
    public static final class Controller {
        public Button k;
    }

    /** The builder's params the code sets directly. */
    public static final class Params {
        public CharSequence d;
        public CharSequence f;
        public boolean k = true;
        public DialogInterface.OnCancelListener l;
        public DialogInterface.OnDismissListener m;
    }

    public static class a_2 {
        private final AlertController.AlertParams P;
        private final int theme;
        public final Params a = new Params();

        public a_2(Context context) {
            this(context, AlertDialog.resolveDialogTheme(context, 0));
        }

        public a_2(Context context, int themeResId) {
            this.P = new AlertController.AlertParams(new ContextThemeWrapper(context, AlertDialog.resolveDialogTheme(context, themeResId)));
            this.theme = themeResId;
        }

        public Context getContext() {
            return P.mContext;
        }

        public a_2 c(int titleId) {
            return setTitle(titleId);
        }

        public a_2 b(int messageId) {
            return setMessage(messageId);
        }

        public a_2 setTitle(int titleId) {
            a.d = P.mContext.getText(titleId);
            return this;
        }

        public a_2 setTitle(CharSequence title) {
            a.d = title;
            return this;
        }

        public a_2 setMessage(int messageId) {
            a.f = P.mContext.getText(messageId);
            return this;
        }

        public a_2 setMessage(CharSequence message) {
            a.f = message;
            return this;
        }

        public a_2 setView(View view) {
            P.mView = view;
            P.mViewLayoutResId = 0;
            P.mViewSpacingSpecified = false;
            return this;
        }

        public a_2 setView(int layoutResId) {
            P.mView = null;
            P.mViewLayoutResId = layoutResId;
            P.mViewSpacingSpecified = false;
            return this;
        }

        public a_2 setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(P.mContext.getText(textId), listener);
        }

        public a_2 setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = text;
            P.mPositiveButtonListener = listener;
            return this;
        }

        public a_2 setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(P.mContext.getText(textId), listener);
        }

        public a_2 setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = text;
            P.mNegativeButtonListener = listener;
            return this;
        }

        public a_2 setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
            return setNeutralButton(P.mContext.getText(textId), listener);
        }

        public a_2 setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mNeutralButtonText = text;
            P.mNeutralButtonListener = listener;
            return this;
        }

        public a_2 a(CharSequence[] items, DialogInterface.OnClickListener listener) {
            return setItems(items, listener);
        }

        public a_2 setItems(int itemsId, DialogInterface.OnClickListener listener) {
            return setItems(P.mContext.getResources().getTextArray(itemsId), listener);
        }

        public a_2 setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            P.mItems = items;
            P.mOnClickListener = listener;
            return this;
        }

        public a_2 setCancelable(boolean cancelable) {
            a.k = cancelable;
            return this;
        }

        public a_2 setOnCancelListener(DialogInterface.OnCancelListener listener) {
            a.l = listener;
            return this;
        }

        public a_2 setOnDismissListener(DialogInterface.OnDismissListener listener) {
            a.m = listener;
            return this;
        }

        public c_2 create() {
            if (a.d != null) {
                P.mTitle = a.d;
            }
            if (a.f != null) {
                P.mMessage = a.f;
            }
            P.mCancelable = a.k;
            P.mOnCancelListener = a.l;
            P.mOnDismissListener = a.m;
            c_2 dialog = new c_2(P.mContext, theme);
            P.apply(dialog.mAlert);
            dialog.setCancelable(P.mCancelable);
            if (P.mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(P.mOnCancelListener);
            dialog.setOnDismissListener(P.mOnDismissListener);
            if (P.mOnKeyListener != null) {
                dialog.setOnKeyListener(P.mOnKeyListener);
            }
            return dialog;
        }

        public c_2 show() {
            c_2 dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
