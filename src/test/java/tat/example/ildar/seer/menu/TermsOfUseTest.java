/*
 * Presses the accept button on Terms_Of_Use_Activity and checks that the acceptance is stored in
 * the "mysettings" preferences.
 */
package tat.example.ildar.seer.menu;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tat.example.ildar.seer.R;

@RunWith(RobolectricTestRunner.class)
public class TermsOfUseTest {
    /** Accepting the terms stores termsofuse = 1, which the comment and group gates read. */
    @Test
    public void acceptingStoresTheTerms() {
        Terms_Of_Use_Activity activity = Robolectric.buildActivity(Terms_Of_Use_Activity.class).setup().get();
        Button accept = activity.findViewById(R.id.accept_terms_button);
        accept.performClick();
        // The default of 0 in the read means only a written 1 passes.
        assertEquals(1, activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE).getInt("termsofuse", 0));
    }
}
