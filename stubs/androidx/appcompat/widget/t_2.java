package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for AndroidX AppCompatCheckBox under its shrunk name t_2: the real
 * androidx.appcompat.widget.AppCompatCheckBox.
 */
public class t_2 extends AppCompatCheckBox {

    public t_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
