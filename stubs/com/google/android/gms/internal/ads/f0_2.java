// Stands in for Google Maps' UiSettings under the shrunk name f0_2: c is its delegate, which keeps
// which controls are shown (nothing is drawn).
package com.google.android.gms.internal.ads;

import mapsapi.UiSettingsDelegate;

public final class f0_2 {
    public final Settings c = new Settings();

    public static final class Settings implements m3.e_2, UiSettingsDelegate {
        public boolean zoomControls = true;
        public boolean mapToolbar = true;
        public boolean compass = true;

        @Override
        public void t2() {
            disableZoomControls();
        }

        @Override
        public void u3() {
            disableMapToolbar();
        }

        @Override
        public void P0() {
            disableCompass();
        }

        @Override
        public void disableZoomControls() {
            zoomControls = false;
        }

        @Override
        public void disableMapToolbar() {
            mapToolbar = false;
        }

        @Override
        public void disableCompass() {
            compass = false;
        }
    }
}
