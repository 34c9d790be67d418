package androidx.core.widget;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

/**
 * Stand-in for AndroidX CompoundButtonCompat under its shrunk name b_2: a = getButtonTintList,
 * c = setButtonTintList, handed on to the real androidx.core.widget.CompoundButtonCompat.
 */
public class b_2 {

    public static ColorStateList a(CompoundButton button) {
        return CompoundButtonCompat.getButtonTintList(button);
    }

    public static void c(CompoundButton button, ColorStateList tint) {
        CompoundButtonCompat.setButtonTintList(button, tint);
    }
}
